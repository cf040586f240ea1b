/*
 * Represents an error connection state that carries a message. Instances compare equal and hash by
 * message alone, print as Error(message=...), and are serialized by
 * SocketConnectionErrorSerializer.
 */
package image.api.model

import kotlinx.serialization.Serializable

@Serializable(with = SocketConnectionErrorSerializer::class)
public class SocketConnectionStateError(public val message: String) : ConnectionState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketConnectionStateError) return false

        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
