/*
 * Returns the NotificationsRationaleSerializer singleton; NotificationPermissionState exposes this
 * holder as its Companion.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class NavigationStateCompanion {
    public final KSerializer serializer() {
        return NotificationsRationaleSerializer.INSTANCE;
    }
}
