package com.altato;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The 20-byte frame signature: HMAC-SHA1 under the sign key over the given fields, back to back.
 */
public class PacketSigner {
    public static final int SIGN_LENGTH = 20;

    public static byte[] sha1(byte[] key, byte[]... fields) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        for (byte[] field : fields) {
            mac.update(field);
        }
        return mac.doFinal();
    }
}
