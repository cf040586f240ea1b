/*
 * Saves a single DEEP_LINK_HANDLED flag into a Bundle for the saved-state registry.
 */
package app.state;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import kotlin.Pair;

public final class DeepLinkResult implements SavedStateRegistry.SavedStateProvider {
    public final boolean handled;
    public final Uri uri;

    public DeepLinkResult(boolean z, Uri uri) {
        this.handled = z;
        this.uri = uri;
    }

    @Override
    public final Bundle saveState() {
        boolean z = true;
        // The flag is false only when the link is unhandled and no uri is present. For example,
        // handled false with a non-null uri still saves true.
        if (!this.handled && this.uri == null) {
            z = false;
        }
        Pair[] pairArr = {new Pair("DEEP_LINK_HANDLED", Boolean.valueOf(z))};
        return BundleKt.bundleOf(pairArr);
    }
}
