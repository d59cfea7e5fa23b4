/*
 * Stream helpers: a close that swallows every exception, and a copy loop through a 32 KB buffer.
 */
package com.altato;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    /**
     * 安全关闭流，关闭时出现的任何异常都会被忽略.
     *
     * @param closeable the object to close, may be null or already closed
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            // A null argument throws NullPointerException here, which the catch absorbs, so null
            // is tolerated.
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void copyStream(final InputStream in,
                                  final OutputStream out) throws IOException {

        final byte[] buffer = new byte[32 * 1024];
        int bytesRead;
        // Copies until read returns -1. Neither stream is closed, which is left to the caller.
        while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, bytesRead);
        }

    }
}
