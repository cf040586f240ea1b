package app.compose

import api.ConnectionState
import chat.Decision
import chat.DeepSearchItem
import chat.Summary
import app.voice.ConnectionStatus
import app.voice.DefaultVoiceController
import app.voice.VoiceUiState
import collection.MutableIntList
import lambda.ComposableLambdaImpl
import lazylist.IndexedItemContent
import lazylist.LazyListIntervalContent
import lazylist.LazyListScope

/**
 * Two shapes share this class:
 * - kind 0 fills a `LazyColumn` with the deep search steps, each with an
 *   optional sticky header and its decision and summary rows;
 * - kind 1 maps the socket state to the voice UI connection status.
 */
class LazyColumnLambda : Function1<Any, Any> {

    /** 0 for the deep search list, 1 for the connection status update. */
    val kind: Int
    /** The deep search item (kind 0) or the voice controller (kind 1). */
    val source: Any
    /** The decision click callback (kind 0) or the socket state (kind 1). */
    val callback: Any?
    val flag: Boolean

    /**
     * Deep search form: flag marks headers as hidden, callback handles decision clicks and may be
     * null, and arg controls whether summaries are shown.
     */
    constructor(
        source: DeepSearchItem,
        flag: Boolean,
        callback: Function2<Decision, Boolean, Unit>?,
        arg: Boolean,
    ) {
        kind = 0
        this.source = source
        this.flag = flag
        this.callback = callback
        this.arg = arg
    }

    val arg: Boolean

    /**
     * Connection form: callback holds the socket state, flag tells whether connected counts as
     * Connected, and arg forces Connecting.
     */
    constructor(
        source: DefaultVoiceController,
        callback: ConnectionState,
        flag: Boolean,
        arg: Boolean,
    ) {
        kind = 1
        this.source = source
        this.flag = flag
        this.callback = callback
        this.arg = arg
    }

    override fun invoke(target: Any): Any = when (kind) {
        0 -> {
            val scope = target as LazyListScope
            val item = source as DeepSearchItem
            item.steps.forEachIndexed { stepIndex, step ->
                val stepTitle = step.title
                if (stepTitle != null) {
                    val state = flag
                    val header = StickyHeaderLambda(stepTitle, stepIndex, item, state)
                    val headerContent = ComposableLambdaImpl(1120919618, header, true)
                    // Sticky header: record the header index, then add it as a regular item.
                    val intervalContent = scope as LazyListIntervalContent
                    // The header index list is created lazily on first use and stored back, so
                    // later steps append to the same list.
                    var headerIndexes = intervalContent.headerIndexes
                    if (headerIndexes == null) {
                        headerIndexes = MutableIntList()
                        intervalContent.headerIndexes = headerIndexes
                    }
                    val intervals = intervalContent.intervals
                    // The header position is the interval count before the header is added, so it
                    // is the index the header item will take.
                    headerIndexes.add(intervals.size)
                    val headerIndex = intervals.size
                    val itemContent = IndexedItemContent(headerContent, headerIndex, 0)
                    intervalContent.item(null, null, ComposableLambdaImpl(-1588696110, itemContent, true))
                }
                val events = step.items
                if (events != null) {
                    for (event in events) {
                        when (event) {
                            is Decision -> {
                                val cb = callback as Function2<Decision, Boolean, Unit>?
                                scope.item(
                                    null,
                                    null,
                                    ComposableLambdaImpl(1196669580, SelectableItemLambda(cb, event, 0), true),
                                )
                            }
                            is Summary -> {
                                val show = arg
                                scope.item(
                                    null,
                                    null,
                                    ComposableLambdaImpl(934390275, ContentLambda(0, event, show), true),
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            // The trailing item is always added, even when there are no steps, so the list is
            // never left empty.
            scope.item(null, null, LazyColumnSingletons.trailingItem)
            Unit
        }
        else -> {
            val uiState = target as VoiceUiState
            // When arg is set, the status is Connecting whatever the socket state is.
            val newStatus = if (arg) {
                ConnectionStatus.Connecting
            } else {
                // Mapped by the socket state's position in its enum.
                when ((callback as ConnectionState).ordinal) {
                    0 -> ConnectionStatus.Connecting
                    // Socket state 1 maps to Connected only when flag is set; otherwise it is
                    // still treated as Connecting.
                    1 -> if (flag) ConnectionStatus.Connected else ConnectionStatus.Connecting
                    2 -> ConnectionStatus.Disconnected
                    3 -> ConnectionStatus.Reconnecting
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Returns a copy of the state with only the connection status changed.
            uiState.copy(connectionStatus = newStatus)
        }
    }
}
