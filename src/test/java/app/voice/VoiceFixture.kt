/*
 * Assembles the voice dependency graph for unit tests on top of AuthFixture. Its gRPC handler
 * answers only the anonymous sign-up, challenge and CreateToken paths, and it records every token
 * request. The fields form a chain. The scope feeds the preferences, and the preferences feed the
 * age gate. Statsig and a data-gateway store whose network fetch always throws feed the feature
 * repository, and all of these feed VoiceRepository. start() has to be awaited first, because it
 * installs the session and the Statsig overrides. controller() then builds a
 * DefaultGrokVoiceController through VoiceComponentProvider from those same instances.
 */
package app.voice

import android.app.Application
import anonuser.CreateAnonUserResponse
import anonuser.CreateChallengeResponse
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.AnonCredentials
import app.camera4.CameraSessionFactory
import app.camera4.FrameConfigProvider
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import app.nordero.AgeGateManager
import app.nordero.AgeVerifier
import app.nordero.NordeRoRepository
import app.permission.PermissionChecker
import app.preferences.BooleanPreferenceDataStore
import app.providers.CoroutineContextHolder
import app.voice.token.VoiceRepository
import app.voice2.PingManager
import app.voice2.VideoTrackManagerProvider
import camera.FrameProcessorFactory
import camera.FrameProcessorProvider
import chat.ActiveConversationState
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.statsig.androidsdk.Statsig
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import grok.model.GrokUserId
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.ByteString.Companion.encodeUtf8
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import permissions.VoiceEnabledStoreProvider
import testing.AuthFixture
import testing.FakeGrpcClient
import userprofile.UserProfileStore
import voiceservice.MediaPickerProvider

/**
 * The voice graph as AppComponent2 wires it, over a fake gRPC transport (its CreateToken answers "room-token", NOT_FOUND
 * for a conversation id, or [tokenFailure]) and Statsig overrides for the remote configs.
 */
@OptIn(ExperimentalTime::class)
class VoiceFixture {
    /**
     * Each CreateToken request is appended before the failure checks run, so requests that end in
     * an error are still recorded.
     */
    val tokenRequests = mutableListOf<CreateTokenRequest>()
    /** When set, CreateToken fails with it. */
    @Volatile var tokenFailure: Throwable? = null
    /**
     * Paths are matched exactly; any other path reaches error(path), so an unexpected call fails
     * with its own path as the message.
     */
    val auth = AuthFixture(
        FakeGrpcClient { path, request ->
            when (path) {
                "/selbetra.AuthFrontend/CreateAnonUser" -> CreateAnonUserResponse("anon-1")
                "/selbetra.AuthFrontend/CreateAnonUserChallenge" -> CreateChallengeResponse("c".encodeUtf8(), null)
                "/pellevo.Livekit/CreateToken" -> {
                    tokenRequests += request as CreateTokenRequest
                    // tokenFailure is checked before the conversation id, so once it is set it is
                    // thrown even for requests that name a conversation.
                    tokenFailure?.let { throw it }
                    // Any request carrying a conversation_id is refused with NOT_FOUND, so only a
                    // request without one receives the room-token response with request id req-1.
                    if (request.conversation_id != null) throw GrpcException(GrpcStatus.NOT_FOUND, "no conversation")
                    CreateTokenResponse(token = "room-token", request_id = "req-1")
                }
                else -> error(path)
            }
        },
    )
    val errors = mutableListOf<Throwable>()
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and the handler collects
     * uncaught exceptions into errors instead of letting them escape, so a test can assert on them
     * afterwards.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> errors += e })
    /**
     * Preferences are keyed to anon-1, the same id the CreateAnonUser answer returns and start()
     * signs in with.
     */
    val preferences = UserPreferencesDataStoreFactory(Dispatchers.IO, scope, auth.context, GrokUserId("anon-1"))
    val ageGate = AgeGateManager(
        UserProfileStore(auth.clients, auth.generator, auth.analytics, auth.authService, auth.store, scope, Dispatchers.IO),
        AgeVerifier(),
        NordeRoRepository(preferences),
    )
    private val statsig = StatsigManager(auth.context as Application, scope)
    /**
     * The data-gateway API throws on every fetch, so the network path never yields a config body
     * and the feature repository is left with Statsig and the local store.
     */
    val features = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(auth.context, scope, EmptyCoroutineContext)).let { store ->
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        FeatureConfigRepositoryImpl(
            statsig,
            DataGatewayService(store, DataGatewayNetworkClient(store, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext), auth.store, scope),
        )
    }
    val repository = VoiceRepository(preferences, auth.clients, auth.generator, auth.analytics, GrokVoiceConfigLoader(features), ageGate, Dispatchers.IO)
    val activeConversation = ActiveConversationState()

    /** Signs in anonymously and sets the remote configs ([voiceConfig]: android_voice_config; [personalities], [voices]: voice_mode_config). */
    suspend fun start(
        voiceConfig: Map<String, Any> = mapOf("enabled" to true),
        personalities: List<Map<String, Any>> = emptyList(),
        voices: List<Map<String, Any>> = emptyList(),
    ) {
        // The credentials expire one hour after this call, long enough for a session started here
        // to stay valid for a whole test.
        auth.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        // Statsig's initialization is awaited so the overrides below are applied only to an
        // initialized client.
        statsig.initialization.await()
        Statsig.overrideConfig("android_voice_config", voiceConfig)
        // Personalities and voices live in one config, so both lists are written together, each as
        // an empty list when the caller passes none.
        Statsig.overrideConfig("voice_mode_config", mapOf("personalities" to personalities, "voices" to voices))
    }

    /** The session as AppComponent2 builds it. */
    internal fun controller(): DefaultGrokVoiceController {
        // One provider wraps the fixture's scope, so every component built below launches into the
        // scope whose exception handler fills errors.
        val scopeProvider = InstanceFactory.create(scope)
        // DoubleCheck memoizes the camera session, so CameraSessionFactory runs once per
        // controller() call and the same session reaches both VideoTrackManagerProvider and
        // VoiceComponentProvider.
        val camera = DoubleCheck.provider(
            CameraSessionFactory(
                VoiceEnabledStoreProvider(scopeProvider, InstanceFactory.create(BooleanPreferenceDataStore(preferences))),
                InstanceFactory.create(FrameProcessorFactory(FrameProcessorProvider())),
                FrameConfigProvider(InstanceFactory.create(features)),
                scopeProvider,
                CoroutineContextHolder(),
                InstanceFactory.create(auth.context),
            ),
        )
        // InstanceFactory wraps already-built objects, so the repository, activeConversation and
        // auth store the controller receives are the fixture's own instances. Each controller()
        // call builds a new provider graph, including a new memoized camera session.
        return VoiceComponentProvider(
            InstanceFactory.create(auth.context),
            scopeProvider,
            InstanceFactory.create(auth.analytics),
            InstanceFactory.create(repository),
            InstanceFactory.create(OkHttpClient()),
            InstanceFactory.create(activeConversation),
            InstanceFactory.create(auth.store),
            MediaPickerProvider(InstanceFactory.create(auth.context)),
            camera,
            VideoTrackManagerProvider(scopeProvider, camera),
            InstanceFactory.create(PingManager(auth.analytics, scope, repository)),
            InstanceFactory.create(PermissionChecker(auth.context)),
        ).get()
    }
}
