/*
 * Assigns a one-byte code to each protocol field and looks fields up by that code.
 */
package com.altato;

public enum ProtocolField {
    /**
     * 被调用服务名
     */
    SERVICE_NAME((byte) 1),
    /**
     * 错误代码
     */
    ERROR_CODE((byte) 2),
    /**
     * 错误描述
     */
    ERROR_MSG((byte) 3),
    /**
     * 二进制数据流
     */
    OCTET_STREAM((byte) 16),
    /**
     * 文件后缀名
     */
    FILE_SUFFIX((byte) 17),
    /**
     * 文件url地址
     */
    FILE_URL((byte) 18),
    /**
     * 产品名
     */
    PRODUCT_NAME((byte) 19);

    private final byte code;

    ProtocolField(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The int argument is compared with the byte code after widening. An unknown code such as 4
     * throws RuntimeException instead of returning null.
     */
    public static ProtocolField valueOf(int code) {
        for (ProtocolField type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new RuntimeException("unkown type, code=" + code);
    }
}
