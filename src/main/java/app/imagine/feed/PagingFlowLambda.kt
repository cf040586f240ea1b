/*
 * Runs one of six suspend bodies chosen by caseId, each building or feeding a flow pipeline: a
 * per-post lookup in the file saver's state map, wrapping PagingData for shared collection,
 * building the next paging generation from the previous one, turning a generation into PagingData,
 * and applying a three- or four-argument transform to an array of values. Every case except 2
 * casts first to a FlowCollector and emits into it, while case 2 returns the new GenerationInfo.
 * The receiver's expected type depends on caseId, so a mismatched receiver fails with
 * ClassCastException at its cast.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagine.feed

import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.paging.MulticastedPagingData
import androidx.paging.PageFetcher
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import app.media.post.PostId
import app.flow.PairHolder
import app.handler.ResultHandler
import app.network.NetworkStatus
import app.platform.PlatformResult
import image.api.model.ConnectionState
import image.api.model.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

/**
 * Body shared by several two-argument suspend lambdas; [caseId] selects the one that runs.
 * [receiver] is the captured value, [argument] a second captured value where one is needed.
 */
class PagingFlowLambda(
    private val caseId: Int,
    private val receiver: Any?,
    private val argument: Any? = null
) {

    /**
     * Returns Unit for every case except 2, and an unmatched caseId also falls through to Unit.
     */
    suspend fun invokeSuspend(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {
                val collector = first as FlowCollector<Any?>
                val postId = second as PostId?
                val key = postId?.value
                // A null post id yields an empty flow, so the collector completes without emitting
                // anything.
                val posts: Flow<Any?> = if (key == null) {
                    emptyFlow()
                } else {
                    val store = (receiver as ImageFeedComponent).fileSaver
                    val state = store.state
                    // The per-key view is shared on the store's scope and kept alive 5000 ms after
                    // the last subscriber leaves; its initial value is the current entry, which is
                    // null if the key is absent.
                    state.map { it[PostId(key)] }
                        .stateIn(store.scope, SharingStarted.WhileSubscribed(5000L), state.value[PostId(key)])
                }
                collector.emitAll(posts)
                return Unit
            }
            1 -> {
                val collector = first as FlowCollector<Any?>
                val pagingData = second as PagingData<Any>
                // The multicast wrapper runs in the captured scope so several collectors share one
                // upstream page stream.
                collector.emit(MulticastedPagingData(scope = receiver as CoroutineScope, parent = pagingData))
                return Unit
            }
            2 -> {
                val fetcher = receiver as PageFetcher<Any, Any>
                val previousGeneration = first as PageFetcher.GenerationInfo<Any, Any>?
                val pagingSource = fetcher.generateNewPagingSource(previousGeneration?.snapshot?.pagingSource)
                var previousPagingState = previousGeneration?.snapshot?.currentPagingState()
                // Fall back to the state kept with the previous generation when the snapshot has no pages
                if (previousPagingState?.pages.isNullOrEmpty() && previousGeneration != null) {
                    val previousState = previousGeneration.state
                    if (previousState != null && previousState.pages.isNotEmpty()) {
                        previousPagingState = previousState
                    }
                }
                // If the chosen state lacks an anchor but the kept state has one, the kept state
                // replaces it even when its pages are empty.
                if (previousPagingState?.anchorPosition == null && previousGeneration?.state?.anchorPosition != null) {
                    previousPagingState = previousGeneration.state
                }
                // Without any previous state the fetcher's initial key is used; otherwise the new
                // source derives the refresh key from that state, and the key may be null.
                val initialKey = if (previousPagingState == null) {
                    fetcher.initialKey
                } else {
                    pagingSource.getRefreshKey(previousPagingState).also { refreshKey ->
                        if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                            Log.d("Paging", "Refresh key $refreshKey returned from PagingSource $pagingSource", null)
                        }
                    }
                }
                // The old snapshot is read above before it is closed here and its job cancelled,
                // so the refresh key comes from its pages.
                previousGeneration?.snapshot?.close()
                previousGeneration?.job?.cancel()
                // The previous state is stored with the new generation so the next generation can
                // fall back to it; each generation gets a fresh Job.
                return PageFetcher.GenerationInfo(
                    snapshot = PageFetcherSnapshot(
                        initialKey = initialKey,
                        pagingSource = pagingSource,
                        config = fetcher.config,
                        retryFlow = fetcher.retryEvents.flow,
                        previousPagingState = previousPagingState,
                        jumpCallback = fetcher::refresh
                    ),
                    state = previousPagingState,
                    job = Job()
                )
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                val generation = second as PageFetcher.GenerationInfo<Any, Any>
                val fetcher = receiver as PageFetcher<Any, Any>
                // Each page event is logged at VERBOSE level, when that level is loggable, before
                // it reaches the downstream collector.
                val downstreamFlow = generation.snapshot.pageEventFlow.onEach { event ->
                    if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                        Log.v("Paging", "Sent $event", null)
                    }
                }
                collector.emit(
                    PagingData(
                        flow = downstreamFlow,
                        uiReceiver = fetcher.PagerUiReceiver(fetcher.retryEvents),
                        hintReceiver = fetcher.PagerHintReceiver(generation.snapshot)
                    )
                )
                return Unit
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                // The array must hold at least three entries; extra entries are ignored and fewer
                // throw an index exception.
                val values = second as Array<Any?>
                val transform = receiver as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
                return Unit
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                // Same as case 4 with a four-argument transform, so at least four entries are
                // needed.
                val values = second as Array<Any?>
                val transform = receiver as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3]))
                return Unit
            }
        }
        return Unit
    }
}
