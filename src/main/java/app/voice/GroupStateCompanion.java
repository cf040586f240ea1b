/*
 * Returns the MicrophoneSerializer singleton; MicrophonePermissionState exposes this holder as its
 * Companion.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class GroupStateCompanion {
    public final KSerializer serializer() {
        return MicrophoneSerializer.INSTANCE;
    }
}
