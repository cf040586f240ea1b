package app.voice;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        // Returns PersonalitySerializer for this holder's type.
        return PersonalitySerializer.INSTANCE;
    }
}
