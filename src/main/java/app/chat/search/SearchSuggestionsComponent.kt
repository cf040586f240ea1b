/*
 * Watches the search query flow and publishes a capped list of suggestions into a state flow the
 * UI observes. On creation it launches one coroutine that checks a feature gate, reads the config
 * once, then debounces queries. Each query either clears the list, when its length is outside the
 * configured range, or asks the suggestion source for matches. collectLatest cancels an unfinished
 * fetch when a newer query arrives, so stale results are not published. Clicks are passed to the
 * paused-status object.
 */
package app.chat.search

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import logging.Logger
import app.result.Failure
import app.result.Success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchSuggestionsComponent(
    componentContext: ComponentContext,
    private val grokSearchQueryRepository: GrokSearchQueryRepository,
    private val pausedStatus: PausedStatus,
    mainContext: CoroutineContext,
    private val suggestionSource: SuggestionSource,
    private val configLoader: SearchSuggestionsConfigLoader,
    private val featureFlags: FeatureConfigRepositoryImpl,
    private val analytics: Analytics
) : ComponentContext by componentContext {

    // Scope is cancelled together with this component's lifecycle
    private val scope = coroutineScope(mainContext + SupervisorJob())

    /**
     * Starts empty and stays empty when the gate is off; it changes only through
     * publishSuggestions.
     */
    val state = MutableStateFlow(State(emptyList()))

    init {
        scope.launch {
            startIfEnabled()
        }
    }

    private suspend fun startIfEnabled() {
        val isEnabled = featureFlags.checkGate(BooleanFlag.ANDROID_CHAT_SEARCH_SUGGESTIONS_ENABLED)
        if (!isEnabled) return

        // The config is read once per component, so a running collector does not see later remote
        // changes.
        val config = configLoader.loadConfig()

        grokSearchQueryRepository.grokSearchQueryFlow
            .debounce(config.debounceTimeout)
            .collectLatest { query ->
                when {
                    // With the default range 1..50, an empty query (length 0) and a 51-character
                    // query both publish an empty list, which clears stale suggestions.
                    query.length !in (config.minCharacters..config.maxCharacters) -> {
                        publishSuggestions(emptyList())
                    }
                    else -> {
                        fetchSuggestions(query, config.maxSuggestions)
                    }
                }
            }
    }

    private suspend fun fetchSuggestions(query: String, max: Int) {
        when (val result = suggestionSource.fetchSuggestions(query)) {
            is Success -> {
                // Each item records the query length; for example, the query "hel" gives
                // enteredLength 3 on every item, and at most max items are kept.
                val processed = result.value
                    .take(max)
                    .map { SearchSuggestion(it, query.length) }

                publishSuggestions(processed)
            }
            is Failure -> {
                // On failure the previous suggestions stay in state and only a log entry is
                // written.
                Logger.e(
                    tag = TAG,
                    message = "Failed to get search suggestions: ${result.message}",
                    throwable = result.throwable
                )
            }
        }
    }

    /** A tapped suggestion goes to the composer. */
    fun onSearchSuggestionClicked(suggestion: SearchSuggestion) = pausedStatus.onSuggestionClicked(suggestion)

    private fun publishSuggestions(list: List<SearchSuggestion>) {
        state.update { it.copy(searchSuggestions = list) }

        // Empty lists are not tracked, so clearing never sends the shown event.
        if (list.isNotEmpty()) {
            analytics.track(
                AnalyticsEvent.CHAT_SUGGESTIONS_SHOWN,
                mapOf("count" to list.size.toString())
            )
        }
    }

    private companion object {
        const val TAG = "SearchSuggestionsComponent"
    }
}
