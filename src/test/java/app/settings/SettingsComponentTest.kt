/*
 * Builds the data-controls settings component over AuthFixture and a FakeGrpcClient that answers
 * each RPC path from in-memory lists, then drives it through its public methods. Events are
 * gathered by collectors launched on an Unconfined scope, and waitFor runs the main looper until a
 * condition holds, since the component works on the main dispatcher. One test checks that the
 * memory toggle uploads all three preferences and that deleting every conversation empties the
 * list and posts AllConversationsDeleted; the other checks that a failed account deletion leaves
 * the user's credential in place.
 */
package app.settings

import android.app.Application
import android.os.Looper
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.conversations.AllConversationsDeleted
import app.conversations.ConversationHistoryEvents
import app.di.SdkInfo
import app.providers.CoroutineContextHolder
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import datacontrols.DataControlsSettingsComponentFactoryDelegate
import datacontrols.DataControlsSettingsComponentFactoryImpl
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.NetworkApi
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pellevo.Conversation
import pellevo.DeleteConversationRequest
import pellevo.ListConversationsResponse
import pellevo.SetUserSettingsRequest
import pellevo.UserSettings
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class SettingsComponentTest {
    /**
     * Ids that ListConversations serves; DeleteConversation removes from this list, so an empty
     * list proves every id was deleted.
     */
    private val conversations = mutableListOf("c1", "c2")
    /**
     * The preferences map of each SetUserSettings request, in the order received.
     */
    private val uploads = mutableListOf<Map<String, *>>()
    private val fixture = AuthFixture(FakeGrpcClient { path, request ->
        when (path) {
            "/pellevo.Settings/GetUserSettings" -> UserSettings(enable_memory = false, exclude_from_training = true, allow_x_personalization = true)
            "/pellevo.Settings/SetUserSettings" -> { uploads += (request as SetUserSettingsRequest).preferences as Map<String, *>; UserSettings() }
            "/pellevo.Chat/ListConversations" -> ListConversationsResponse(conversations = conversations.map { Conversation(conversation_id = it) })
            "/pellevo.Chat/DeleteConversation" -> { conversations -= (request as DeleteConversationRequest).conversation_id; Unit }
            "/selbetra.AuthFrontend/SoftDeleteUser" -> throw IOException("offline")
            else -> error(path)
        }
    })
    /**
     * Shared by the component and the test, so the test can observe history events.
     */
    private val history = ConversationHistoryEvents()

    @Test
    fun memoryIsToggledOnTheServerAndEveryConversationIsDeleted() {
        val page = dataControls()
        val events = collected(page)
        val bus = mutableListOf<Any>()
        // Unconfined runs the collector at once up to its first suspension, so it is subscribed
        // before any deletion.
        CoroutineScope(Dispatchers.Unconfined).launch { history.events.collect { bus += it } }
        (page.lifecycle as LifecycleRegistry).create()
        waitFor { page.state.value.userSettings.allowXPersonalization }

        page.toggleMemory()
        waitFor { uploads.isNotEmpty() }
        // The upload carries all three settings: the two loaded values unchanged and enableMemory
        // turned from false to true.
        assertEquals(mapOf("excludeFromTraining" to true, "allowXPersonalization" to true, "enableMemory" to true), uploads.single())

        page.onDeleteAllConversationsConfirmation(true)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(DeleteAllConversationsCompletedEvent), events)
        assertEquals(listOf(AllConversationsDeleted), bus)
        assertTrue(conversations.isEmpty())
    }

    @Test
    fun aFailedAccountDeletionKeepsTheUserSignedIn() {
        val page = dataControls()
        val events = collected(page)
        // Confirming leads to SoftDeleteUser, which throws here.
        page.onDeleteAccountConfirmation(true)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(RequestFailedEvent), events)
        // The session still holds a UserCredential after the failure.
        assertTrue(((fixture.store.sessionState.value as LoadedCredential).credential) is UserCredential)
    }

    private fun collected(page: SettingsComponent): List<Any> {
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { page.eventFlow.collect { events += it } }
        return events
    }

    /** The page runs on the main dispatcher: its looper is run while waiting. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 60 seconds, idling the main looper and sleeping 10 ms between checks so that work
        // on the IO dispatcher can finish.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun dataControls(): SettingsComponent = runBlocking {
        // Signs in a confirmed-tier user before the component exists.
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        // Awaited so Statsig is ready before the feature repository reads from it.
        statsig.initialization.await()
        val factory = DataControlsSettingsComponentFactoryImpl(DataControlsSettingsComponentFactoryDelegate(
            { history }, { NetworkApi(fixture.clients, fixture.generator, Dispatchers.IO, fixture.analytics) }, { fixture.store },
            { fixture.analytics }, { features(statsig) }, CoroutineContextHolder(),
        ))
        // A fresh LifecycleRegistry that is not yet created; a test that needs it created does
        // that itself.
        factory.create(DefaultComponentContext(LifecycleRegistry()), onBack = {})
    }

    private fun features(statsig: StatsigManager): FeatureConfigRepositoryImpl {
        // A scope whose Job is already cancelled, so nothing launched in it runs its body.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // fetch always fails, so no remote config is ever fetched.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle))
    }
}
