package app.voice

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.audio.AudioHandler
import app.collect.FlowCollect
import app.flow.PropertyFlows
import app.velvevio.FlowOperator
import app.log.LogPriority
import app.log.LogSinks
import app.logtree.LogTrees
import app.participant.SessionChangeFilter
import app.participant.SessionFlowMapper
import app.property.SessionProperty
import app.receiver.VoiceActionReceiver
import app.room.SessionFactory
import app.room.logging.RoomLogLevel
import app.room.logging.RoomLogger
import app.room.options.AudioOptions
import app.room.options.SessionOverrides
import app.room.options.SessionSettings
import app.session.VoiceSession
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
class StartCoroutine(private val service : DefaultGrokVoiceController) : suspend (CoroutineScope) -> VoiceSession{
    override suspend fun invoke(scope : CoroutineScope): VoiceSession {
        val context = service.context
        // Audio handling starts before the session is created, so the session receives a running
        // handler through its options.
        val audioHandler = AudioHandler(context)
        audioHandler.start()
        val audioOptions = AudioOptions(audioHandler)
        val overrides = SessionOverrides(httpClient = service.httpClient, audioOptions = audioOptions)
        val settings = SessionSettings()
        val applicationContext = context.applicationContext
        // A non-Application context still proceeds; only a warning is logged, and only when the
        // level allows it and a log tree exists.
        if (applicationContext !is Application) {
            if (RoomLogLevel.WARN >= RoomLogger.loggingLevel && LogTrees.treeCount() > 0) {
                LogTrees.warn(null, "Application context was not found, this may cause memory leaks.")
            }
        }
        val defaults = SessionFactory.defaults()
        val session = SessionFactory.component(defaults, applicationContext, overrides)
            .sessionFactory()
            .create(applicationContext)
        // Settings are applied before any property flow is collected, so collectors observe the
        // configured session.
        session.applySettings(settings)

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
        serviceScope.launch(block = SessionEventsCoroutine(session, service))
        val changesFlow = PropertyFlows.flowOf(SessionProperty(session, 8))
        // collectLatest cancels the handler for an older change when a newer one arrives.
        FlowCollect.collectLatestIn(
            dg.z_2.C(FlowOperator(8, changesFlow, service), SessionChangeFilter()),
            serviceScope,
            SessionChangeHandler(service)
        )

        // Handlers for the notification's close, mute and unmute actions
        val closeAction = ServiceAction(service, 2)
        // Action codes 2 to 4 select close, mute and unmute in ServiceAction.
        val muteAction = ServiceAction(service, 3)
        val unmuteAction = ServiceAction(service, 4)
        val receiverHolder = service.receiverHolder
        // The receiver is stored on the holder before registration, so the same instance is
        // available later for unregistering.
        receiverHolder.receiver = VoiceActionReceiver(closeAction, muteAction, unmuteAction)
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
        val sinks = LogSinks.sinks.values.filter { it.minPriority <= LogPriority.Debug }
        for (sink in sinks) {
            sink.log(null, "GrokVoiceServiceManager: BroadcastReceiver registered", null)
        }

        val levelState = service.statePair.second
        FlowCollect.collectIn(combine(levelState, state, StateMerger), serviceScope, StateCollector(service, 3))
        return session
    }

}
