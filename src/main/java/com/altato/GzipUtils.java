/*
 * Compresses and decompresses whole byte arrays in memory with the JDK GZIP streams.
 */
package com.altato;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip 解压,压缩工具类
 */
public class GzipUtils {

    public static byte[] gunzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        try (GZIPInputStream gunzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 only at the end of the gzip data; corrupt input throws IOException
            // out of the try block.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    public static byte[] gzip(byte[] plainText) throws IOException {
        // Null or empty input yields null rather than an empty gzip stream.
        if (plainText == null || plainText.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(plainText);
        // close writes the gzip trailer, so the output is complete only after this call.
        gzip.close();
        return out.toByteArray();
    }
}
