/*
 * Splits a byte array into tag-length-value records, in order, inside a TlvResponse. Each record
 * is a one-byte tag, a four-byte big-endian length and that many value bytes.
 */
package com.altato;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ByteArrayParser {
    public TlvResponse parse(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        TlvResponse tlvResponse = new TlvResponse();

        // The do-while reads at least one record, so an empty array throws
        // BufferUnderflowException. Example: bytes 01 00 00 00 02 AA BB give tag 1, length 2 and
        // value AA BB, and the loop ends at the limit.
        do {
            byte tag = byteBuffer.get();
            int len = byteBuffer.getInt();
            // A negative length, or one longer than the bytes left, is rejected before the value
            // array is allocated.
            if (len < 0 || len > byteBuffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] value = new byte[len];
            byteBuffer.get(value);
            tlvResponse.add(new Tlv(tag, len, value));
        }while(byteBuffer.limit() != byteBuffer.position());

        return tlvResponse;
    }

}
