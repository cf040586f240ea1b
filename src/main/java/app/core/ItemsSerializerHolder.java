package app.core;

import kotlinx.serialization.KSerializer;

public final class ItemsSerializerHolder {
    /**
     * Always returns the ConnectionStatus singleton as the serializer.
     */
    public KSerializer serializer() {
        return ConnectionStatus.INSTANCE;
    }
}
