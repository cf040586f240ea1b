/*
 * Runs SearchSuggestionsComponent on the default dispatcher, with a MutableStateFlow as the query
 * and a source that always returns seven suggestions. That setup lets the assertions show the
 * component's cap, its analytics event and the clearing of the list.
 */
package app.chat.search

import app.analytics.BooleanFlag
import app.result.Result
import app.result.Success
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsComponentTest {
    @Test
    fun typedQueryGetsSuggestionsWhileTheGateIsOn() = runBlocking<Unit> {
        val fixture = ChatFixture(ChatGrpc())
        fixture.features.checkGate(BooleanFlag.ANDROID_CHAT_SEARCH_SUGGESTIONS_ENABLED)
        // overrideGate forces the gate on. The finally block removes all overrides, so later tests
        // see default values.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHAT_SEARCH_SUGGESTIONS_ENABLED.key, true)
        val query = MutableStateFlow("")
        val source = object : SuggestionSource {
            // Always seven results numbered after the query, so any cap shows up in the shown
            // list.
            override suspend fun fetchSuggestions(query: String): Result<List<String>> = Success((1..7).map { "$query $it" })
        }
        try {
            val component = SearchSuggestionsComponent(
                DefaultComponentContext(LifecycleRegistry()), GrokSearchQueryRepository(query), PausedStatus {}, Dispatchers.Default,
                source, SearchSuggestionsConfigLoader(fixture.features), fixture.features, fixture.auth.analytics,
            )
            // Setting the flow's value is how the test types a query.
            query.value = "how"
            // At most the configured 5 suggestions, each marking the typed length.
            val shown = withTimeout(10_000) { component.state.first { it.searchSuggestions.isNotEmpty() } }.searchSuggestions
            // Seven returned, first five shown, in source order.
            assertEquals(listOf("how 1", "how 2", "how 3", "how 4", "how 5"), shown.map { it.text })
            // The shown event is tracked just after the list is set.
            withTimeout(10_000) { while ("CHAT_SUGGESTIONS_SHOWN" !in fixture.auth.analytics.events) delay(10) }
            // An empty query (below the minimum length) clears them.
            query.value = ""
            // Waits for the list to empty. The timeout fails the test if it never does.
            withTimeout(10_000) { component.state.first { it.searchSuggestions.isEmpty() } }
        } finally {
            Statsig.removeAllOverrides()
        }
    }
}
