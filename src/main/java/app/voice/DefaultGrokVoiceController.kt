package app.voice

import ai.x.grok.voice.service.GrokVoiceService
import android.content.Context
import androidx.annotation.VisibleForTesting
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.camera.ModeConfig
import app.coroutines.suspendRunCatching
import app.device.isTablet
import app.lists.ConfigBuilder
import app.logging.LogLevel
import app.logging.LogRegistry
import app.logging.LoggedError
import app.permission.Permission
import app.permission.PermissionChecker
import app.reconnect.ReconnectHandler
import app.result.Success
import app.retry.Backoff
import app.roomstate.RoomStateHolder
import app.service.ServiceLauncher
import app.voice2.PingManager
import app.session.RoomSettingsSender
import app.voice2.VideoTrackManager
import app.task2.PermissionUtil
import app.user.SignedInAccount
import app.util.currentAccount
import app.voice.token.VoiceRepository
import chat.ChatStream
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class DefaultGrokVoiceController(
    private val context: Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    private val roomManager: VoiceRepository,
    private val voiceRepository: ConfigBuilder,
    private val chatStream: ChatStream,
    private val accountSessionStore: AccountSessionStore,
    private val serviceLauncher: ServiceLauncher,
    private val voiceConfig: ModeConfig,
    private val sessionHolder: VideoTrackManager,
    private val connector: PingManager,
    private val audioPipeline: xg.c_2,
    private val permissionChecker: PermissionChecker,
) : CameraController {

    private val scope = applicationScope + ioDispatcher

    override val state = MutableStateFlow(
        EnterUsernameData(isTablet = context.isTablet()),
    )
    /**
     * The room is created lazily on first awaitRoom and then shared: every later call gets the
     * same instance, and a failure in createRoom is rethrown to every waiter.
     */
    private val tokenFetcher: Deferred<Xe.I0_2> = scope.async(start = CoroutineStart.LAZY) {
        sessionHolder.createRoom()
    }
    private val roomState = RoomStateHolder(scope)
    private val reconnectHandler = ReconnectHandler(scope)
    private val connectMutex = Mutex()
    private val connectionFlag = MutableStateFlow(false)

    init {
        logDebug("init block")
        initializeTimber()
        scope.launch { loadConfig() }
    }

    private fun initializeTimber() {
        lf.i_2.a = lf.j_2.DEBUG
        // Plant a debug tree only once.
        if (Timber.forest().none { it is Timber.DebugTree }) {
            Timber.plant(Timber.DebugTree())
        }
    }

    private fun logDebug(message: String, tag: String? = TAG) {
        // Messages go only to sinks whose level is at or below Debug.
        LogRegistry.sinks.values
            .filter { it.level <= LogLevel.Debug }
            .forEach { it.debug(tag, message, null) }
    }

    private suspend fun firstRemoteParticipant() =
        awaitRoom().n().values.firstOrNull()

    private suspend fun getTokenAndConnect() {
        connectionFlag.update { true }
        logDebug("getTokenAndConnect - get token")
        val conversationId = state.value.conversationId
        val settings = buildSessionSettings(
            currentConfig(),
            (accountSessionStore.currentAccount() as? SignedInAccount)?.userId,
        )
        val result = roomManager.getToken(settings, conversationId)
        // Success and failure are checked independently rather than with an else. On success
        // errorOrNull is expected to be null, so only the first block runs.
        if (result is Success) {
            val response = result.value
            logEventWithParams(AnalyticsEvent.VOICE_MODE_STARTED_WITH_TOKEN)
            val token = response.token
            val requestId = response.requestId
            updateState { it.copy(requestId = requestId, roomId = token) }
            logDebug("getTokenAndConnect - connect room")
            connectRoom(token)
        }
        val error = result.errorOrNull()
        if (error != null) {
            reportConnectError(error, "get_token", null)
            updateState {
                it.copy(timing = it.timing.copy(tokenErrorTime = System.currentTimeMillis()))
            }
            // The flag is only reset here on token failure. On success connectRoom resets it after
            // its attempts.
            connectionFlag.update { false }
        }
    }

    private suspend fun isLocalParticipant(participant: app.loader.Z_2): Boolean {
        val identity = participant.b()
        return identity == awaitRoom().i().b()
    }

    private suspend fun applySessionSettings() {
        val settings = buildSessionSettings(
            currentConfig(),
            (accountSessionStore.currentAccount() as? SignedInAccount)?.userId,
        ) ?: return
        // The session settings must be delivered before the mic is unmuted. Any failure, including
        // not being connected, stops here and leaves mute unchanged.
        if (sendSessionSettings(settings).isFailure) return
        (awaitRoom().h() as Se.k_2).b()
        setMicrophoneMuted(false)
    }

    private suspend fun loadConfig() {
        val config = roomManager.fetchConfig()
        updateState { it.copy(config = config) }
        if (currentConfig().voiceMode.enabled) {
            // collect never returns while the stream is open, so this coroutine stays suspended
            // for the life of the scope. Each chat event starts a new connect.
            chatStream.events.collect { connect() }
        }
    }

    override fun onSettingsToggled() {
        logDebug("onSettingsToggled")
        updateState { it.copy(settingsOpen = !it.settingsOpen) }
    }

    override fun toggleCamera(enabled: Boolean?) {
        val value = enabled ?: !state.value.cameraEnabled
        setCameraEnabled(value)
        scope.launch { sessionHolder.setCameraEnabled(value) }
    }

    override fun setDeafened(deafened: Boolean) {
        logEventWithParams(AnalyticsEvent.VOICE_MODE_DEAFENED)
        scope.launch { updateState { it.copy(deafened = deafened) } }
    }

    override fun setMuted(muted: Boolean) {
        logEventWithParams(AnalyticsEvent.VOICE_MODE_MUTED)
        scope.launch { setMicrophoneMuted(muted) }
    }

    override fun modeConfig(): ModeConfig = voiceConfig

    override fun connect() {
        logDebug("connect")
        if (!currentConfig().voiceMode.enabled) return
        scope.launch { getTokenAndConnect() }
    }

    override fun disconnect(source: NotificationKind) {
        logDebug("disconnect from source: $source")
        connector.onDisconnect(source)
        val startTime = state.value.timing.startTime
        // A start time of 0 means timing never started, so the duration is sent as null instead of
        // a value measured from the epoch.
        val duration = if (startTime == 0L) null else (System.currentTimeMillis() - startTime).toDouble()
        analytics.logEvent(AnalyticsEvent.UA_VOICE_MS, value = duration)
        scope.launch { stopServiceAndDisconnect() }
    }

    override fun trackEvent(event: AnalyticsEvent) = logEventWithParams(event)

    override fun selectVoice(voice: VoiceOption) {
        logDebug("onVoiceSelected $voice")
        reportSettingChanged("voice_update", "voice" to voice.id)
        scope.launch { applySessionSettings() }
    }

    override fun onStop() {
        logDebug("stop")
        // Both branches schedule the same delayed teardown. Only a live connection also gets
        // background tracking, the stopping flag and a notification refresh.
        if (getConnectionState() != ConnectionStatus.Disconnected) {
            analytics.trackBackgrounded(true)
            updateState { it.copy(stopping = true) }
            updateForegroundService(false)
            reconnectHandler.schedule { scope.launch { stopServiceAndDisconnect() } }
        } else {
            reconnectHandler.schedule { scope.launch { stopServiceAndDisconnect() } }
        }
    }

    override fun selectPersonality(personality: PersonalityId) {
        reportSettingChanged("personality_update", "personality" to personality.id)
        scope.launch { applySessionSettings() }
    }

    override fun onResume() {
        logDebug("resume")
        // Resuming cancels the teardown scheduled by onStop, so returning quickly keeps the room
        // connected.
        reconnectHandler.cancel()
        analytics.trackForegrounded(true)
        updateState { it.copy(stopping = false) }
        updateForegroundService(false)
        // The stored mute state is reapplied to the room track on resume. It is skipped when not
        // connected.
        scope.launch { setMicrophoneMuted(state.value.muted) }
    }

    suspend fun setMicrophoneMuted(muted: Boolean) {
        // Mute changes made while not connected are ignored entirely, and the stored muted value
        // keeps its old state.
        if (getConnectionState() != ConnectionStatus.Connected) {
            logDebug("Skipping microphone mute operation - not connected. State: ${getConnectionState()}")
            return
        }
        try {
            awaitRoom().i().F(!muted)
            updateState { it.copy(muted = muted) }
        } catch (error: ff.K) {
            reportError(error, "Error muting microphone muted:$muted")
            updateState { it.copy(muted = true) }
        } catch (error: AssertionError) {
            reportError(error, "Error muting microphone muted:$muted")
            updateState { it.copy(muted = false) }
        } finally {
            updateForegroundService(false)
        }
    }

    suspend fun sendSessionSettings(settings: SessionSettings): Result<Unit> {
        if (getConnectionState() != ConnectionStatus.Connected) {
            return Result.failure(IllegalStateException("Not connected"))
        }
        return RoomSettingsSender.send(awaitRoom(), settings)
    }

    fun setCameraEnabled(enabled: Boolean) {
        updateState { it.copy(cameraEnabled = enabled) }
    }

    suspend fun stopServiceAndDisconnect() {
        // The mutex serialises teardown between connectRoom's retries and
        // disconnect/onStop/background requests, so two disconnects never interleave with a
        // connect.
        connectMutex.withLock {
            serviceLauncher.stopService()
            // In the missing-permission state no room is touched. The status is just reset so
            // later checks see Disconnected.
            if (getConnectionState() == ConnectionStatus.MissingPermission) {
                updateState { it.copy(status = ConnectionStatus.Disconnected) }
                return
            }
            val room = awaitRoom()
            val roomConnectionState = room.o()
            logDebug("stopServiceAndDisconnect, room connection state: $roomConnectionState")
            // Camera is turned off before leaving so the state no longer claims an active camera
            // once the room is gone.
            if (roomConnectionState != Xe.w0_2.DISCONNECTED) {
                setCameraEnabled(false)
                room.g()
            }
        }
    }

    fun updateForegroundService(startService: Boolean) {
        if (getConnectionState() == ConnectionStatus.Disconnected) return
        // Without notification permission the service is neither started nor updated, though the
        // connection continues.
        if (!PermissionUtil.allGranted(permissionChecker, arrayOf(Permission.POST_NOTIFICATIONS))) return
        val currentState = state.value
        val params = ServiceNotificationParams(
            isMuted = currentState.muted,
            isConnected = getConnectionState() == ConnectionStatus.Connected,
            startTime = currentState.timing.timerStartTime.let { time ->
                if (time <= 0L) currentState.timing.startTime else time
            },
            isAppInForeground = !currentState.stopping,
        )
        when {
            startService -> {
                logDebug(
                    "GrokVoiceService - Starting Grok Voice Service (appInForeground: ${params.isAppInForeground})",
                    tag = null,
                )
                GrokVoiceService.startService(
                    serviceLauncher.context,
                    params.isMuted,
                    params.isConnected,
                    params.startTime,
                    params.isAppInForeground,
                )
            }

            else -> {
                logDebug(
                    "GrokVoiceService - Updating notification (appInForeground: ${params.isAppInForeground})",
                    tag = null,
                )
                GrokVoiceService.updateNotification(
                    serviceLauncher.context,
                    params.isMuted,
                    params.isConnected,
                    params.startTime,
                    params.isAppInForeground,
                )
            }
        }
    }

    fun updateState(transform: (EnterUsernameData) -> EnterUsernameData) {
        state.update(transform)
    }

    suspend fun connectRoom(token: String) {
        logDebug("connectRoom $token")
        val room = awaitRoom()
        val backoff = Backoff()
        val attempts = 2
        var result: Result<Nothing?>? = null
        for (attempt in 0 until attempts) {
            logDebug("stop service and disconnect before connecting room")
            // Every attempt, including the first, tears down any existing room connection through
            // the same mutex, so a retry never calls connect on a room that is still connected
            // from the failed attempt.
            stopServiceAndDisconnect()
            val attemptResult = suspendRunCatching(EmptyCoroutineContext) {
                sessionHolder.connect(room, token)
                null
            }
            result = attemptResult
            val error = attemptResult.exceptionOrNull()
            if (error != null) {
                reportConnectError(error, "connect_room", attempt)
            }
            if (attemptResult.isSuccess) {
                updateState { it.withRoomId(token) }
                logEventWithParams(AnalyticsEvent.VOICE_MODE_CONNECTED, "retries" to attempt.toString())
                break
            }
            // Wait before the next attempt; the last attempt has no delay.
            if (attempt < attempts - 1) {
                delay(backoff.nextDelay())
            }
        }
        // The flag is cleared whether connecting succeeded or failed. Success leaves it to the
        // room state to report being connected.
        connectionFlag.update { false }
        // After a failure on both attempts, the service is stopped and the room left disconnected.
        // A null result cannot occur here because the loop always runs at least once.
        if (result?.isFailure == true) {
            stopServiceAndDisconnect()
        }
    }

    fun getConnectionState(): ConnectionStatus = state.value.status

    suspend fun awaitRoom(): Xe.I0_2 = tokenFetcher.await()

    fun currentConfig() = state.value.config

    fun reportConnectError(throwable: Throwable, step: String, retries: Int?) {
        // Unknown-host failures are dropped before any logging or analytics, so a device that is
        // offline never reports a connect error.
        if (throwable is UnknownHostException) {
            return
        }

        val grpcStatus = (throwable as? GrpcException)?.grpcStatus
        val logMessage = "Connection error. Retry attempt: $retries."
        val loggedError = LoggedError(LogRegistry.format(TAG, logMessage), throwable)
        LogRegistry.sinks.values
            .filter { it.level <= LogLevel.Error }
            .forEach { it.error(TAG, loggedError, logMessage) }
        val params = buildMap {
            // Kotlin's toString on a null message yields the text "null", so the map always gets
            // an "error" entry even when the throwable has no message.
            put("error", throwable.message.toString())
            put("step", step)

            if (retries != null) {
                put("retries", retries.toString())
                // This is only correct while connectRoom makes exactly two attempts: attempt index
                // 1 is then the last one. Raising the attempt count would require changing this
                // comparison too.
                put("final", (retries == 1).toString())
            }

            if (grpcStatus != null) put("grpc_status", grpcStatus.name)
        }
        logEvent(AnalyticsEvent.VOICE_MODE_CONNECT_ERROR, params)
    }

    fun reportError(error: Throwable, message: String) {
        val params = mapOf(
            "readableDescription" to message,
            "error" to error.message.toString(),
        )

        logEvent(AnalyticsEvent.VOICE_MODE_ERROR, params)
    }

    fun logEvent(event: AnalyticsEvent, map: Map<String, String>) {
        val requestId = state.value.requestId
        val params = buildMap {
            putAll(map)
            // Every analytics event carries the current token request id, and it overrides any
            // caller entry with the same key.
            put("token_request_id", requestId)
        }
        analytics.logEvent(event, params)
    }

    fun reportSettingChanged(settingType: String, vararg pairs: Pair<String, String>) {
        val params = buildMap {
            put("setting_type", settingType)
            // Caller pairs are added after setting_type and can overwrite it.
            putAll(pairs)
        }
        logEvent(AnalyticsEvent.VOICE_MODE_CHANGED_SETTING, params)
    }

    fun logEventWithParams(event: AnalyticsEvent, vararg pairs: Pair<String, String>) {
        // Duplicate keys in pairs keep the last value.
        val map = when (pairs.size) {
            0 -> emptyMap()
            1 -> mapOf(pairs[0].first to pairs[0].second)
            else -> mapOf(*pairs)
        }
        logEvent(event, map)
    }

    companion object {
        private const val TAG = "DefaultGrokVoiceController"

        @VisibleForTesting
        internal fun EnterUsernameData.withRoomId(roomId: String): EnterUsernameData {
            return copy(
                roomId = roomId,
                timing = this.timing.copy(roomConnectionTime = System.currentTimeMillis()),
            )
        }
    }
}
