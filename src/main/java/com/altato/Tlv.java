/*
 * Builds one record of the upload frame and serialises it: ofString encodes UTF-8, ofBytes takes
 * the array's length, and toBytes writes the record into a buffer sized by getLength.
 */
package com.altato;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * One record of an upload: tag (1 byte), length (4 bytes, big-endian), value.
 */
public class Tlv {
    private final byte tag;
    private final int length;
    private final byte[] value;

    public Tlv(byte tag, int length, byte[] value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public static Tlv ofString(byte tag, String value) {
        return ofBytes(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    public static Tlv ofBytes(byte tag, byte[] value) {
        return new Tlv(tag, value.length, value);
    }

    public byte getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    /** The record's size in bytes, header included. */
    public int getLength() {
        // 5 is the 1-byte tag plus the 4-byte length; "ab" gives 7, and "中", which is 3 UTF-8
        // bytes, gives 8.
        return 5 + length;
    }

    public byte[] toBytes() {
        // Writes only the first length bytes of value; a length above value.length makes put throw
        // IndexOutOfBoundsException.
        return ByteBuffer.allocate(getLength()).put(tag).putInt(length).put(value, 0, length).array();
    }

    @Override
    public String toString() {
        return "tag=" + tag + ", length=" + length;
    }
}
