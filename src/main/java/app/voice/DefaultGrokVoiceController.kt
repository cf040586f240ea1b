/*
 * Runs a LiveKit voice session and keeps one StateFlow of connection, UI and timing state.
 * getTokenAndConnect asks the voice repository for a token, then connectRoom makes up to two
 * attempts to join a single Room, which is created lazily and shared by every caller. The voice
 * config loads at construction; when its remote config is enabled, each event from the active
 * conversation stream calls connect. Disconnects run under a mutex so their stop and disconnect
 * steps don't interleave. Mute, camera and lifecycle changes update the state and refresh the
 * foreground-service notification. Analytics events go through logEvent, which tags them with the
 * current token request id.
 */
package app.voice

import ai.x.grok.voice.service.GrokVoiceService
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import androidx.annotation.VisibleForTesting
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.camera.CameraApi
import app.coroutines.runSuspendCatching
import app.permission.Permission
import app.permission.PermissionChecker
import app.reconnect.ReconnectHandler
import app.result.Failure
import app.result.Success
import retry.RetryBackoff
import app.roomstate.RoomStateHolder
import app.voice2.DataPublisher.sendSessionUpdate
import app.voice2.PingManager
import app.voice2.VideoTrackManager
import app.account.getCredential
import app.auth.client.UserCredential
import app.voice.token.VoiceRepository
import chat.ActiveConversationState
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.room.track.TrackException
import io.livekit.android.util.LoggingLevel
import com.squareup.wire.GrpcException
import java.net.UnknownHostException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import voiceservice.VoiceServiceManager
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Most entry points launch their work on scope and return at once, so UI callers never suspend on
 * token, room or network calls.
 */
