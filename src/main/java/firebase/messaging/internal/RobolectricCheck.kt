/*
 * Creates an EnterEmailData only when the build fingerprint equals robolectric, otherwise null.
 */
package firebase.messaging.internal

import android.os.Build
import java.util.Locale

public object RobolectricCheck {
    public val robolectricStub: EnterEmailData? =
        if (Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric") EnterEmailData() else null
}
