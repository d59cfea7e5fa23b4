/*
 * Declares an abstract peer-certificate check that returns a cleaned chain for a host name. A
 * static helper asks OkHttp's Platform to build a CertificateChainCleaner for a given trust
 * manager.
 */
package com.altato;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
    public abstract  List<Certificate>
        checkPeerCertificates(List<Certificate> chain, String hostName)
            throws SSLPeerUnverifiedException;

    /**
     * Platform builds the cleaner for the given trust manager.
     */
    public static CertificateChainCleaner get(X509TrustManager trustManager) {
        return Platform.get().buildCertificateChainCleaner(trustManager);
    }
}
