/*
 * Checks X509 certificate chains by passing each call to the platform's default X509 trust
 * manager, which is looked up once per instance when the field is initialized. If no such manager
 * can be obtained, the field stays null. Both check methods then reject every chain with a
 * CertificateException, and no accepted issuers are reported.
 */
package com.dalvilia.streamgo.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 委托系统默认信任库校验证书的管理器
 */
class DefaultTrustManager implements X509TrustManager {

    private final X509TrustManager defaultManager = findDefaultManager();

    /**
     * Returns the first X509TrustManager from a factory of the default algorithm, or null if none
     * is offered or a GeneralSecurityException occurs.
     */
    private static X509TrustManager findDefaultManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast picks the KeyStore overload of init, since a bare null would be ambiguous;
            // a null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String s) throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("no default trust manager");
        }
        defaultManager.checkClientTrusted(cert, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("no default trust manager");
        }
        defaultManager.checkServerTrusted(cert, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Gives an empty array rather than null when no default manager was found.
        return defaultManager != null ? defaultManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
