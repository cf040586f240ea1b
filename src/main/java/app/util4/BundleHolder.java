/*
 * Keeps a shallow clone of a Bundle, so later key changes on the caller's Bundle don't affect it.
 */
package app.util4;

import android.os.Bundle;

import app.platform.Logger;

public final class BundleHolder {
    public static final Logger logger = Logger.getInstance();
    public final Bundle bundle;

    public BundleHolder() {
        this(new Bundle());
    }

    public BundleHolder(Bundle bundle) {
        this.bundle = (Bundle)bundle.clone();
    }
}
