/*
 * Returns the raw 16-byte MD5 digest of a string's UTF-8 bytes, not a hex string.
 */
package com.altato;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes.
 */
public class Md5Util {
    public static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
