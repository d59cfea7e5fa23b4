/*
 * Collects Tlv entries in insertion order and serialises them by concatenating each entry's bytes
 * into one array; toString lists each entry on its own indented line.
 */
package com.altato;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public class TlvList
{
    private final List<Tlv> tlvs = new LinkedList<Tlv>();

    private int totalLength()
    {
        int total = 0;
        for (Tlv tlv : tlvs)
        {
            total += tlv.getLength();
        }
        return total;
    }

    public void add(Tlv tlv)
    {
        tlvs.add(tlv);
    }

    public byte[] toBytes()
    {
        // The buffer is sized by the sum of getLength, so each entry's toBytes must return exactly
        // getLength bytes, or put throws BufferOverflowException or trailing zeros remain; an
        // empty list yields an empty array.
        ByteBuffer buf = ByteBuffer.allocate(totalLength());
        for (Tlv tlv : tlvs)
        {
            buf.put(tlv.toBytes());
        }
        return buf.array();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("tlv list:").append("\n");
        for (Tlv t : tlvs)
        {
            builder.append("  ").append(t.toString()).append("\n");
        }
        return builder.toString();
    }
}
