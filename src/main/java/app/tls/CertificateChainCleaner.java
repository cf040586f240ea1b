/*
 * Contract with one method that maps one X509 certificate to another.
 */
package app.tls;

import java.security.cert.X509Certificate;

public interface CertificateChainCleaner {
   X509Certificate cleanCertificate(X509Certificate certificate);
}
