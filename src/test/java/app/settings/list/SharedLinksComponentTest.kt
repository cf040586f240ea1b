/*
 * Drives the shared-links page end to end over a fake gRPC client: listing returns two summaries,
 * and deleting succeeds only for "s1" while any other id throws an IOException. A repository from
 * SharedLinksRepoFactory over ChatFixture is passed into SharedLinksComponentFactoryImpl, which
 * creates the page. The test then watches two outputs: the list in stateFlow and the failure
 * events on eventFlow. Work that lands on the main looper only runs while waitFor idles it, so
 * every check after an action polls through waitFor.
 */
package app.settings.list

import android.os.Looper
import app.conversation.media.ResourceDateFormatter
import app.conversations.SharedLinksRepoFactory
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pellevo.DeleteShareLinkRequest
import pellevo.ListShareLinkSummariesResponse
import pellevo.ShareLinkSummary
import sharedlinks.SharedLinksComponentFactoryImpl
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class SharedLinksComponentTest {
    @Test
    fun aDeletedLinkLeavesTheListAndAFailedDeletionIsReported() {
        // Any path other than listing or deleting fails the call through error(path), so an
        // unexpected request shows up as a failure.
        val grpc = ChatGrpc(unary = { path, request ->
            when (path) {
                "/pellevo.Chat/ListShareLinkSummaries" -> ListShareLinkSummariesResponse(listOf(
                    ShareLinkSummary(share_link_id = "s1", conversation_id = "c1", conversation_title = "Trip"),
                    ShareLinkSummary(share_link_id = "s2", conversation_id = "c2", conversation_title = "Recipes"),
                ), null)
                "/pellevo.Chat/DeleteShareLink" ->
                    if ((request as DeleteShareLinkRequest).share_link_id == "s1") Unit else throw java.io.IOException("offline")
                else -> error(path)
            }
        })
        val fixture = ChatFixture(grpc)
        val repository = SharedLinksRepoFactory(
            Provider { fixture.clients }, Provider { fixture.auth.analytics }, Provider { fixture.generator },
            Provider { ResourceDateFormatter(fixture.context.resources) }, Provider { fixture.scope }, IoContextProvider(),
        )
        // The repository is wrapped with its own CoroutineContextHolder, and a second holder goes
        // to the dependencies.
        val factory = SharedLinksComponentFactoryImpl(SharedLinksDependencies(BoundProvider(repository, CoroutineContextHolder()), CoroutineContextHolder()))
        val page = factory.create(DefaultComponentContext(LifecycleRegistry()))
        val failures = mutableListOf<RemoveFailed>()
        // The collector is started before any request on Dispatchers.Unconfined. It runs up to its
        // first suspension at once, so it is already subscribed when the failed deletion emits.
        CoroutineScope(Dispatchers.Unconfined).launch { page.eventFlow.collect { failures += it } }
        // Yields null while the state is not yet SharedLinksData, so waitFor keeps polling through
        // loading.
        fun titles() = (page.stateFlow.value.sharedLinksState as? SharedLinksData)?.items?.map { it.sharedLinkItem.conversationTitle }
        waitFor { titles() == listOf("Trip", "Recipes") }

        // After this call the test expects "Trip" ("s1") to be gone from the list.
        page.requestSharedLink("s1")
        waitFor { titles() == listOf("Recipes") }
        // For "s2" the fake throws "offline", so the test waits for a failure event instead of a
        // list change.
        page.requestSharedLink("s2")
        waitFor { failures.isNotEmpty() }
        // Exactly one event, carrying the failed id wrapped in ShareLinkId.
        assertEquals(listOf(RemoveFailed(ShareLinkId("s2"))), failures)
        // The failed deletion leaves "Recipes" in place.
        assertEquals(listOf("Recipes"), titles())
    }

    /** The page and its controller run on the main dispatcher: its looper is run while waiting. */
    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 60 seconds: check throws IllegalStateException("timed out") once the
        // deadline passes.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs every task queued on the main looper, which is where the page updates its
            // state.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work on other threads move forward between checks.
            Thread.sleep(10)
        }
    }
}
