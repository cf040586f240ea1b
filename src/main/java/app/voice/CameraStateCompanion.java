/*
 * Returns the shared GrokVoiceComponentStateSerializer singleton from serializer().
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class CameraStateCompanion {
    public final KSerializer serializer() {
        return GrokVoiceComponentStateSerializer.INSTANCE;
    }
}
