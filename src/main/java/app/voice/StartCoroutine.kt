/*
 * Builds a LiveKit room and wires it into the controller before returning it. It starts audio
 * routing and creates the room with the controller's HTTP client. It then launches collectors in
 * the controller's scope, not the caller's, that follow room state, remote-participant presence,
 * controller status and connection state. Finally it registers a broadcast receiver for the three
 * notification actions.
 */
package app.voice

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import io.livekit.android.AudioOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.room.Room
import app.flow.collectIn
import io.livekit.android.util.flow
import logging.LogLevel
import logging.Logger
import app.receiver.VoiceActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import velvevio.WithPrevious

internal class StartCoroutine(private val service : DefaultGrokVoiceController) : suspend (CoroutineScope) -> Room {
    override suspend fun invoke(scope : CoroutineScope): Room {
        val context = service.context
        // The handler is started here and reaches the room only through AudioOptions.
        val audioHandler = AudioSwitchHandler(context)
        audioHandler.start()
        val audioOptions = AudioOptions(audioHandler = audioHandler)
        val overrides = LiveKitOverrides(okHttpClient = service.okHttpClient, audioOptions = audioOptions)
        val settings = RoomOptions()
        val applicationContext = context.applicationContext
        // LiveKit.create (its body was inlined here): the room with these options and overrides.
        val session = LiveKit.create(applicationContext, settings, overrides)

        val stateFlow = session::state.flow
        // Pairs each room state with the one before it. runningFold first emits an empty seed,
        // which drop(1) removes, so the first emission is (first state, null) and the next is
        // (second, first).
        val stateUpdates = stateFlow
            .runningFold(WithPrevious(null, null)) { last, value -> WithPrevious(value, last.value) }
            .drop(1)
        // The agent is present while the room holds a remote participant.
        val sessionUpdates = session::remoteParticipants.flow.map { it.isNotEmpty() }.distinctUntilChanged()
        // combine waits until all three flows have emitted once. After that it emits a Triple of
        // room state, participant presence and controller status on any change.
        val combined = combine(stateFlow, sessionUpdates, service.statusFlow, ::Triple)
        val serviceScope = service.scope
        combined.collectIn(serviceScope, VoiceEventCollector(service, 4))
        stateUpdates.collectIn(serviceScope, VoiceEventCollector(service, 0))
        val state = service.state
        // distinctUntilChanged ensures the collector sees each connection state only when it
        // changes, not on every unrelated state update.
        state.map { it.connectionState }.distinctUntilChanged().collectIn(serviceScope, VoiceEventCollector(service, 1))
        serviceScope.launch { observeVoiceStates(session, service) }

        // Handlers for the notification's close, mute and unmute actions
        val closeAction = VoiceModeAction(service, 2)
        val muteAction = VoiceModeAction(service, 3)
        val unmuteAction = VoiceModeAction(service, 4)
        val receiverHolder = service.serviceLauncher
        // The holder keeps the receiver instance, and that same instance is read back and
        // registered below.
        receiverHolder.receiver = VoiceActionReceiver({ closeAction.invoke() }, { muteAction.invoke() }, { unmuteAction.invoke() })
        val filter = IntentFilter()
        filter.addAction("ai.x.grok.voice.ACTION_CLOSE")
        filter.addAction("ai.x.grok.voice.ACTION_MUTE")
        filter.addAction("ai.x.grok.voice.ACTION_UNMUTE")
        val receiver = receiverHolder.receiver
        // On API 33 and above the receiver is registered as not exported, so other apps cannot
        // deliver these actions. Older versions pass 0.
        val flags = if (Build.VERSION.SDK_INT < 33) 0 else Context.RECEIVER_NOT_EXPORTED
        receiverHolder.context.registerReceiver(receiver, filter, flags)
        // Only sinks whose minimum level is Debug or lower get the registration message.
        val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        for (sink in sinks) {
            sink.debug(null, "GrokVoiceServiceManager: BroadcastReceiver registered", null)
        }

        return session
    }

}
