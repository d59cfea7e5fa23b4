/*
 * Runs before each transport call. Holding the session's lock, it opens a new session when none
 * exists or the old one has expired, then advances the sequence number. Opening a session builds
 * and signs a handshake frame, sends it, checks and decrypts the reply with the default keys, and
 * stores the randoms, token, derived keys, sequence and expiry on the shared SessionInfoBean.
 */
package com.altato;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovel.platform.stackclient.bean.PublicKeyBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;
import com.jalnovel.platform.stackclient.bean.SessionInfoBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

/**
 * Keeps the transport session: while it is live each call takes the next sequence number;
 * otherwise a session frame (type 2, under the default keys) sends a 16-byte client random
 * encrypted with the server's public key, and the reply {server_random, token, seq, expire_time}
 * gives the token and, from both randoms, the session's keys:
 * encryptKey = SHA-256("encrypt" + client random + server random)[0..16),
 * signKey = SHA-256("sign" + client random + server random).
 */
public class SessionManagerImpl extends ApiClientBase implements SessionConnectListener {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * "default" is 7 bytes, so copyOf pads it with nine zero bytes to fill the 16-byte token
     * field.
     */
    private static final byte[] DEFAULT_TOKEN = Arrays.copyOf("default".getBytes(StandardCharsets.UTF_8), 16);

    @Override
    public void onSessionEstablished(ServerSettingInfo ss, Map<String, String> sessionHeaders, PublicKeyBean publicKeyBean,
                                     SessionInfoBean session, int code, String message) {
        // Locking on the session object serialises the threads that share it, so only one
        // handshake runs and each caller gets a distinct sequence number.
        synchronized (session) {
            // A null expiry means no session has been made yet.
            if (session.getExpireTime() == null || session.getExpireTime() <= System.currentTimeMillis()) {
                try {
                    // The code argument is passed on as the send timeout.
                    connect(ss, sessionHeaders, publicKeyBean, session, code);
                } catch (ServiceException e) {
                    // A ServiceException passes through unchanged; any other failure is wrapped as
                    // unchecked.
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // This also runs right after a new handshake, so the first call uses the server's seq
            // plus one.
            session.addAndGetSeq();
        }
    }

    private void connect(ServerSettingInfo ss, Map<String, String> headers, PublicKeyBean publicKeyBean,
                         SessionInfoBean session, int timeout) throws Exception {
        byte[] clientRandom = new byte[16];
        RANDOM.nextBytes(clientRandom);
        JSONObject req = new JSONObject();
        req.put("client_random", CryptoUtil.bytesToHex(
                AesUtil.rsaEncrypt(clientRandom, publicKeyBean.getModulus(), publicKeyBean.getExponent())));
        byte[] content = encrypt(req.toJSONString().getBytes(StandardCharsets.UTF_8), ss.getDefaultEncryptKey());
        // The handshake frame goes out with sequence 0.
        byte[] zero = ByteUtil.toBytes(0);
        // The signature covers the same fields, in the same order, that buildRequest places in the
        // frame.
        byte[] sign = SignUtils.sign(ss.getDefaultSignKey(), new byte[]{2}, new byte[]{1}, zero, DEFAULT_TOKEN, content);
        byte[] request = buildRequest(new byte[]{2}, new byte[]{1}, zero, DEFAULT_TOKEN, sign, content);

        byte[] reply = sendPacket(ss, headers, request, null, timeout);
        // The reply is checked with the default sign key against the request, and its data is then
        // decrypted with the default encrypt key.
        byte[] data = decrypt(parseResponse(ss.getDefaultSignKey(), request, reply).getData(), ss.getDefaultEncryptKey());
        JSONObject sessionJson = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        // All four fields must be present; otherwise the call fails with code 255 and nothing on
        // the session changes.
        if (sessionJson == null || sessionJson.getString("server_random") == null || sessionJson.getString("token") == null
                || sessionJson.getLong("seq") == null || sessionJson.getLong("expire_time") == null) {
            throw new ServiceException(255, "服务端返回报文的data内容数据缺失");
        }
        byte[] serverRandom = CryptoUtil.hexToBytes(sessionJson.getString("server_random"));
        session.setClientRandom(clientRandom);
        session.setServerRandom(serverRandom);
        session.setToken(CryptoUtil.hexToBytes(sessionJson.getString("token")));
        // The 32-byte digest is cut to 16 bytes for the encrypt key, while the sign key keeps all
        // 32.
        session.setEncryptKey(Arrays.copyOf(deriveKey("encrypt", clientRandom, serverRandom), 16));
        session.setSignKey(deriveKey("sign", clientRandom, serverRandom));
        session.setSeq(sessionJson.getLong("seq"));
        // expire_time is in seconds: 3600 keeps the session live for one hour from now.
        session.setExpireTime(System.currentTimeMillis() + sessionJson.getLong("expire_time") * 1000);
    }

    /**
     * SHA-256 over the label, then the client random, then the server random. Changing this order
     * changes both keys.
     */
    private static byte[] deriveKey(String label, byte[] clientRandom, byte[] serverRandom) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(label.getBytes(StandardCharsets.UTF_8));
        md.update(clientRandom);
        md.update(serverRandom);
        return md.digest();
    }
}
