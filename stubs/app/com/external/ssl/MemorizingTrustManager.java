// Stand-in for MemorizingTrustManager: trusts the system's CAs and the server certificate accepted before; with no user here to ask, the first unknown one is accepted and kept, any other one refused.
package com.external.ssl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MemorizingTrustManager implements X509TrustManager {

    private static final String KEY_ACCEPTED = "accepted_certificate";

    private final SharedPreferences mPrefs;
    private final X509TrustManager mSystemTrustManager;

    public MemorizingTrustManager(Context context) {
        mPrefs = context.getSharedPreferences("MemorizingTrustManager", Context.MODE_PRIVATE);
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            mSystemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mSystemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            mSystemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException notFromCa) {
            chain[0].checkValidity();
            String certificate = Base64.encodeToString(chain[0].getEncoded(), Base64.NO_WRAP);
            // Only one accepted certificate is kept here, so an unknown certificate from a second
            // server is refused; the library instead keeps each certificate the user accepts in
            // its own key store.
            String accepted = mPrefs.getString(KEY_ACCEPTED, null);
            if (accepted == null) {
                mPrefs.edit().putString(KEY_ACCEPTED, certificate).apply();
            } else if (!accepted.equals(certificate)) {
                throw notFromCa;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mSystemTrustManager.getAcceptedIssuers();
    }
}
