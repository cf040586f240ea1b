/*
 * Stateless holder whose one method delegates to ConnectionStatus.Companion for a
 * kotlinx.serialization KSerializer.
 */
package app.core;

import app.voice.ConnectionStatus;
import kotlinx.serialization.KSerializer;

public final class ItemsSerializerHolder {
    /**
     * Always returns the ConnectionStatus serializer.
     */
    public KSerializer serializer() {
        return ConnectionStatus.Companion.serializer();
    }
}
