/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.altato;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String plainText) {
        //定义一个字节数组
        byte[] secretBytes = null;
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            md.update(plainText.getBytes());
            // 获得加密后的数据
            secretBytes = md.digest();
        } catch (
                NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //将加密后的数据转换为16进制数字，每个字节不足两位时前面补0
        StringBuilder m = new StringBuilder();
        byte[] digestBytes = secretBytes;
        for (byte b : digestBytes) {
            // Masking maps a signed byte into 0-255, so -1 becomes 255, written as ff. Values
            // below 16 get a leading zero, so 10 becomes 0a.
            int i = b & 0xFF;
            if (Integer.toHexString(i).length() == 1) {
                m.append("0");
                m.append(Integer.toHexString(i));
            } else {
                m.append(Integer.toHexString(i));
            }
        }

        return m.toString();
    }
}
