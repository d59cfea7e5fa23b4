package com.altato;

/**
 * Signature of the key-exchange frames; the same HMAC-SHA1 as PacketSigner.
 */
public class SignUtils {
    public static byte[] sign(byte[] key, byte[]... fields) throws Exception {
        return PacketSigner.sha1(key, fields);
    }
}
