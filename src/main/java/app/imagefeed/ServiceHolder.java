package app.imagefeed;

/**
 * Wraps a ServiceComponent so it can be passed around as one value.
 */
public final class ServiceHolder {
    public static final ServiceHolderCompanion Companion = new ServiceHolderCompanion();
    public final ServiceComponent bundle;

    public ServiceHolder(ServiceComponent serviceComponent) {
        this.bundle = serviceComponent;
    }
}
