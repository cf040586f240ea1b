/*
 * A static holder of PermissionState's serializer, returning whatever
 * RationaleSerializerProvider.INSTANCE supplies.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class PermissionStateCompanion {
    public static final PermissionStateCompanion INSTANCE = new PermissionStateCompanion();

    public final KSerializer<PermissionState> serializer() {
        // The sealed rationale serializer (Microphone, Notifications).
        return RationaleSerializerProvider.INSTANCE.serializer();
    }
}
