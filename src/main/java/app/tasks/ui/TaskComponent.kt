/*
 * Backs a task detail screen: it holds the task, its loaded result pages and two in-flight flags
 * in a MutableStateFlow kept by the instance keeper. It exposes that state as a smaller StateFlow
 * for the UI. loadMore and setPaused each flip their flag atomically before launching one
 * repository call, so repeated taps start only one request. The coroutine body then writes the
 * result back and clears the flag. The first page is requested from init, using a starting cursor
 * of 0.
 */
package app.tasks.ui

import app.grok.tasks.TaskRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreateSimple
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import grok.tasks.GrokTask
import grok.tasks.GrokTaskResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TaskComponent(
    private val componentContext: ComponentContext,
    initialTask: GrokTask,
    private val repository: TaskRepository,
    val navigator: TaskNavigator,
    coroutineContext: CoroutineContext,
    private val onUpdated: () -> Unit = {},
    private val navigateToRoot: () -> Unit = {},
) : ComponentContext by componentContext {

    // The SupervisorJob keeps one failed load or pause request from cancelling the other
    // coroutines in this scope; the scope itself is tied to the component's lifecycle.
    private val scope = coroutineScope(coroutineContext + SupervisorJob())

    // Kept in the instance keeper so the state survives configuration changes.
    private val stateHolder: MutableStateFlow<TaskScreenState> = instanceKeeper.getOrCreateSimple("state") {
        // nextCursor starts at 0 rather than null, because null means no more pages; with null the
        // load in init would fetch nothing.
        MutableStateFlow(
            TaskScreenState(
                task = initialTask,
                results = emptyList(),
                nextCursor = 0,
                isLoadingMore = false,
                isPausing = false
            )
        )
    }
    // canLoadMore is true while a cursor remains. The initial value is computed from the current
    // state, so readers have a correct value before the first mapped emission.
    val uiState: StateFlow<State> = stateHolder
        .map { State(task = it.task, results = it.results, canLoadMore = it.nextCursor != null) }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            stateHolder.value.let { State(task = it.task, results = it.results, canLoadMore = it.nextCursor != null) }
        )

    // CONFLATED keeps only the latest unsent value; an earlier one is overwritten if nobody has
    // received it yet.
    val events: Channel<Int> = Channel(Channel.CONFLATED)

    init {
        // When a state held by the instance keeper is reused, this call requests the page after
        // the ones already loaded instead of the first.
        loadMore()
    }

    /** Loads the next page of results (the first when the component is made). */
    fun loadMore() {
        // The flag is set and the old state read in one atomic step, so concurrent calls see each
        // other. With cursor 0 and no load running, the flag becomes true and a fetch starts; a
        // second call then sees isLoadingMore true and returns. With a null cursor the flag stays
        // false.
        val previous = stateHolder.getAndUpdate { it.copy(isLoadingMore = it.nextCursor != null) }
        if (!previous.isLoadingMore && previous.nextCursor != null) {
            scope.launch {
                try {
                    fetchPage(previous)
                } catch (e: CancellationException) {
                    // Clearing the flag on cancellation lets a later loadMore retry; rethrowing
                    // keeps the cancellation visible to the coroutine machinery.
                    stateHolder.update { it.copy(isLoadingMore = false) }
                    throw e
                }
            }
        }
    }

    /** The sheet closed: back to the task list. */
    fun onDismissRequest() = navigateToRoot()

    fun onPauseClick() {
        setPaused(true)
    }

    fun onResumeClick() {
        setPaused(false)
    }

    fun setPaused(paused: Boolean) {
        // Only the first caller, the one that sees isPausing false, sends a request. A second call
        // made before that request finishes is dropped, even if it asks for the opposite value.
        val previous = stateHolder.getAndUpdate { it.copy(isPausing = true) }
        if (previous.isPausing) {
            return
        }
        scope.launch {
            try {
                updatePaused(previous, paused)
            } catch (e: CancellationException) {
                stateHolder.update { it.copy(isPausing = false) }
                throw e
            }
        }
    }

    private suspend fun fetchPage(state: TaskScreenState) {
        // The cursor comes from the snapshot taken when the load began, not from the current
        // state.
        val result = repository.getTask(state.task.id, state.nextCursor)
        stateHolder.update { it.copy(
            results = buildList {
                // New results are appended to the current list, so earlier pages stay in order
                // ahead of this one; a null nextPage ends paging.
                addAll(it.results)
                addAll(result.results)
            },
            nextCursor = result.nextPage,
            isLoadingMore = false
        ) }
    }

    private suspend fun updatePaused(state: TaskScreenState, paused: Boolean) {
        val task = repository.setPaused(state.task.id, paused)
        // The task returned by the repository replaces the shown one. The onUpdated callback runs
        // only after the state holds it.
        stateHolder.update { it.copy(task = task, isPausing = false) }
        onUpdated()
    }

    /** Opens a result of the task: the conversation it was answered in. */
    fun interface TaskNavigator {
        fun openResult(result: GrokTaskResult)
    }

    data class State(
        val task: GrokTask,
        val results: List<GrokTaskResult>,
        val canLoadMore: Boolean,
    )
}
