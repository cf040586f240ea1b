// Stand-in for LiveKit's room. LiveKit's media server isn't rebuilt, and the real SDK on the classpath can't make a room
// here: it needs WebRTC's native library (which this JVM can't load), a newer WebRTC build than the registry serves
// (android-prefixed 137, for JavaAudioDeviceModule's AudioBufferCallback) and Twilio's audioswitch (not served).
// Under Robolectric these shadows take the place of the SDK's room, its participants, tracks and audio routing; a test
// turns them on with @Config(instrumentedPackages = ["io.livekit.android"], shadows = [LiveKitStandIn's classes]).
// LiveKit.create gives a room without an engine; connect(url, token) joins it: CONNECTING until the test lets the server
// answer (admit), then CONNECTED with the agent in the room, speaking on one audio track; disconnect() leaves it. Data
// the app publishes is kept with its topic; data the agent sends is handed to the room's events (receive). The
// microphone's state, the agent's volume and the frames of the camera tracks the app publishes are kept.
package stubs

import android.content.Context
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.DefaultsManager
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.participant.VideoTrackPublishOptions
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.Track
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livekit.LivekitModels
import livekit.org.webrtc.CapturerObserver
import livekit.org.webrtc.VideoCapturer
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoProcessor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import sun.reflect.ReflectionFactory

object LiveKitStandIn {
    const val AGENT = "agent"

    /** The rooms LiveKit.create made, the last one last. */
    val rooms = CopyOnWriteArrayList<Room>()

    fun of(room: Room): ShadowRoom = Shadow.extract(room)

    /** An SDK object made without its constructor (which builds the WebRTC engine), with [shadow] as its stand-in. */
    private fun <T : Any> bare(type: Class<T>, shadow: Any?): T {
        val instance = type.cast(ReflectionFactory.getReflectionFactory().newConstructorForSerialization(type, Any::class.java.getDeclaredConstructor()).newInstance())
        generateSequence<Class<*>>(type) { it.superclass }.forEach { declared ->
            declared.declaredFields.filter { it.name == "__robo_data__" }.forEach { it.isAccessible = true; it.set(instance, shadow) }
        }
        shadow?.javaClass?.declaredFields?.firstOrNull { it.name == "real" }?.let { it.isAccessible = true; it.set(shadow, instance) }
        return instance
    }

    @Implements(LiveKit::class)
    class ShadowLiveKit {
        @Implementation
        fun create(context: Context, options: RoomOptions, overrides: LiveKitOverrides): Room = bare(Room::class.java, ShadowRoom()).also { rooms += it }
    }

    @Implements(Room::class)
    class ShadowRoom {
        @RealObject lateinit var real: Room
        /** The room's state (a property named state would clash with the shadowed getState on the JVM). */
        val roomState = MutableStateFlow(Room.State.DISCONNECTED)
        val participants = MutableStateFlow<Map<Participant.Identity, RemoteParticipant>>(emptyMap())
        private val events = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.SUSPEND)
        val local: LocalParticipant = bare(LocalParticipant::class.java, ShadowLocalParticipant()).also { local ->
            // The SDK's publish defaults, which publishing a track reads.
            LocalParticipant::class.java.getDeclaredField("defaultsManager").apply { isAccessible = true }.set(local, DefaultsManager())
        }
        /** What the app published, as (topic, text). */
        val published = CopyOnWriteArrayList<Pair<String?, String>>()
        @Volatile var url: String? = null
        @Volatile var token: String? = null

        @Implementation fun getState(): Room.State = roomState.value

        @Implementation fun getRemoteParticipants(): Map<Participant.Identity, RemoteParticipant> = participants.value

        @Implementation fun getLocalParticipant(): LocalParticipant = local

        @Implementation
        fun getEvents(): EventListenable<RoomEvent> = object : EventListenable<RoomEvent> {
            override val events get() = this@ShadowRoom.events
        }

        private val admitted = CompletableDeferred<Unit>()

        /** The server answers the join: the room connects. */
        fun admit() = admitted.complete(Unit)

        @Implementation
        suspend fun connect(url: String, token: String, options: ConnectOptions?) {
            require(url.isNotEmpty() && token.isNotEmpty()) { "a room needs its server and a token" }
            this.url = url
            this.token = token
            roomState.value = Room.State.CONNECTING
            admitted.await()
            roomState.value = Room.State.CONNECTED
            // Only the agent joins, with one audio track and no video, and no RoomEvent announces
            // the connection or the agent, where LiveKit's room also emits events such as
            // Connected and ParticipantConnected; the app sees the change only through the state
            // and participant flows.
            participants.value = mapOf(Participant.Identity(AGENT) to bare(RemoteParticipant::class.java, ShadowParticipant()))
        }

        @Implementation
        fun disconnect() {
            participants.value = emptyMap()
            // No RoomEvent.Disconnected is emitted, unlike LiveKit's room; a later connect goes
            // straight to CONNECTED, because admit's answer stays given.
            roomState.value = Room.State.DISCONNECTED
        }

        /** Data the agent sends on a topic, as the room hands it to the app. */
        fun receive(topic: String, text: String) {
            check(events.tryEmit(RoomEvent.DataReceived(real, text.toByteArray(), null, topic, LivekitModels.Encryption.Type.NONE)))
        }

