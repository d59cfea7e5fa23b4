package com.altato;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a password (or a session's random) with the server's RSA public key, given as the hex
 * modulus and hex exponent that createSession and PublicKey return (RSA/ECB/PKCS1Padding).
 */
public class AesUtil {
    public static byte[] encrypt(String text, String modulus, String exponent) throws Exception {
        return rsaEncrypt(text, modulus, exponent);
    }

    public static byte[] rsaEncrypt(String text, String modulus, String exponent) throws Exception {
        return rsaEncrypt(text.getBytes(StandardCharsets.UTF_8), modulus, exponent);
    }

    public static byte[] rsaEncrypt(byte[] data, String modulus, String exponent) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
