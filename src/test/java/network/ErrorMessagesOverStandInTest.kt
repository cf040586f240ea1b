package network

import ai.x.grok.R
import android.content.Context
import api.ApiServiceProvider
import app.analytics.FeatureConfigRepositoryFactory
import app.analytics.StatsigManager
import app.auth.client.GrokGrpcCallCoroutine
import app.di.SdkInfo
import app.grok.HeaderInterceptorProvider
import app.providers.IoContextProvider
import app.result.Failure
import app.result.Success
import dagger.internal.InstanceFactory
import datagateway.ConfigStoreProvider
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import datagateway.DataStoreProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseRequest
import pellevo.CreateConversationAndRespondRequest
import testing.StandInGraph

/** The stand-in's errors for a chat message (unknown conversation, rejected prompt, limit) as the app's user-facing messages. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessagesOverStandInTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun failedMessagesResolveToTheirUserFacingText() = runBlocking {
        // The feature config as the app graph builds it, left idle (a free user's errors never consult it).
        val idle = CoroutineScope(Job().apply { cancel() })
        val context: Context = graph.context
        val configStore = ConfigStoreProvider(DataStoreProvider(InstanceFactory.create(context) as InstanceFactory<Context>,
            InstanceFactory.create(idle) as InstanceFactory<CoroutineScope>, IoContextProvider())).get()
        val interceptor = DataGatewayInterceptor()
        val api = ApiServiceProvider(Provider { interceptor }, HeaderInterceptorProvider(Provider { Unit }, Provider { null })).get()
        val dataGateway = DataGatewayService(configStore, DataGatewayNetworkClient(configStore, api, interceptor, SdkInfo.DEFAULT, Dispatchers.IO), graph.store, idle)
        val featureConfig = FeatureConfigRepositoryFactory.newInstance(StatsigManager(graph.context as android.app.Application, idle), dataGateway)
        val resolver = ErrorMessageResolverFactory.provide(context, graph.store, featureConfig)

        val chat = graph.clients.chatClient()
        val first = GrokGrpcCallCoroutine(chat, graph.analytics, "create_conversation_and_respond", graph.generator,
            { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "hello")).toList()
        val conversationId = (first.first() as Success).value.conversation!!.conversation_id
        suspend fun failure(conversation: String, message: String) = (GrokGrpcCallCoroutine(chat, graph.analytics, "add_response",
            graph.generator, { AddResponse() }, this, AddResponseRequest(conversation_id = conversation, message = message)).toList().single() as Failure).throwable

        assertEquals(context.getString(R.string.grpc_error_not_found), resolver.resolveErrorMessage(failure("nope", "hi")))
        graph.standIn.rejectedWords += "forbidden"
        val rejected = failure(conversationId, "a forbidden thing")
        assertEquals(context.getString(R.string.grpc_error_general_grok_moderator), resolver.resolveErrorMessage(rejected))
        assertFalse(ErrorMessageResolver.isRetryable(rejected))
        graph.standIn.messageLimit = 1
        val limited = failure(conversationId, "once more")
        assertEquals(context.getString(R.string.grpc_error_ratelimited_free), resolver.resolveErrorMessage(limited))
        assertTrue(resolver.isQuotaExceeded(limited))
    }
}
