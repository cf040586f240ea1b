package room

import app.lists.ConfigBuilder
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoDecoderFactory
import livekit.org.webrtc.VideoEncoderFactory

/**
 * Additional dependencies for [Room] that you can override.
 */
data class LiveKitOverrides(
    val okHttpClient: ConfigBuilder? = null,
    val videoEncoderFactory: VideoEncoderFactory? = null,
    val videoDecoderFactory: VideoDecoderFactory? = null,
    val audioOptions: AudioOptions? = null,
    val eglBase: EglBase? = null,
    val peerConnectionFactoryOptions: PeerConnectionFactory.Options? = null,
)
