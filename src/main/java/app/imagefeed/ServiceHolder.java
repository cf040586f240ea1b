package app.imagefeed;

/**
 * Wraps a ServiceBundle so it can be passed around as one value.
 */
public final class ServiceHolder {
    public static final ServiceHolderCompanion Companion = new ServiceHolderCompanion();
    public final ServiceBundle bundle;

    public ServiceHolder(ServiceBundle serviceBundle) {
        this.bundle = serviceBundle;
    }
}
