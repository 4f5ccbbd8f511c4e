/*
 * Forwards every certificate decision to the platform's default X509 trust manager. The
 * constructor builds a TrustManagerFactory with the default algorithm, picks its first
 * X509TrustManager and keeps it. The three interface methods then pass their arguments straight to
 * that delegate. TrustAllSocketFactory installs an instance of this class into its TLS context.
 */
package com.baidu.launcher.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Delegates certificate checks to the platform's default trust manager.
 */
class TrustAllManager implements X509TrustManager {

    final TrustAllSocketFactory owner;
    private final X509TrustManager defaultTrustManager;

    TrustAllManager(TrustAllSocketFactory owner)
            throws NoSuchAlgorithmException, KeyStoreException {
        this.owner = owner;
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory fall back to the platform's default certificate store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Takes the first X509TrustManager the factory offers and ignores any others.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Fails construction rather than leaving the delegate null, so later checks never hit a
        // null delegate.
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        defaultTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        // Each check forwards its arguments unchanged, so a rejected chain surfaces as the
        // delegate's CertificateException.
        defaultTrustManager.checkClientTrusted(cert, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        defaultTrustManager.checkServerTrusted(cert, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
