/*
 * Builds an encrypted, signed request packet from the session state, sends it, and then checks and
 * decrypts the reply. Both methods serialize the bean as UTF-8 and encrypt it with the session's
 * encrypt key. They sign the packet type, a constant byte 1, the 8-byte sequence, the token and
 * the ciphertext with the session's sign key. They then join the same fields, with the signature
 * placed between token and ciphertext. The reply passes through verifyResponse against the packet
 * just sent, and only then through decryptBody, so both directions use the same session keys.
 */
package com.altato;

import com.jalnovel.platform.stackclient.bean.JsonRequestBean;
import com.jalnovel.platform.stackclient.bean.RequestBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;
import com.jalnovel.platform.stackclient.bean.SessionInfoBean;

import java.nio.ByteBuffer;
import java.util.Map;

public class EncryptedRequestCodec extends ApiClientBase implements PayloadEncoder {
    @Override
    public byte[] encodeRequest(ServerSettingInfo settings, SessionInfoBean session, Map<String, String> headers, RequestBean requestBean, int timeout, String... urlNames) throws Exception {
        // The sequence is turned into bytes once and used in both the signed input and the packet,
        // so the signed bytes and the sent bytes always match.
        byte[] aSeq = ByteUtil.longToBytes(session.getSeq());
        byte[] token = session.getToken();
        byte[] data = requestBean.toBytes("UTF-8");
        data = encryptBody(data, session.getEncryptKey());
        byte[] sha1 = PacketSigner.sha1(session.getSignKey(),
                new byte[]{requestBean.getPacketType()},
                new byte[]{1},
                aSeq,
                token,
                data);
        // The field order must follow the signed input, with the signature inserted after the
        // token; reordering either list changes the bytes sent.
        byte[] packetData = concatBytes(new byte[]{
                        requestBean.getPacketType()},
                new byte[]{1},
                aSeq,
                token,
                sha1,
                data);
        byte[] b = super.sendPacket(settings, headers, packetData, null, timeout, urlNames);
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.get();
        bb.getLong();
        // The reply is checked against packetData, which ties it to this exact request; the data
        // it returns is still ciphertext until the next step.
        b = verifyResponse(session.getSignKey(), packetData, b).getData();
        b = decryptBody(b, session.getEncryptKey());
        // Replies shorter than 10 bytes are logged as text so that short replies show up in the
        // log.
        if (b.length < 10) {
            AppLogger.logText(new String(b));
        }
        return b;
    }

    @Override
    public byte[] encodeJsonRequest(ServerSettingInfo settings, SessionInfoBean session, Map<String, String> headers, JsonRequestBean requestBean, int timeout, String... urlNames) throws Exception {
        long seq = session.getSeq();
        byte[] aSeq = ByteUtil.longToBytes(seq);
        byte[] token = session.getToken();
        byte[] data = requestBean.toBytes("UTF-8");
        data = encryptBody(data, session.getEncryptKey());
        byte[] sha1 = PacketSigner.sha1(session.getSignKey(),
                new byte[]{requestBean.getPacketType()},
                new byte[]{1},
                aSeq,
                token,
                data);
        byte[] packetData = concatBytes(new byte[]{
                        requestBean.getPacketType()},
                new byte[]{1},
                aSeq,
                token,
                sha1,
                data);
        if (ApiRequests.logEnabled) {
            AppLogger.logData("请求加密：seq=" + seq);
        }
        // Unlike encodeRequest, this passes the JSON bean to sendPacket instead of null.
        byte[] b = super.sendPacket(settings, headers, packetData, requestBean, timeout, urlNames);
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.get();
        bb.getLong();
        b = verifyResponse(session.getSignKey(), packetData, b).getData();
        b = decryptBody(b, session.getEncryptKey());
        if (b.length < 10) {
            AppLogger.logText(new String(b));
        }
        return b;
    }
}
