package app.voice;

import kotlinx.serialization.KSerializer;

public final class NotificationStateCompanion {
    public final KSerializer serializer() {
        // Returns SessionUpdateSerializer for this holder's type.
        return SessionUpdateSerializer.INSTANCE;
    }
}
