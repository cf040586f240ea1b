/*
 * Forwards serializer() straight to VoiceConfig's companion, so both routes give the same object.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class GroupPayloadCompanion {
    public final KSerializer serializer() {
        // Returns VoiceConfig's serializer.
        return VoiceConfig.Companion.serializer();
    }
}
