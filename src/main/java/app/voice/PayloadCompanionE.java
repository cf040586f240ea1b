/*
 * Forwards serializer() to TurnDetection's companion, returning that serializer object as it is.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanionE {
    public final KSerializer serializer() {
        // Returns TurnDetection's serializer.
        return TurnDetection.Companion.serializer();
    }
}
