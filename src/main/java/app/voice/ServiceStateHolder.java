/*
 * Despite the holder's name, serializer() forwards to ConnectionStatus's companion and returns its
 * serializer.
 */
package app.voice;

import kotlinx.serialization.KSerializer;

public final class ServiceStateHolder {
    public final KSerializer serializer() {
        // Returns ConnectionStatus's serializer.
        return ConnectionStatus.Companion.serializer();
    }
}
