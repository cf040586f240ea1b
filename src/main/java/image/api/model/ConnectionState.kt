/*
 * Models the socket's three states as serializable objects under one sealed interface.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The state of the Imagine socket connection. */
@Serializable
@SerialName("ai.x.grok.image.api.model.SocketConnectionState")
sealed interface ConnectionState

/**
 * Encoded data names each state by its SerialName and not by its Kotlin name, so renaming an
 * object keeps stored values readable, but changing a SerialName does not.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.SocketConnectionState.Connected")
data object ConnectionAvailable : ConnectionState

@Serializable
@SerialName("ai.x.grok.image.api.model.SocketConnectionState.Connecting")
data object ConnectionConnecting : ConnectionState

@Serializable
@SerialName("ai.x.grok.image.api.model.SocketConnectionState.Disconnected")
data object ConnectionLost : ConnectionState
