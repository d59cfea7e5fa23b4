/*
 * Callback contract for streams pushed by an HTTP/2 peer, with one method per event: request
 * headers, response headers, data and reset. IGNORE is a shared implementation that returns true
 * from every boolean callback, drains any data and keeps no state.
 */
package com.altato;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;

import java.io.IOException;
import java.util.List;

import okio.BufferedSource;

/**
 * 推送观察者,用于处理服务器推送的流。
 */
public interface PushObserver {

    /**
     * 收到流 {@code streamId} 的推送请求头。
     */
    boolean onRequest(int streamId, List<Header> requestHeaders);

    /**
     * 收到流 {@code streamId} 的推送响应头。
     */
    boolean onHeaders(int streamId, List<Header> responseHeaders, boolean last);

    /**
     * 收到流 {@code streamId} 的 {@code byteCount} 字节数据,数据需从 {@code source} 中读取。
     */
    boolean onData(int streamId, BufferedSource source, int byteCount, boolean last) throws IOException;

    /**
     * 流 {@code streamId} 被重置。
     */
    void onReset(int streamId, ErrorCode errorCode);

    /**
     * 忽略所有推送:跳过数据并返回 true。
     */
    PushObserver IGNORE = new PushObserver() {
        @Override
        public boolean onRequest(int streamId, List<Header> requestHeaders) {
            return true;
        }

        @Override
        public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean last) {
            return true;
        }

        @Override
        public boolean onData(int streamId, BufferedSource source, int byteCount, boolean last)
            throws IOException {
            // Consumes exactly byteCount bytes so that this payload is not left in the source;
            // skip throws EOFException if the source runs out first.
            source.skip(byteCount);
            return true;
        }

        // No state is kept, so a reset needs no cleanup.
        @Override
        public void onReset(int streamId, ErrorCode errorCode) {
        }
    };
}
