/*
 * Forwards serializer() to SessionUpdate's companion and returns its serializer unchanged, giving
 * a second way to reach it.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class NotificationStateCompanion {
    public final KSerializer serializer() {
        // Returns SessionUpdate's serializer.
        return SessionUpdate.Companion.serializer();
    }
}
