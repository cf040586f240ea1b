package app.voice;

import kotlinx.serialization.KSerializer;

public final class GroupPayloadCompanion {
    public final KSerializer serializer() {
        // Returns VoiceConfigSerializer for this holder's type.
        return VoiceConfigSerializer.INSTANCE;
    }
}
