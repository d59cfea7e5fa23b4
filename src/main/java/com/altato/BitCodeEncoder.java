/*
 * Turns a non-negative int into a 32-character string of fixed letters and scrambled binary
 * digits.
 */
package com.altato;

public class BitCodeEncoder {

    // 将id补足为21位二进制串，再按固定位置打乱后拼接到固定字符之间
    public static String encodeBits(int id) {
        if (id < 0) {
            return "";
        }
        String idStr = Integer.toBinaryString(id);
        // Left-pads the binary form with zeros to 21 digits. For example, 5 becomes eighteen zeros
        // followed by 101.
        int len = 21 - idStr.length();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            stringBuffer.append("0");
        }
        if (stringBuffer.length() > 0) {
            idStr = stringBuffer.toString() + idStr;
        }
        // After the nine-letter prefix, emits indices 20,17,…,2, then 'x', then 19,…,1, then 'w',
        // then 18,…,0. So 5 gives habcdefgs1000000x0000000w1000000.
        return 'h' + "a" + "b" + "c" + "d" + "e" + "f" + "g" + 's'
                + idStr.charAt(20) + idStr.charAt(17) + idStr.charAt(14)
                + idStr.charAt(11) + idStr.charAt(8) + idStr.charAt(5)
                + idStr.charAt(2) + 'x' + idStr.charAt(19) + idStr.charAt(16)
                + idStr.charAt(13) + idStr.charAt(10) + idStr.charAt(7)
                + idStr.charAt(4) + idStr.charAt(1) + 'w' + idStr.charAt(18)
                + idStr.charAt(15) + idStr.charAt(12) + idStr.charAt(9)
                + idStr.charAt(6) + idStr.charAt(3) + idStr.charAt(0);
    }
}
