/*
 * Converts any object to a double, int, long or String without throwing. Each number parser works
 * on the trimmed toString() text. Null input or any parse failure yields the default: 0 for the
 * one-argument forms and an empty string for toStringSafe. The int and long parsers drop
 * everything from the last dot, so fractional text is truncated rather than rejected.
 */
package com.altato;

/**
 * 类功能描述：
 * 保护对象转换，例如String转int类型时避免类型错误造成程序崩溃
 */
public class ObjectParser {

    /**
     * 获取double类型数值（防止对象类型和空指针错误）
     */
    public static double toDouble(Object obj) {
        return toDoubleOr(obj, 0);
    }

    /**
     * 获取double类型数值（防止对象类型和空指针错误）
     *
     * @param defaultVal
     *            默认返回值
     */
    public static double toDoubleOr(Object obj, int defaultVal) {
        if (obj == null) {
            return defaultVal;
        }
        double val = defaultVal;
        try {
            // Any exception, such as NumberFormatException for "abc", leaves val at the default; "
            // 3.5 " trims to 3.5.
            val = Double.parseDouble(obj.toString().trim());
        } catch (Exception e) {
            // 数值解析异常，不处理
        }
        return val;
    }

    /**
     * 获取int类型数值（防止对象类型和空指针错误）
     */
    public static int toInt(Object obj) {
        return toIntOr(obj, 0);
    }

    /**
     * 获取int类型数值（防止对象类型和空指针错误）
     *
     * @param defaultVal
     *            默认返回值
     */
    public static int toIntOr(Object obj, int defaultVal) {
        if (obj == null) {
            return defaultVal;
        }
        int val = defaultVal;
        try {
            String strObj = obj.toString().trim();
            if (strObj.contains(".")) {
                // Cuts the text at its last dot. "12.7" gives 12 and "-3.9" gives -3. "1.2.3"
                // becomes "1.2" and ".5" becomes an empty string; both fail to parse and return
                // the default.
                val = Integer.parseInt(strObj.substring(0, strObj.lastIndexOf(".")));
            } else {
                val = Integer.parseInt(strObj);
            }
        } catch (Exception e) {
            // 数值解析异常，不处理
        }
        return val;
    }

    /**
     * 获取long类型数值（防止对象类型和空指针错误）
     */
    public static long toLong(Object obj) {
        return toLongOr(obj, 0);
    }

    /**
     * 获取long类型数值（防止对象类型和空指针错误）
     *
     * @param defaultVal
     *            默认返回值
     */
    public static long toLongOr(Object obj, long defaultVal) {
        if (obj == null) {
            return defaultVal;
        }
        long val = defaultVal;
        try {
            String strObj = obj.toString().trim();
            if (strObj.contains(".")) {
                // Same truncation as toIntOr but with long range, so "9999999999.5" gives
                // 9999999999 instead of overflowing to the default as it would in toIntOr.
                val = Long.parseLong(strObj.substring(0, strObj.lastIndexOf(".")));
            } else {
                val = Long.parseLong(strObj);
            }
        } catch (Exception e) {
            // 数值解析异常，不处理
        }
        return val;
    }

    /**
     * 获取String值（防止对象类型和空指针错误）
     */
    public static String toStringSafe(Object obj) {
        String val = "";
        try {
            // A null obj throws NullPointerException here, which is caught, so the empty string is
            // returned.
            val = obj.toString();
        } catch (Exception e) {

        }
        return val;
    }
}
