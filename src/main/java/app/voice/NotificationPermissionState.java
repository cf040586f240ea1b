/*
 * Immutable notification permission value that holds one flag telling whether the permission is
 * permanently denied, with a getter for it. It implements PermissionState and is serialized
 * through NotificationsRationaleSerializer via Companion. equals, hashCode and toString depend
 * only on that flag, so instances with equal flags compare equal and hash alike.
 */
package app.voice;

public final class NotificationPermissionState implements PermissionState {
    public static final NavigationStateCompanion Companion = new NavigationStateCompanion();
    public final boolean permanentlyDenied;

    // Deserialization constructor; fails when the required field is missing from the seen mask.
    public NotificationPermissionState(int seen0, boolean permanentlyDenied) {
        // Bit 0 of seen0 records that the flag was present. When it is clear, for example seen0 =
        // 0, construction fails with a missing-field error that names this serializer's
        // descriptor.
        if (1 == (seen0 & 1)) {
            this.permanentlyDenied = permanentlyDenied;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 1, NotificationsRationaleSerializer.INSTANCE.getDescriptor());
            // The library call throws by itself; this statement only ends the branch so the final
            // field is assigned on every path that returns.
            throw null;
        }
    }

    public NotificationPermissionState(boolean isPermanentlyDenied) {
        this.permanentlyDenied = isPermanentlyDenied;
    }

    public final boolean getPermanentlyDenied() {
        return this.permanentlyDenied;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPermissionState)) {
            return false;
        }
        NotificationPermissionState that = (NotificationPermissionState) other;
        return this.permanentlyDenied == that.permanentlyDenied;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.permanentlyDenied);
    }

    @Override
    public final String toString() {
        // The label is Notifications, so a denied value prints as
        // Notifications(isPermanentlyDenied=true).
        StringBuilder sb = new StringBuilder("Notifications(isPermanentlyDenied=");
        sb.append(this.permanentlyDenied);
        sb.append(")");
        return sb.toString();
    }
}
