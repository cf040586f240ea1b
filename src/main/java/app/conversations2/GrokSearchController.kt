package app.conversations2

import dg.x0_2
import flows.MappedFlow
import app.conversations2.ConversationSearchDependencies
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.Disposable
import logging.LogLevel
import logging.LogRegistry
import app.result.Failure
import app.result.Success

internal class GrokSearchController(
    initialKeyword: String,
    context: CoroutineContext,
    val historyStore: SearchConversationsJob,
    val dependencies: ConversationSearchDependencies
) : Disposable {
    var searchJob: Job? = null
    val scope = CoroutineScope(context)
    val mutableState = MutableStateFlow<SearchDataBase>(ConversationItemsStateIdle)
    val state = MappedFlow(14, mutableState, this).stateIn(scope, x0_2.b, SearchStateFactory)

    init {
        updateKeyword(initialKeyword)
    }

    /** Searches for [keyword] and publishes either the de-duplicated results or the failure state. */
    suspend fun search(keyword: String) {
        // Writers are picked by their own minimum level, so the message is built once and sent
        // only to those accepting debug output.
        val writers = LogRegistry.writers.values.filter { it.minLevel() <= LogLevel.Debug }
        val message = "GrokSearchController: Searching for '$keyword'"
        for (writer in writers) {
            writer.log(null, message, null)
        }
        val repository = historyStore
        // The repository query runs on the repository's own dispatcher, off the caller's context.
        val outcome = withContext(repository.dispatcher, ConversationSearchTask(repository, keyword, null))
        if (outcome is Success) {
            val conversations = outcome.value as List<ConversationSearchResult>
            mutableState.update { _ ->
                val unique = conversations.distinctBy { it.id }
                Data(keyword, unique.mapTo(ArrayList(unique.size)) { Item(it.id, it.title, it.createdTimestamp) })
            }
        } else {
            // Results are either success or failure; anything else is rejected.
            if (outcome !is Failure) {
                throw NoWhenBranchMatchedException()
            }
            mutableState.update { SearchFailed }
        }
    }

    override fun dispose() {}

    fun updateKeyword(keyword: String) {
        // Cancelling first keeps an earlier, slower search from overwriting the new keyword's
        // state.
        val activeJob = searchJob
        if (activeJob != null) {
            activeJob.cancel(null)
        }
        var currentState: SearchDataBase
        var nextState: SearchDataBase
        // A failure resets to idle; idle and data states are kept as they are, retried until the
        // swap wins.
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
        searchJob = scope.launch(block = SearchCoroutine(this, keyword))
    }
}
