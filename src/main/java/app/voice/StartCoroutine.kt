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
import app.collect.FlowCollect
import app.flow.PropertyFlows
import app.velvevio.FlowOperator
import logging.LogLevel
import logging.Logger
import app.participant.SessionChangeFilter
import app.participant.SessionFlowMapper
import app.property.SessionProperty
import app.receiver.VoiceActionReceiver
import app.share.FlowShare
import app.statemap.StateMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Builds and wires a new session; every collector is launched in the service scope, not the scope
 * passed in.
 */
internal class StartCoroutine(private val service : DefaultGrokVoiceController) : suspend (CoroutineScope) -> Room {
    override suspend fun invoke(scope : CoroutineScope): Room {
        val context = service.context
        // Audio handling starts before the session is created, so the session receives a running
        // handler through its options.
        val audioHandler = AudioSwitchHandler(context)
        audioHandler.start()
        val audioOptions = AudioOptions(audioHandler = audioHandler)
        val overrides = LiveKitOverrides(okHttpClient = service.voiceRepository, audioOptions = audioOptions)
        val settings = RoomOptions()
        val applicationContext = context.applicationContext
        // LiveKit.create (its body was inlined here): the room with these options and overrides.
        val session = LiveKit.create(applicationContext, settings, overrides)

        val stateFlow = PropertyFlows.flowOf(SessionProperty(session, 10))
        val stateUpdates = FlowOperator(SessionStateHandler(service), stateFlow)
        val updatesFlow = PropertyFlows.flowOf(SessionProperty(session, 9))
        val distinctUpdates = SessionFlowMapper(updatesFlow, 5).distinctUntilChanged()
        val sessionUpdates = FlowOperator(SessionUpdateHandler(service), distinctUpdates)
        // The combined flow merges session state, session updates and the service status into one
        // collector.
        val combined = FlowOperator(6, arrayOf(stateUpdates, sessionUpdates, service.statusFlow), StatusCombiner)
        val serviceScope = service.scope
        FlowCollect.collectIn(combined, serviceScope, StateCollector(service, 4))
        FlowCollect.collectIn(FlowShare.shared(stateUpdates), serviceScope, StateCollector(service, 0))
        val state = service.state
        FlowCollect.collectIn(StateMapping(state, 7).distinctUntilChanged(), serviceScope, StateCollector(service, 1))
        serviceScope.launch { observeVoiceStates(session, service) }
        val changesFlow = PropertyFlows.flowOf(SessionProperty(session, 8))
        // collectLatest cancels the handler for an older change when a newer one arrives.
        FlowCollect.collectLatestIn(
            dg.z_2.C(FlowOperator(8, changesFlow, service), SessionChangeFilter()),
            serviceScope,
            SessionChangeHandler(service)
        )

        // Handlers for the notification's close, mute and unmute actions
        val closeAction = VoiceModeAction(service, 2)
        // Action codes 2 to 4 select close, mute and unmute in ServiceAction.
        val muteAction = VoiceModeAction(service, 3)
        val unmuteAction = VoiceModeAction(service, 4)
        val receiverHolder = service.serviceLauncher
        // The receiver is stored on the holder before registration, so the same instance is
        // available later for unregistering.
        receiverHolder.receiver = VoiceActionReceiver({ closeAction.invoke() }, { muteAction.invoke() }, { unmuteAction.invoke() })
        val filter = IntentFilter()
        // These action strings must match the notification intents or the buttons have no effect.
        filter.addAction("ai.x.grok.voice.ACTION_CLOSE")
        filter.addAction("ai.x.grok.voice.ACTION_MUTE")
        filter.addAction("ai.x.grok.voice.ACTION_UNMUTE")
        val receiver = receiverHolder.receiver
        // From API 33 an exported flag is required; not exported keeps other apps from sending
        // these actions, while older versions take 0.
        val flags = if (Build.VERSION.SDK_INT < 33) 0 else Context.RECEIVER_NOT_EXPORTED
        receiverHolder.context.registerReceiver(receiver, filter, flags)
        // Only sinks accepting Debug priority get the registration message.
        val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        for (sink in sinks) {
            sink.debug(null, "GrokVoiceServiceManager: BroadcastReceiver registered", null)
        }

        val levelState = service.statePair.second
        FlowCollect.collectIn(combine(levelState, state, StateMerger), serviceScope, StateCollector(service, 3))
        return session
    }

}
