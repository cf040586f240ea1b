/*
 * ChatGrpc answers gRPC calls in memory and records every request, and ChatFixture wires the model
 * repository's dependencies over it. Anonymous sign-in and GetModels get fixed answers; every
 * other unary path goes to unary, and streaming calls go to streaming. By default both throw with
 * the path. ChatFixture signs in and builds its repository through clients over grpc, while its
 * AuthFixture only supplies the context, store and analytics. Feature config stays offline because
 * the data gateway's fetch always throws.
 */
package testing

import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.core.GrokConfigManager
import app.core.GrokModelRepository
import app.core.GrokModelRepositoryFactory
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import anonuser.CreateAnonUserResponse
import anonuser.CreateChallengeResponse
import chat.ActiveConversationState
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.ResponseBody
import okio.ByteString.Companion.encodeUtf8
import pellevo.GetModelsResponse
import pellevo.ModelDescription
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A gRPC transport for the chat tests: unary calls and anonymous sign-in are answered by [unary]; a streaming call
 * gets the chunks [streaming] returns for its (single) request. GetModels answers two models, "grok-4" the anonymous and paid default, "grok-3" the free one.
 */
class ChatGrpc(
    private val unary: (path: String, request: Any) -> Any = { path, _ -> error(path) },
    private val streaming: (path: String, request: Any) -> List<Any> = { path, _ -> error(path) },
) : GrpcClient() {
    // Every request of every call, including the sign-in ones, in the order received.
    val requests = mutableListOf<Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <S : Any, R : Any> newCall(method: GrpcMethod<S, R>): GrpcCall<S, R> = GrpcCall { request: S ->
        requests += request
        // Matched on the full method path. The cast to R is unchecked, so an answer of the wrong
        // type fails only where the caller uses it.
        when (method.path) {
            "/selbetra.AuthFrontend/CreateAnonUser" -> CreateAnonUserResponse("anon-1")
            "/selbetra.AuthFrontend/CreateAnonUserChallenge" -> CreateChallengeResponse("c".encodeUtf8(), null)
            "/pellevo.Models/GetModels" -> GetModelsResponse(
                models = listOf(ModelDescription(model_id = "grok-3", name = "Grok 3"), ModelDescription(model_id = "grok-4", name = "Grok 4")),
                default_free_model = "grok-3",
                default_anon_model = "grok-4",
                default_pro_model = "grok-4",
            )
            else -> unary(method.path, request)
        } as R
    }

    // Reads exactly one request, sends every chunk and then closes the response channel, which
    // ends the caller's collection.
    @Suppress("UNCHECKED_CAST")
    override fun <S : Any, R : Any> newStreamingCall(method: GrpcMethod<S, R>): GrpcStreamingCall<S, R> =
        GrpcStreamingCall { requestChannel, responseChannel ->
            val request = requestChannel.receive()
            requests += request
            streaming(method.path, request).forEach { responseChannel.send(it as R) }
            responseChannel.close()
        }
}

/** The user graph's pieces the chat jobs use, as AppComponent2 wires them, over [grpc]; Statsig runs offline. */
class ChatFixture(val grpc: ChatGrpc) {
    /**
     * Its client throws with the path on any call, so it only supplies the context, store and
     * analytics.
     */
    val auth = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
    val context = auth.context
    /**
     * With a SupervisorJob, one failing child does not cancel the scope the stores and the
     * repository share.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A registry of its own over grpc, separate from the AuthFixture's, for sign-in and the
     * repository's calls.
     */
    val clients = ClientRegistry(DoubleCheck.lazy(InstanceFactory.create<GrpcClient>(grpc)))
    val features: FeatureConfigRepositoryImpl
    /**
     * Keyed by the same user id that CreateAnonUser answers, "anon-1".
     */
    val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, scope, context, GrokUserId("anon-1"))

    init {
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(context, scope, EmptyCoroutineContext))
        // Every fetch throws, so feature config never comes from the network.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        features = FeatureConfigRepositoryImpl(
            StatsigManager(context as Application, scope),
            DataGatewayService(configStore, DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext), auth.store, scope),
        )
    }

    /**
     * Same cycle as in AuthFixture: properties and init blocks run in source order, so the service
     * is made first and the next init block assigns the generator it reads.
     */
    lateinit var generator: AnonCredentialsGenerator
    private val authService = AuthServiceImpl(clients, auth.analytics, { generator }, auth.store, Dispatchers.IO)

    init {
        generator = AnonCredentialsGenerator(context, auth.store, auth.analytics, authService, Dispatchers.Unconfined, Dispatchers.IO)
    }

    /**
     * Returns a new repository on each call over the fixture's shared store, features, clients,
     * generator and prefs; only the conversation state and config manager are new.
     */
    fun modelRepository(): GrokModelRepository = GrokModelRepositoryFactory.newInstance(
        auth.store, features, clients, generator, ActiveConversationState(), auth.analytics,
        GrokConfigManager(auth.store, features), prefs, scope, Dispatchers.IO,
    )
}
