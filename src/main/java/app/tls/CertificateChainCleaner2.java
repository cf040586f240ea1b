/*
 * Abstract type that turns a host name and an unverified certificate list into a cleaned list.
 */
package app.tls;

import java.util.List;

public abstract class CertificateChainCleaner2 {
    public static final ChainCleanerCompanion Companion = new ChainCleanerCompanion();

    public abstract List cleanCertificates(String hostname, List unverifiedChain);
}
