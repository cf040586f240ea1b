package app.voice;

import kotlinx.serialization.KSerializer;

public final class ServiceStateCompanion {
    public final KSerializer serializer() {
        // Returns PongPayloadSerializer for this holder's type.
        return PongPayloadSerializer.INSTANCE;
    }
}
