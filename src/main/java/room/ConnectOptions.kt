package room

import app.livekit.room.ProtocolVersion
import livekit.org.webrtc.PeerConnection

/**
 * @param autoSubscribe Whether to automatically subscribe to published tracks from remote participants.
 * @param iceServers List of ice servers to use for the connection.
 * @param rtcConfig WebRTC configuration for the connection.
 * @param protocolVersion Protocol version to use for the connection.
 */
data class ConnectOptions(
    val autoSubscribe: Boolean = true,
    val iceServers: List<PeerConnection.IceServer>? = null,
    val rtcConfig: PeerConnection.RTCConfiguration? = null,
    val audio: Boolean = false,
    val video: Boolean = false,
    val protocolVersion: ProtocolVersion = ProtocolVersion.v13,
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy; a copy resets them to
     * null and false.
     */
    var token: String? = null
    var reconnecting: Boolean = false
}
