package app.voice;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanionE {
    public final KSerializer serializer() {
        // Returns TurnDetectionSerializer for this holder's type.
        return TurnDetectionSerializer.INSTANCE;
    }
}
