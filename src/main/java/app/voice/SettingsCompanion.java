/*
 * Forwards serializer() to Personality's companion and returns its serializer unchanged.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        // Returns Personality's serializer.
        return Personality.Companion.serializer();
    }
}
