/*
 * Forwards serializer() to PongPayload's companion and returns the serializer it provides.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class ServiceStateCompanion {
    public final KSerializer serializer() {
        // Returns PongPayload's serializer.
        return PongPayload.Companion.serializer();
    }
}
