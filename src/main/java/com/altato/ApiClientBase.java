package com.altato;

import com.jalnovel.platform.stackclient.bean.JsonRequestBean;
import com.jalnovel.platform.stackclient.bean.RequestBean;
import com.jalnovel.platform.stackclient.bean.ResponseBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The transport under every request. A request frame is
 * [packet type 1B][1][seq or timeout 8B][token 16B][sign 20B][encrypted body] and travels as the
 * body of an HTTP POST. Packet types: 1 public key, 2 session, 3 JSON request, 4 upload (TLV).
 * A reply frame is [code 1B][seq 8B][sign 20B][data]: code 0 carries the encrypted data, signed
 * with HMAC-SHA1 over code, seq, the request's signature and the data; any other code carries its
 * message as UTF-8 text and is thrown as a ServiceException.
 * Bodies are AES/CBC/PKCS5Padding under the first 16 bytes of the key (zero-padded), with the
 * random 16-byte IV in front of the ciphertext.
 */
public class ApiClientBase {
    public static final int HEAD_LENGTH = 1 + 1 + 8 + 16;
    private static final int DEFAULT_TIMEOUT = 30000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Puts the request timeout (ms) into the request data. */
    public static JSONObject signParams(JSONObject jo, int timeoutMillis) {
        return RequestOptions.setRequestTimeout(jo, timeoutMillis);
    }

    /**
     * Posts a frame and returns the reply's bytes. The address is the setting named by urlNames[0]
     * when given (the IM calls pass "imServerUrl"), else the upload address for an upload frame,
     * the key address for the key frames, and the business address otherwise.
     */
    public byte[] sendPacket(ServerSettingInfo ss, Map<String, String> headers, byte[] packet, RequestBean requestBean,
                             int timeout, String... urlNames) throws IOException {
        String url = urlNames != null && urlNames.length > 0 ? ss.getProperties(urlNames[0]) : null;
        if (url == null) {
            if (packet[0] == 4) {
                url = ss.getIdcServerUrl();
            } else if (packet[0] == 1 || packet[0] == 2) {
                url = ss.getTscServerUrl();
            } else {
                url = ss.getBusinessServerUrl();
            }
        }
        Map<String, String> heads = requestBean != null ? requestBean.getHeaders(headers) : headers;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int t = timeout > 0 ? timeout : DEFAULT_TIMEOUT;
            conn.setConnectTimeout(t);
            conn.setReadTimeout(t);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (heads != null) {
                for (Map.Entry<String, String> e : heads.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        conn.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
            }
            conn.setFixedLengthStreamingMode(packet.length);
            OutputStream out = conn.getOutputStream();
            out.write(packet);
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /** Posts a key-exchange frame; the bean names the service for the log only. */
    public byte[] sendRequest(ServerSettingInfo ss, Map<String, String> headers, byte[] request,
                              JsonRequestBean requestBean, int timeout) throws IOException {
        return sendPacket(ss, headers, request, null, timeout);
    }

    public byte[] encrypt(byte[] data, byte[] key) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"), new IvParameterSpec(iv));
        return concatBytes(iv, cipher.doFinal(data));
    }

    public byte[] decrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"),
                new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    public byte[] encryptBody(byte[] data, byte[] key) throws Exception {
        return encrypt(data, key);
    }

    public byte[] decryptBody(byte[] data, byte[] key) throws Exception {
        return decrypt(data, key);
    }

    /**
     * Reads a reply frame. A non-zero code is thrown with its message; a signature that doesn't
     * match the sign key and the request is thrown as code 9, which makes the keys be fetched anew.
     */
    public ResponseBean verifyResponse(byte[] signKey, byte[] request, byte[] response) throws Exception {
        ByteBuffer bb = ByteBuffer.wrap(response);
        ResponseBean bean = new ResponseBean();
        bean.setErrCode(bb.get());
        bean.setSeq(bb.getLong());
        byte[] sign = new byte[PacketSigner.SIGN_LENGTH];
        bb.get(sign);
        bean.setSign(sign);
        byte[] data = new byte[bb.remaining()];
        bb.get(data);
        bean.setData(data);
        if (bean.getErrCode() != 0) {
            throw new ServiceException(bean.getErrCode() & 0xff, new String(data, StandardCharsets.UTF_8));
        }
        byte[] requestSign = Arrays.copyOfRange(request, HEAD_LENGTH, HEAD_LENGTH + PacketSigner.SIGN_LENGTH);
        byte[] expected = PacketSigner.sha1(signKey, new byte[]{bean.getErrCode()}, ByteUtil.longToBytes(bean.getSeq()),
                requestSign, data);
        if (!MessageDigest.isEqual(expected, sign)) {
            throw new ServiceException(9, "返回报文签名校验失败");
        }
        return bean;
    }

    public ResponseBean parseResponse(byte[] signKey, byte[] request, byte[] response) throws Exception {
        return verifyResponse(signKey, request, response);
    }

    public byte[] buildRequest(byte[]... parts) {
        return concatBytes(parts);
    }

    public byte[] concatBytes(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
