package com.altato;

/**
 * MD5 of a string: raw (digest) or as lower-case hex (md5OfString).
 */
public class DigestUtils {
    public static byte[] digest(String text) {
        return Md5Util.md5(text);
    }

    public static String md5OfString(String text) {
        return CryptoUtil.bytesToHex(Md5Util.md5(text));
    }
}
