/*
 * Drives conversation-history search through one state flow. updateKeyword cancels any running
 * search job, turns a SearchFailed state back into idle, and, unless Data for the same keyword is
 * already shown, launches a SearchCoroutine that calls search. search queries the repository on
 * its ioContext and publishes either Data built from the de-duplicated results or SearchFailed.
 * The constructor calls updateKeyword with the initial keyword, so a search can start as soon as
 * the object is built.
 */
package app.conversations2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.result.Failure
import app.result.Success

internal class GrokSearchController(
    initialKeyword: String,
    context: CoroutineContext,
    val historyStore: ConversationSearchDependencies,
) {
    var searchJob: Job? = null
    val scope = CoroutineScope(context)
    val mutableState = MutableStateFlow<SearchDataBase>(ConversationItemsStateIdle)
    val state: StateFlow<SearchDataBase> = mutableState.asStateFlow()

    init {
        updateKeyword(initialKeyword)
    }

    /** Searches for [keyword] and publishes either the de-duplicated results or the failure state. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    suspend fun search(keyword: String) {
        Logger.d { "GrokSearchController: Searching for '$keyword'" }
        val repository = historyStore
        // Only the repository call runs on ioContext; the state update below happens after
        // withContext returns.
        val outcome = withContext(repository.ioContext) { repository.searchConversations(keyword) }
        if (outcome is Success) {
            val conversations = outcome.value
            mutableState.update { _ ->
                val unique = conversations.distinctBy { it.id }
                // distinctBy keeps the first conversation for each id, in order, so ids [a, b, a]
                // yield two Items, a then b.
                Data(keyword, unique.mapTo(ArrayList(unique.size)) { Item(it.id, it.conversationTitle, it.createdTimestamp) })
            }
        } else {
            if (outcome !is Failure) {
                throw NoWhenBranchMatchedException()
            }
            mutableState.update { SearchFailed }
        }
    }

    fun updateKeyword(keyword: String) {
        val activeJob = searchJob
        if (activeJob != null) {
            activeJob.cancel(null)
        }
        var currentState: SearchDataBase
        var nextState: SearchDataBase
        // The compare-and-set loop retries until the state it read is still current when replaced,
        // so a value written concurrently is not overwritten.
        do {
            currentState = mutableState.value
            nextState = if (currentState is SearchFailed) {
                ConversationItemsStateIdle
            } else {
                if (currentState !is ConversationItemsStateIdle && currentState !is Data) {
                    throw NoWhenBranchMatchedException()
                }
                currentState
            }
        } while (!mutableState.compareAndSet(currentState, nextState))
        // results for this keyword are already shown
        if ((nextState as? Data)?.keyword == keyword) {
            return
        }
        // After a failure the state is idle at this point, so the same keyword is searched again
        // instead of being skipped.
        searchJob = scope.launch(block = SearchCoroutine(this, keyword))
    }
}