        val microphoneEnabled get() = Shadow.extract<ShadowLocalParticipant>(local).microphone

        /** The camera tracks the app published, each with the frames it captured. */
        val videoTracks get() = Shadow.extract<ShadowLocalParticipant>(local).videoTracks.map { Shadow.extract<ShadowLocalVideoTrack>(it) }

        /** The volume the app set on the agent's audio track. */
        val agentVolume get() = Shadow.extract<ShadowRemoteAudioTrack>(Shadow.extract<ShadowParticipant>(participants.value.values.single()).audioTrack).level
    }

    @Implements(LocalParticipant::class)
    class ShadowLocalParticipant {
        @RealObject lateinit var real: LocalParticipant
        @Volatile var microphone = false
        val videoTracks = CopyOnWriteArrayList<LocalVideoTrack>()

        @Implementation
        fun setMicrophoneEnabled(enabled: Boolean, continuation: Continuation<Any?>): Any {
            // Only the flag changes, and true comes back at once: no microphone track is made or
            // published, where LiveKit's setMicrophoneEnabled creates and publishes one.
            microphone = enabled
            return true
        }

        @Implementation
        fun createVideoTrack(name: String, capturer: VideoCapturer, options: LocalVideoTrackOptions, processor: VideoProcessor?): LocalVideoTrack =
            bare(LocalVideoTrack::class.java, ShadowLocalVideoTrack(capturer, options))

        @Implementation
        suspend fun publishVideoTrack(track: LocalVideoTrack, options: VideoTrackPublishOptions, listener: LocalParticipant.PublishListener?): Boolean {
            videoTracks += track
            return true
        }

        @Implementation
        fun unpublishTrack(track: Track, stopOnUnpublish: Boolean) {
            // stopOnUnpublish is ignored, so the track keeps capturing, where LiveKit stops it
            // when the flag is true.
            videoTracks.remove(track)
        }

        @Implementation
        fun `publishData-yxL6bBk`(data: ByteArray, reliability: DataPublishReliability, topic: String?, identities: List<*>?, continuation: Continuation<Any?>): Any {
            // The reliability and identities are ignored and nothing is sent: the bytes are kept,
            // decoded as UTF-8, in the room whose local participant this is.
            rooms.map(::of).first { it.local === real }.published += topic to data.toString(Charsets.UTF_8)
            return Unit // Result.success(Unit), as a suspend function returns it
        }
    }

    @Implements(Participant::class)
    class ShadowParticipant {
        val audioTrack: RemoteAudioTrack = bare(RemoteAudioTrack::class.java, ShadowRemoteAudioTrack())

        @Implementation fun getAudioTrackPublications(): List<Pair<*, *>> = listOf(bare(RemoteTrackPublication::class.java, null) to audioTrack)
    }

    @Implements(Track::class)
    open class ShadowTrack {
        @Volatile var on = false

        /** A track here has no WebRTC track to dispose of. */
        @Implementation @JvmName("isDisposed\$livekit_android_sdk_release") fun isDisposed() = false

        @Implementation fun setEnabled(enabled: Boolean) { on = enabled }
    }

    /** A camera track: its capturer's frames are kept as (width, height) while it captures. */
    @Implements(LocalVideoTrack::class)
    class ShadowLocalVideoTrack(private val capturer: VideoCapturer, private val options: LocalVideoTrackOptions) : ShadowTrack() {
        val frames = CopyOnWriteArrayList<Pair<Int, Int>>()

        @Implementation
        fun startCapture() {
            capturer.initialize(null, null, object : CapturerObserver {
                override fun onCapturerStarted(success: Boolean) = Unit
                override fun onCapturerStopped() = Unit
                override fun onFrameCaptured(frame: VideoFrame) { frames += frame.buffer.width to frame.buffer.height }
            })
            options.captureParams.let { capturer.startCapture(it.width, it.height, it.maxFps) }
        }

        @Implementation fun getOptions() = options

        @Implementation fun stop() = capturer.stopCapture()
    }

    @Implements(RemoteAudioTrack::class)
    class ShadowRemoteAudioTrack : ShadowTrack() {
        @Volatile var level = 1.0

        /**
         * The level is only stored; no audio is played at any volume.
         */
        @Implementation fun setVolume(volume: Double) { level = volume }
    }

    @Implements(className = "io.livekit.android.util.FlowDelegateKt")
    class ShadowFlowDelegate {
        companion object {
            /** The room's state and participants as flows (the SDK reads them from its property delegates). */
            @JvmStatic
            @Implementation
            fun getFlow(property: KProperty0<*>): StateFlow<*> {
                // Any other property the app observes throws here, where LiveKit's flow delegate
                // serves each observable property.
                val room = of((property as CallableReference).boundReceiver as Room)
                return when (property.name) {
                    "state" -> room.roomState
                    "remoteParticipants" -> room.participants
                    else -> throw UnsupportedOperationException(property.name)
                }
            }
        }
    }

    @Implements(AudioSwitchHandler::class)
    class ShadowAudioSwitchHandler {
        // Audio routing is the device's (Twilio's audioswitch, not on the classpath): nothing to switch here.
        @Implementation fun __constructor__(context: Context) = Unit

        @Implementation fun start() = Unit

        companion object {
            @JvmStatic @Implementation fun __staticInitializer__() = Unit
        }
    }
}
