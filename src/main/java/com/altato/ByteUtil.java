package com.altato;

import java.nio.ByteBuffer;

/**
 * Numbers as they stand in a frame: 8 bytes, big-endian.
 */
public class ByteUtil {
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static byte[] toBytes(long value) {
        return longToBytes(value);
    }
}
