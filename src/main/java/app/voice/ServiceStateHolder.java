package app.voice;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ServiceStateHolder {
    public final KSerializer serializer() {
        // Serializer is created lazily once and shared on later calls.
        return (KSerializer) ((Lazy) ConnectionStatus.lazySerializer).getValue();
    }
}
