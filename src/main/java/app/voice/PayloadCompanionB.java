/*
 * Forwards serializer() to SessionUpdateWrapper's companion and returns what it returns, so both
 * holders give one serializer.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanionB {
    public final KSerializer serializer() {
        // Returns SessionUpdateWrapper's serializer.
        return SessionUpdateWrapper.Companion.serializer();
    }
}
