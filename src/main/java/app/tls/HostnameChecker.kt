/*
 * Hostname verifier that accepts a session only if the host matches a subject alternative name in
 * the peer's leaf certificate. verify rejects non-ASCII hosts. verifyHostname then compares IP
 * literals with iPAddress entries and other hosts with dNSName entries, both read through
 * getSubjectAltNames. The common name is never consulted.
 */
package app.tls

import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object HostnameChecker : HostnameVerifier {
    /**
     * Each SAN entry is a list whose first element is the integer type tag and whose second is the
     * value. Entries of other types are skipped, and a parse failure gives an empty list.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        return try {
            val subjectAlternativeNames = certificate.subjectAlternativeNames ?: return emptyList()
            val arrayList = ArrayList<String>()
            for (item in subjectAlternativeNames) {
                if (item != null && item.size >= 2 && item[0] == type && item[1] != null) {
                    val str = item[1] as String
                    arrayList.add(str)
                }
            }
            arrayList
        } catch (unused: CertificateParsingException) {
            emptyList()
        }
    }

    fun verifyHostname(host: String, certificate: X509Certificate): Boolean {
        var str = host
        if (str.canParseAsIpAddress()) {
            // The canonical form lets differently written addresses match, for example "::1" and
            // "0:0:0:0:0:0:0:1".
            val canonicalHost = str.toCanonicalHost()
            // 7 = iPAddress entries
            val subjectAltNames = getSubjectAltNames(certificate, 7)
            if (subjectAltNames.isNotEmpty()) {
                val it = subjectAltNames.iterator()
                while (it.hasNext()) {
                    if (canonicalHost == it.next().toCanonicalHost()) {
                        return true
                    }
                }
                return false
            }
        } else {
            // Lowercases only when the length equals the UTF-8 byte count, that is, when the host
            // is ASCII.
            if (str.length == str.utf8Size().toInt()) {
                val locale = Locale.US
                str = str.lowercase(locale)
            }
            // 2 = dNSName entries
            val subjectAltNames2 = getSubjectAltNames(certificate, 2)
            if (subjectAltNames2.isNotEmpty()) {
                for (altName in subjectAltNames2) {
                    var nextName = altName
                    // Empty names, names with a leading dot and names ending in ".." never match.
                    if (str.isNotEmpty() && !str.startsWith(".") && !str.endsWith("..")) {
                        if (nextName.isNotEmpty() && !nextName.startsWith(".") && !nextName.endsWith("..")) {
                            var pattern = str
                            // A trailing dot is added to both sides, so "a.com" and "a.com."
                            // compare equal.
                            if(!str.endsWith(".")) pattern = "$str."
                            if(!nextName.endsWith(".")) nextName = "$nextName."
                            if(nextName.length == nextName.utf8Size().toInt()) {
                                val locale2 = Locale.US
                                nextName = nextName.lowercase(locale2)
                            }
                            if (!nextName.contains("*")) {
                                if (pattern == nextName) {
                                    return true
                                }
                            } else if (nextName.startsWith("*.") && nextName.indexOf('*', 1) == -1 && pattern.length >= nextName.length && "*." != nextName) {
                                val substring = nextName.substring(1)
                                if (pattern.endsWith(substring)) {
                                    val length = pattern.length - substring.length
                                    // The part before the suffix must hold no dot, so a wildcard
                                    // covers exactly one label. "a.example.com." matches
                                    // "*.example.com." (length 1, no dot before index 0), but
                                    // "b.a.example.com." does not (dot at index 1).
                                    if (length <= 0 || pattern.lastIndexOf('.', length - 1) == -1) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
        }
        return false
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        if (host.length != host.utf8Size().toInt()) {
            return false
        }
        return try {
            // peerCertificates[0] is the leaf. An unverified peer throws
            // SSLPeerUnverifiedException, which is an SSLException, so the result is false.
            verifyHostname(host, session.peerCertificates[0] as X509Certificate)
        } catch (unused: SSLException) {
            false
        }
    }
}
