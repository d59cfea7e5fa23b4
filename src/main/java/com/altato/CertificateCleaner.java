package com.altato;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
    public abstract  List<Certificate>
        checkPeerCertificates(List<Certificate> chain, String hostName)
            throws SSLPeerUnverifiedException;

    /**
     * SslPlatform builds the cleaner for the given trust manager.
     */
    public static CertificateCleaner get(X509TrustManager trustManager) {
        return SslPlatform.get().buildCertificateCleaner(trustManager);
    }
}
