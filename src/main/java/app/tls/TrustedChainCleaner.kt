package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Index of trusted CA certificates, used to find the trusted certificate that issued and signed a
 * given certificate.
 */
class TrustedChainCleaner(vararg caCerts: X509Certificate) : CertificateChainCleaner {
    /** Trusted CA certificates keyed by their subject. */
    val trustedCasByIssuer: LinkedHashMap<X500Principal, MutableSet<Certificate>> = LinkedHashMap()

    /**
     * Each CA is grouped under its subject, so several CAs sharing one subject name are all kept
     * and tried in insertion order.
     */
    init {
        for (certificate in caCerts) {
            val set = this.trustedCasByIssuer
            val subjectX500Principal = certificate.subjectX500Principal
            var element = set[subjectX500Principal]
            if (element == null) {
                element = LinkedHashSet<Certificate>()
                set[subjectX500Principal] = element
            }
            element.add(certificate)
        }
    }

    override fun cleanCertificate(certificate: X509Certificate?): X509Certificate? {
        // Lookup is by the certificate's issuer name; a name match alone is not trusted, the
        // signature check below decides.
        val issuer: Set<Certificate> = this.trustedCasByIssuer[certificate!!.issuerX500Principal] ?: return null
        for (next in issuer) {
            val x509Certificate = next as X509Certificate
            try {
                // verify throws when the signature does not match this key, so only a CA whose key
                // actually signed the certificate is returned.
                certificate.verify(x509Certificate.publicKey)
                return x509Certificate
            } catch (exception: Exception) {
                // Not signed by this candidate; try the next one.
                continue
            }
        }
        // No CA with a matching name verified the signature.
        return null
    }

    /**
     * Two cleaners are equal when they index the same CAs under the same subjects.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is TrustedChainCleaner && other.trustedCasByIssuer == this.trustedCasByIssuer)
    }

    override fun hashCode(): Int {
        return this.trustedCasByIssuer.hashCode()
    }
}
