/*
 * Builds the kotlinx serializer for ConnectionState by hand, as a sealed class serializer that
 * knows four subclasses.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SocketConnectionStateSerializer {
    // Sealed serializer over the four known connection states
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ConnectionState> {
        // The two arrays are paired by position, so each subclass must sit at the same index as
        // its serializer, and a subclass left out of the list cannot be serialized through this
        // serializer.
        return SealedClassSerializer<ConnectionState>(
            "ai.x.grok.image.api.model.SocketConnectionState",
            ConnectionState::class,
            arrayOf(
                ConnectionAvailable::class,
                ConnectionConnecting::class,
                ConnectionLost::class,
                SocketConnectionStateError::class
            ),
            arrayOf(
                ConnectionAvailable.serializer(),
                ConnectionConnecting.serializer(),
                ConnectionLost.serializer(),
                SocketConnectionStateError.serializer()
            )
        )
    }
}
