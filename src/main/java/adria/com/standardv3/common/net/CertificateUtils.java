/*
 * Builds TLS trust objects that trust only servers whose chain leads to a single X.509 certificate
 * read from a raw resource. Both methods parse that certificate, put it alone into an empty
 * in-memory KeyStore under the alias "ca", and initialise a TrustManagerFactory from it.
 * getSslSocketFactory then returns a socket factory from a TLS SSLContext, while getTrustManager
 * returns the factory's first trust manager. A caller that needs both must pass the same resource
 * id to each method. On any of the caught exceptions, each method prints the stack trace and
 * returns null.
 */
package adria.com.standardv3.common.net;

import adria.com.standardv3.home.AdriaApp;

import android.support.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateUtils {
    public static SSLSocketFactory getSslSocketFactory(@RawRes int certificate) {
        SSLContext sslContext = null;
        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // AdriaApp.getInstance() must already be set, so this method can only run once the
            // application object exists.
            InputStream caInput = AdriaApp.getInstance().getResources()
                    .openRawResource(certificate);


            Certificate ca = cf.generateCertificate(caInput);
            caInput.close();

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and a null password creates an empty keystore; without
            // this load, setCertificateEntry throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered, and a null
            // SecureRandom selects the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);

            return sslContext.getSocketFactory();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | KeyManagementException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers must handle a null factory.
        return null;

    }

    public static X509TrustManager getTrustManager(@RawRes int certificate) {
        try {
            // Unlike getSslSocketFactory, this asks for the "BC" provider by name; if that
            // provider is not registered, NoSuchProviderException leads to a null return.
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509", "BC");
            InputStream certificate1 = AdriaApp.getInstance().getResources().openRawResource(certificate);
            Certificate ca = certificateFactory.generateCertificate(certificate1);
            certificate1.close();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // Takes the first trust manager and casts it; if it were another type, the
            // ClassCastException would not be caught here.
            return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | KeyManagementException | NoSuchProviderException e) {
            e.printStackTrace();
            return null;
        }
    }

}
