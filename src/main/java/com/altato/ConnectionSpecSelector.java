/*
 * Picks, for each TLS connection attempt, the next ConnectionSpec in the list that the socket
 * supports, and decides after a failure whether a later spec is worth trying. nextModeIndex moves
 * past each spec used, so repeated calls walk the list in order and never reuse a spec.
 * configureSecureSocket must run before connectionFailed, because it sets isFallbackPossible. Once
 * a failure is seen, isFallback stays true and is passed to okhttp's Internal.apply on later
 * attempts.
 */
package com.altato;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * 连接配置文件选择器
 */
public final class ConnectionSpecSelector {

    //连接配置文件列表
    private final List<ConnectionSpec> connectionSpecs;

    //下一个模式索引
    private int nextModeIndex;

    //是否失败回退
    private boolean isFallback;

    //是否支持失败回退
    private boolean isFallbackPossible;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.nextModeIndex = 0;
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * 剩余的连接配置文件中是否有与socket兼容的
     *
     * @return false 不兼容 true 兼容
     */
    private boolean isCompatible(SSLSocket socket) {
        // Scans only the specs after the one just chosen, so the result tells whether a retry
        // could still find a different spec.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 受支持的安全连接配置文件
     * @throws IOException
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
        ConnectionSpec connectionSpec = null;
        // Example: with specs A, B and C where A does not fit the socket, the first call picks B
        // and sets nextModeIndex to 2, so a second call can only try C.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                connectionSpec = spec;
                nextModeIndex = i + 1;
                break;
            }
        }

        // Thrown when no remaining spec fits, including when every spec has already been used.
        if (connectionSpec == null) {
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback
                            + ", modes=" + connectionSpecs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        //剩余连接配置文件是否兼容
        isFallbackPossible = isCompatible(sslSocket);
        //配置安全套接字
        Internal.instance.apply(connectionSpec, sslSocket, isFallback);

        return connectionSpec;
    }

    /**
     * 连接失败
     *
     * @return true 可重连 false 不可重连
     */
    public boolean connectionFailed(IOException e) {
        // Set first, whatever the outcome, so any later configureSecureSocket call applies the
        // spec in fallback mode.
        isFallback = true;

        //如果连接配置文件不兼容
        if (!isFallbackPossible) {
            return false;
        }
        //协议异常
        if (e instanceof ProtocolException) {
            return false;
        }
        //中断异常
        if (e instanceof InterruptedIOException) {
            return false;
        }
        //握手异常
        if (e instanceof SSLHandshakeException) {
            // A handshake that failed certificate validation would fail the same way with any
            // spec.
            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }
        //验证异常
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }
        // SSLHandshakeException and SSLProtocolException both extend SSLException, so the last
        // test alone decides: any remaining SSL error allows a retry, and a non-SSL IOException
        // does not.
        return e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof SSLException;
    }
}
