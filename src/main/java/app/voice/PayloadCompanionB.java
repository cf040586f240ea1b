package app.voice;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanionB {
    public final KSerializer serializer() {
        // Returns SessionUpdateWrapperSerializer for this holder's type.
        return SessionUpdateWrapperSerializer.INSTANCE;
    }
}
