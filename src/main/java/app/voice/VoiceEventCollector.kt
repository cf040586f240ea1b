/*
 * Routes values from several controller flows into updates of the voice controller's state,
 * analytics and logs, with the constructor's kind choosing how each value is cast and handled.
 * Kind 0 takes room state changes paired with the previous state. Kind 1 takes the connection
 * status and drives the readiness monitor. Kind 2 takes LiveKit room events, including realtime
 * server messages on a data topic. Any other kind turns a room state, agent presence and a
 * connecting flag into a ConnectionStatus. Each branch casts without checking, so a value of
 * another type throws ClassCastException.
 */
package app.voice

import app.analytics.AnalyticsEvent
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import app.realtime.event.ConversationCreated
import app.realtime.event.InputAudioBufferSpeechStarted
import app.realtime.event.InputAudioBufferSpeechStopped
import app.realtime.event.Ping
import app.realtime.event.RealtimeEvent
import app.realtime.event.ResponseCreated
import app.realtime.event.SessionUpdated
import velvevio.WithPrevious

/**
 * Collects one of the controller's upstream flows; [kind] selects which one.
 */
@OptIn(io.livekit.android.annotations.Beta::class)
internal class VoiceEventCollector(
    val controller: DefaultGrokVoiceController,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val value = value as WithPrevious
                val wReason = value.value as Room.State
                // Holds the previous room state, or null when WithPrevious gives none; the
                // disconnect handling below uses it.
                val locked = value.previousValue as Room.State?
                when (wReason) {
                    Room.State.CONNECTING -> Unit
                    // Stores the connect time in the timing stats and then updates the foreground
                    // service; apply runs after the state update returns.
                    Room.State.CONNECTED -> controller.state.update { it.copy(timingStats = it.timingStats.copy(connected = System.currentTimeMillis())) }
                        .apply { controller.updateForegroundService(true) }
                    Room.State.DISCONNECTED -> {
                        // When a previous state exists, the ping job is cancelled and cleared. The
                        // disconnect is then tracked as unintentional if no retry job is set.
                        // Otherwise it is tracked with the recorded disconnect source, or with no
                        // params when that source is null.
                        if (locked != null) {
                            val pingManager = controller.pingManager
                            pingManager.pingJob?.cancel()
                            pingManager.pingJob = null
                            if (pingManager.retryJob == null) {
                                pingManager.analytics.track(AnalyticsEvent.VOICE_MODE_DISCONNECTED, mapOf("source" to "unintentional"))
                            } else {
                                val reason = pingManager.disconnectSource
                                val params: Map<String, String> = if (reason != null) mapOf("source" to reason.value) else emptyMap()
                                pingManager.analytics.track(AnalyticsEvent.VOICE_MODE_DISCONNECTED, params)
                            }
                        }
                        // Every disconnect resets the timing stats and the response flag and gives
                        // the active speaker back to the user; the conversation id is kept only if
                        // a response was created, e.g. responseCreated=true keeps it and false
                        // clears it to null.
                        controller.state.update { it.copy(conversationId = if (it.responseCreated) it.conversationId else null, timingStats = TimingStats(), responseCreated = false, activeSpeaker = ConversationControllerProvider.User) }
                    }
                    Room.State.RECONNECTING -> Unit
                }
            }
            1 -> {
                val value = value as ConnectionStatus
                val monitor = controller.readinessMonitor
                // Connected launches a job that sets ready to true and stores it, so a later
                // status that is not Connected can cancel it; that other status sets ready to
                // false at once and cancels and clears the job.
                if (value == ConnectionStatus.Connected) {
                    monitor.job = monitor.scope.launch { monitor.ready.value = true }
                } else {
                    monitor.ready.value = false
                    monitor.job?.cancel()
                    monitor.job = null
                }
            }
            2 -> {
                val event = value as RoomEvent
                // Debug-level sinks are gathered once per event and reused for every debug message
                // about that event.
                val config = Logger.sinks.values.asSequence().filter { it.minLevel <= LogLevel.Debug }.toList()
                val message = "RoomEvent: $event"
                config.forEach { logger -> logger.debug("DefaultGrokVoiceController", message, null) }
                when (event) {
                    is RoomEvent.TranscriptionReceived -> {
                        config.forEach { logger -> logger.debug("DefaultGrokVoiceController", "Transcript: ${event.transcriptionSegments}", null) }
                    }
                    is RoomEvent.ParticipantDisconnected -> if (controller.getConnectionState() == ConnectionStatus.Connected) {
                        // A participant leaving while the status still reads Connected is logged
                        // as an error, and then the service is stopped and the room disconnected.
                        val exception = LoggedException(
                            Logger.format("DefaultGrokVoiceController", "Agent unexpectedly disconnected when room is still connected"),
                            null,
                        )
                        Logger.sinks.values.asSequence().filter { it.minLevel <= LogLevel.Error }.toList().forEach {
                            it.error("DefaultGrokVoiceController", exception, "Agent unexpectedly disconnected when room is still connected")
                        }
                        controller.stopServiceAndDisconnect()
                    }
                    is RoomEvent.FailedToConnect -> {
                        val error = event.error
                        val exception = LoggedException(Logger.format("DefaultGrokVoiceController", "FailedToConnect"), error)
                        Logger.sinks.values.asSequence().filter { it.minLevel <= LogLevel.Error }.toList().forEach {
                            it.error("DefaultGrokVoiceController", exception, "FailedToConnect")
                        }
                    }
                    is RoomEvent.DataReceived -> if (event.topic == "realtime_server_events") {
                        // Only the realtime_server_events topic is handled; its payload is read as
                        // UTF-8 text and decoded as a RealtimeEvent.
                        val dataString = event.data.toString(Charsets.UTF_8)
                        config.forEach { logger -> logger.debug("DefaultGrokVoiceController", "Realtime server event data: $dataString", null) }
                        // An event of a type the app does not know decodes to null and is ignored.
                        when (val realtime = runCatching { controller.json.decodeFromString(RealtimeEvent.serializer(), dataString) }.getOrNull()) {
                            is Ping -> controller.scope.launch { PongResponseJob(controller).run() }
                            is ConversationCreated -> controller.state.update { it.copy(conversationId = realtime.conversation.id) }
                            is InputAudioBufferSpeechStarted -> controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_USER_SPOKEN)
                            is InputAudioBufferSpeechStopped -> controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_SPEECH_ENDED)
                            is ResponseCreated -> {
                                // Marks that a response was created, which lets the conversation
                                // id outlive a later disconnect, then logs the selected
                                // personality and voice, or "none" when nothing is selected.
                                controller.state.update { it.copy(responseCreated = true) }
                                val roomConfig = controller.currentConfig()
                                controller.logEventWithParams(
                                    AnalyticsEvent.VOICE_MODE_RESPONSE_CREATED,
                                    "personality" to (roomConfig.personalities.firstOrNull { it.selected }?.id?.value ?: "none"),
                                    "voice" to (roomConfig.voices.firstOrNull { it.selected }?.id?.value ?: "none"),
                                )
                            }
                            is SessionUpdated -> controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_READY)
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // The room state, whether the agent is in the room and whether a connect is under
                // way give the connection status (app/compose/LazyColumnLambda's voice branch).
                val (roomState, agentPresent, connecting) = value as Triple<Room.State, Boolean, Boolean>
                // A connect under way takes precedence over the room state; e.g. (CONNECTED, true,
                // true) gives Connecting, while (CONNECTED, true, false) gives Connected.
                val status = if (connecting) {
                    ConnectionStatus.Connecting
                } else {
                    when (roomState) {
                        Room.State.CONNECTING -> ConnectionStatus.Connecting
                        // A connected room counts as Connected only once the agent has joined.
                        Room.State.CONNECTED -> if (agentPresent) ConnectionStatus.Connected else ConnectionStatus.Connecting
                        Room.State.DISCONNECTED -> ConnectionStatus.Disconnected
                        Room.State.RECONNECTING -> ConnectionStatus.Reconnecting
                    }
                }
                controller.updateState { it.copy(connectionState = status) }
            }
        }
    }
}