internal class DefaultGrokVoiceController(
    val context: Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    val voiceRepository: VoiceRepository,
    val okHttpClient: OkHttpClient,
    private val chatStream: ActiveConversationState,
    private val accountSessionStore: AccountSessionStore,
    val serviceLauncher: VoiceServiceManager,
    private val cameraApi: CameraApi,
    private val videoTrackManager: VideoTrackManager,
    val pingManager: PingManager,
    val json: Json,
    val permissionChecker: PermissionChecker,
) : GrokVoiceController {

    /**
     * Launched work is tied to the application scope's lifetime and runs on ioDispatcher instead
     * of the caller's thread.
     */
    val scope = applicationScope + ioDispatcher

    /**
     * deviceHasCamera is computed once, at construction; later camera changes are not reflected in
     * state.
     */
    override val state = MutableStateFlow(State(deviceHasCamera = context.hasCamera()))
    /**
     * LAZY means the Room is built only on the first awaitRoom call. The Deferred keeps its
     * result, so every later await returns that same Room, and if the block throws, every later
     * await rethrows.
     */
    private val deferredRoom: Deferred<Room> = scope.async(start = CoroutineStart.LAZY) {
        StartCoroutine(this@DefaultGrokVoiceController).invoke(this)
    }
    val readinessMonitor = RoomStateHolder(scope)
    private val reconnectHandler = ReconnectHandler(scope)
    /**
     * Only stopServiceAndDisconnect takes this lock, so concurrent disconnect requests run one
     * after another.
     */
    private val connectMutex = Mutex()
    private val connectionFlag = MutableStateFlow(false)
    /** True while a connect is under way: the connection status then reads Connecting. */
    val statusFlow: StateFlow<Boolean> = connectionFlag
    /** Cleared when the voice screen is left (VoiceModeAction 0 and 1). */
    private val serviceActive = MutableStateFlow(false)

    /**
     * The lambda ignores the old value, so this works as a plain assignment.
     */
    fun setServiceActive(active: Boolean) = serviceActive.update { active }

    init {
        logDebug("init block")
        initializeTimber()
        // Loading runs in the background, so state.config may still hold its initial value after
        // init returns; connect reads that config and returns early until it is enabled.
        scope.launch { loadConfig() }
    }

    private fun initializeTimber() {
        LiveKit.loggingLevel = LoggingLevel.DEBUG
        // Plant a debug tree only once.
        if (Timber.forest().none { it is Timber.DebugTree }) {
            Timber.plant(Timber.DebugTree())
        }
    }

    /**
     * Sends to every logger sink whose minimum level allows Debug; Timber is not involved. A null
     * tag is passed for the service notification messages.
     */
    private fun logDebug(message: String, tag: String? = TAG) {
        Logger.sinks.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(tag, message, null) }
    }

    /**
     * Suspends until the Room exists and returns null when no remote participant has joined;
     * "first" follows the map's iteration order.
     */
    suspend fun firstRemoteParticipant() =
        awaitRoom().remoteParticipants.values.firstOrNull()

    /**
     * The flag is raised before the token request, so the status reads Connecting during the fetch
     * as well. On success, connectRoom clears it; on failure, it is cleared below. The user id is
     * null when the stored credential is not a UserCredential.
     */
    suspend fun getTokenAndConnect() {
        connectionFlag.update { true }
        logDebug("getTokenAndConnect - get token")
        val conversationId = state.value.conversationId
        val settings = buildSessionConfig(
            currentConfig(),
            (accountSessionStore.getCredential() as? UserCredential)?.userId,
        )
        val result = voiceRepository.getToken(settings, conversationId?.id)
        if (result is Success) {
            val response = result.value
            logEventWithParams(AnalyticsEvent.VOICE_MODE_STARTED_WITH_TOKEN)
            val token = response.token
            val requestId = response.requestId
            // A missing request id is stored as an empty string, so logEvent still has a string to
            // attach as token_request_id.
            updateState { it.copy(tokenRequestId = requestId ?: "", token = token) }
            logDebug("getTokenAndConnect - connect room")
            connectRoom(token)
        }
        val error = (result as? Failure)?.throwable
        if (error != null) {
            // Passing null retries makes reportConnectError leave out the retries and final keys.
            reportConnectError(error, "get_token", null)
            updateState {
                it.copy(timingStats = it.timingStats.copy(gotToken = System.currentTimeMillis()))
            }
            connectionFlag.update { false }
        }
    }

    /**
     * Compares identities only, so any participant object whose identity matches the local one
     * counts as local.
     */
    private suspend fun isLocalParticipant(participant: io.livekit.android.room.participant.Participant): Boolean {
        val identity = participant.identity
        return identity == awaitRoom().localParticipant.identity
    }

    /**
     * Returns without a change when no settings can be built or the send fails, for example when
     * not Connected. The microphone is unmuted only after the settings were sent.
     */
    suspend fun applySessionSettings() {
        val settings = buildSessionConfig(
            currentConfig(),
            (accountSessionStore.getCredential() as? UserCredential)?.userId,
        ) ?: return
        if (sendSessionSettings(settings).isFailure) return
        setMicrophoneMuted(false)
    }

    private suspend fun loadConfig() {
        val config = voiceRepository.loadVoiceConfig()
        updateState { it.copy(config = config) }
        if (currentConfig().remoteConfig.enabled) {
            // collect doesn't return while the stream keeps emitting, so this coroutine stays
            // suspended and calls connect for every conversation event.
            chatStream.events.collect { connect() }
        }
    }

    override fun onSettingsToggled() {
        logDebug("onSettingsToggled")
        updateState { it.copy(settingsVisible = !it.settingsVisible) }
    }

    override fun toggleCamera(enabled: Boolean?) {
        // A null argument toggles the current cameraOn. State is set before the track is
        // published, so the UI shows the choice at once.
        val value = enabled ?: !state.value.cameraOn
        setCameraEnabled(value)
        scope.launch {
            if (value) videoTrackManager.publish(awaitRoom()) else videoTrackManager.unpublish(awaitRoom())
            // The agent is told whether to look (session.update enable_vision).
            VisionSessionUpdateContinuation(this@DefaultGrokVoiceController, value)()
        }
    }

    override fun onSpeakerMuteUpdate(muted: Boolean) {
        // The deafen event is logged for both mute and unmute.
        logEventWithParams(AnalyticsEvent.VOICE_MODE_DEAFENED)
        scope.launch(block = ApplyVolumeCoroutine(this, muted))
    }

    override fun onMicrophoneMuteUpdate(muted: Boolean) {
        logEventWithParams(AnalyticsEvent.VOICE_MODE_MUTED)
        scope.launch { setMicrophoneMuted(muted) }
    }

    override fun modeConfig(): CameraApi = cameraApi

    override fun connect() {
        logDebug("connect")
        // Checked before launching, so nothing is scheduled while the remote config is disabled.
        if (!currentConfig().remoteConfig.enabled) return
        scope.launch { ConnectVoiceCoroutine(this@DefaultGrokVoiceController).run() }
    }

    override fun disconnect(source: NotificationKind) {
        logDebug("disconnect from source: $source")
        pingManager.onDisconnect(source)
        val startTime = state.value.timingStats.startTime
        // Elapsed milliseconds since startTime, or null when startTime is 0. For example,
        // startTime 1000 and now 4500 give 3500.0. The metric is tracked before the disconnect is
        // launched.
        val duration = if (startTime == 0L) null else (System.currentTimeMillis() - startTime).toDouble()
        analytics.track(AnalyticsEvent.UA_VOICE_MS, value = duration)
        scope.launch { stopServiceAndDisconnect() }
    }

    override fun trackEvent(event: AnalyticsEvent) = logEventWithParams(event)

    override fun onVoiceSelected(voice: VoiceInfo) {
        logDebug("onVoiceSelected $voice")
        // The setting-change event is sent before the selection coroutine runs.
        reportSettingChanged("voice_update", "voice" to voice.id.value)
        scope.launch(block = SelectVoiceCoroutine(this, voice))
    }

    override fun onStop() {
        logDebug("stop")
        // While not Disconnected, the state is marked as backgrounded and the notification is
        // refreshed to say so. In either branch the disconnect goes to reconnectHandler rather
        // than running now; onResume calls reconnectHandler.cancel.
        if (getConnectionState() != ConnectionStatus.Disconnected) {
            updateState { it.copy(inBackground = true) }
            updateForegroundService(false)
            reconnectHandler.schedule { scope.launch { stopServiceAndDisconnect() } }
        } else {
            reconnectHandler.schedule { scope.launch { stopServiceAndDisconnect() } }
        }
    }

    override fun selectPersonality(personality: Personality) {
        reportSettingChanged("personality_update", "personality" to personality.id.value)
        scope.launch { PersonalitySelectionContinuation(this@DefaultGrokVoiceController, personality)() }
    }

    override fun onResume() {
        logDebug("resume")
        reconnectHandler.cancel()
        updateState { it.copy(inBackground = false) }
        updateForegroundService(false)
        // Reapplies the stored mute flag to the room, which does nothing unless the state is
        // Connected.
        scope.launch { setMicrophoneMuted(state.value.microphoneMuted) }
    }

    suspend fun setMicrophoneMuted(muted: Boolean) {
        // Only a Connected session touches the room. Once past this check, the finally block
        // refreshes the notification on every path, including errors.
        if (getConnectionState() != ConnectionStatus.Connected) {
            logDebug("Skipping microphone mute operation - not connected. State: ${getConnectionState()}")
            return
        }
        try {
            // The room's flag means "enabled", so it is the inverse of muted.
            awaitRoom().localParticipant.setMicrophoneEnabled(!muted)
            updateState { it.copy(microphoneMuted = muted) }
        } catch (error: TrackException) {
            reportError(error, "Error muting microphone muted:$muted")
            updateState { it.copy(microphoneMuted = true) }
        } catch (error: AssertionError) {
            reportError(error, "Error muting microphone muted:$muted")
            updateState { it.copy(microphoneMuted = false) }
        } finally {
            updateForegroundService(false)
        }
    }

    suspend fun sendSessionSettings(settings: SessionUpdate): Result<Unit> {
        // Fails fast with IllegalStateException rather than waiting for a room that isn't up.
        if (getConnectionState() != ConnectionStatus.Connected) {
            return Result.failure(IllegalStateException("Not connected"))
        }
        return awaitRoom().sendSessionUpdate(settings)
    }

    fun setCameraEnabled(enabled: Boolean) {
        // Changes state only; toggleCamera is what publishes or unpublishes the video track.
        updateState { it.copy(cameraOn = enabled) }
    }

    suspend fun stopServiceAndDisconnect() {
        // The service is stopped first on every path. With MissingPermission, the state is set to
        // Disconnected without touching the room, and the return inside withLock still releases
        // the lock.
        connectMutex.withLock {
            serviceLauncher.stopService()
            if (getConnectionState() == ConnectionStatus.MissingPermission) {
                updateState { it.copy(connectionState = ConnectionStatus.Disconnected) }
                return
            }
            // This may be the call that creates the Room. Camera state is cleared only when a
            // disconnect is actually needed.
            val room = awaitRoom()
            val roomConnectionState = room.state
            logDebug("stopServiceAndDisconnect, room connection state: $roomConnectionState")
            if (roomConnectionState != Room.State.DISCONNECTED) {
                setCameraEnabled(false)
                room.disconnect()
            }
        }
    }

    /**
     * Returns early when Disconnected or when notifications may not be posted. The start time
     * shown is the connected timestamp when it is above 0, otherwise startTime: for example,
     * connected 0 and startTime 1200 give 1200.
     */
    fun updateForegroundService(startService: Boolean) {
        if (getConnectionState() == ConnectionStatus.Disconnected) return
        if (!permissionChecker.hasPermission(Permission.POST_NOTIFICATIONS)) return
        val currentState = state.value
        val params = ServiceNotificationParams(
            currentState.microphoneMuted,
            getConnectionState() == ConnectionStatus.Connected,
            currentState.timingStats.connected.let { time ->
                if (time <= 0L) currentState.timingStats.startTime else time
            },
            !currentState.inBackground,
        )
        when {
            startService -> {
                logDebug(
                    "GrokVoiceService - Starting Grok Voice Service (appInForeground: ${params.appInForeground})",
                    tag = null,
                )
                GrokVoiceService.startService(
                    serviceLauncher.context,
                    params.muted,
                    params.connected,
                    params.started,
                    params.appInForeground,
                )
            }

            else -> {
                logDebug(
                    "GrokVoiceService - Updating notification (appInForeground: ${params.appInForeground})",
                    tag = null,
                )
                GrokVoiceService.updateNotification(
                    serviceLauncher.context,
                    params.muted,
                    params.connected,
                    params.started,
                    params.appInForeground,
                )
            }
        }
    }

    /**
     * StateFlow.update may run transform more than once when updates race, so transforms must be
     * pure copies.
     */
    fun updateState(transform: (State) -> State) {
        state.update(transform)
    }

    /**
     * Each attempt first stops the service and disconnects, so connect starts from a disconnected
     * room. Trace: attempt 0 fails, is reported with retries 0, and is followed by a backoff
     * delay; attempt 1 succeeds, records the room and logs retries "1". If both attempts fail,
     * result holds the second failure and the room is disconnected again.
     */
    suspend fun connectRoom(token: String) {
        logDebug("connectRoom")
        val room = awaitRoom()
        val backoff = RetryBackoff()
        val attempts = 2
        var result: Result<Nothing?>? = null
        for (attempt in 0 until attempts) {
            logDebug("stop service and disconnect before connecting room")
            stopServiceAndDisconnect()
            val attemptResult = runSuspendCatching(EmptyCoroutineContext) {
                room.connect(currentConfig().remoteConfig.livekitServerUrl, token)
                null
            }
            result = attemptResult
            val error = attemptResult.exceptionOrNull()
            if (error != null) {
                reportConnectError(error, "connect_room", attempt)
            }
            if (attemptResult.isSuccess) {
                // Stores the token and stamps roomConnect with the current time.
                updateState { it.withRoomId(token) }
                logEventWithParams(AnalyticsEvent.VOICE_MODE_CONNECTED, "retries" to attempt.toString())
                break
            }
            // Wait before the next attempt; the last attempt has no delay.
            if (attempt < attempts - 1) {
                delay(backoff.nextDelayMillis())
            }
        }
        // The flag is cleared on success and on failure alike, which ends the Connecting state set
        // in getTokenAndConnect.
        connectionFlag.update { false }
        if (result?.isFailure == true) {
            stopServiceAndDisconnect()
        }
    }

    fun getConnectionState(): ConnectionStatus = state.value.connectionState

    /**
     * Every room access goes through here, so the first caller starts the lazy room creation.
     */
    suspend fun awaitRoom(): Room = deferredRoom.await()

    fun currentConfig() = state.value.config

    fun reportConnectError(throwable: Throwable, step: String, retries: Int?) {
        // Host-resolution failures are dropped entirely: nothing is logged and no analytics event
        // is sent.
        if (throwable is UnknownHostException) {
            return
        }

        val grpcStatus = (throwable as? GrpcException)?.grpcStatus
        val logMessage = "Connection error. Retry attempt: $retries."
        val loggedError = LoggedException(Logger.format(TAG, logMessage), throwable)
        Logger.sinks.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, loggedError, logMessage) }
        val params = buildMap {
            put("error", throwable.message.toString())
            put("step", step)

            if (retries != null) {
                put("retries", retries.toString())
                // connectRoom numbers its two attempts 0 and 1, so 1 marks the last one. A null
                // message is recorded as the string "null".
                put("final", (retries == 1).toString())
            }

            if (grpcStatus != null) put("grpc_status", grpcStatus.name)
        }
        logEvent(AnalyticsEvent.VOICE_MODE_CONNECT_ERROR, params)
    }

    /**
     * Sends analytics only; unlike reportConnectError, it writes nothing to the logger sinks.
     */
    fun reportError(error: Throwable, message: String) {
        val params = mapOf(
            "readableDescription" to message,
            "error" to error.message.toString(),
        )

        logEvent(AnalyticsEvent.VOICE_MODE_ERROR, params)
    }

    /**
     * token_request_id is added after the caller's entries, so it overrides a caller key with the
     * same name.
     */
    fun logEvent(event: AnalyticsEvent, map: Map<String, String>) {
        val requestId = state.value.tokenRequestId
        val params = buildMap {
            putAll(map)
            put("token_request_id", requestId)
        }
        analytics.track(event, params)
    }

    fun reportSettingChanged(settingType: String, vararg pairs: Pair<String, String>) {
        // Caller pairs are added after setting_type and would replace it if one used that key.
        val params = buildMap {
            put("setting_type", settingType)
            putAll(pairs)
        }
        logEvent(AnalyticsEvent.VOICE_MODE_CHANGED_SETTING, params)
    }

    fun logEventWithParams(event: AnalyticsEvent, vararg pairs: Pair<String, String>) {
        // With duplicate keys, mapOf keeps the last pair's value.
        val map = when (pairs.size) {
            0 -> emptyMap()
            1 -> mapOf(pairs[0].first to pairs[0].second)
            else -> mapOf(*pairs)
        }
        logEvent(event, map)
    }

    companion object {
        private const val TAG = "DefaultGrokVoiceController"

        /** Whether the camera service lists a camera; one it can't be asked counts as none. */
        private fun Context.hasCamera(): Boolean = try {
            (getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.isNotEmpty()
        } catch (e: CameraAccessException) {
            // Failures are logged at info level and the method returns false.
            Logger.i { "Camera not available: $e" }
            false
        } catch (e: AssertionError) {
            Logger.i { "Camera not available: $e" }
            false
        }

        /**
         * Sets token to the given string and stamps roomConnect with the current wall-clock time;
         * connectRoom calls it after a successful connect.
         */
        @VisibleForTesting
        internal fun State.withRoomId(roomId: String): State {
            return copy(
                token = roomId,
                timingStats = this.timingStats.copy(roomConnect = System.currentTimeMillis()),
            )
        }
    }
}
