/*
 * A single FlowCollector whose emit dispatches on kind, casting the target and each value to the
 * types that kind expects and routing the value into it. The kinds cover tile requests, state
 * writes, focus requests, form updates, snackbars, toasts, paging, message relays, channel sends,
 * sync status, handwriting, analytics, reconnects, sessions, jobs, screen state, drag callbacks
 * and toolbar visibility. Most branches cast with as, so a target or value of the wrong type
 * throws.
 */
package app.imagebitmap

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.analytics.TrackEvent
import app.analytics.TrackEventTask
import app.editor.FormValues
import app.editor.FormViewModel
import app.feed2.ImageFeedController
import app.flow.ImageSource
import app.flow.SampledTile
import app.flow.TileItem
import app.focus.FocusActions
import app.handlers.MessageHandler
import app.jobs.JobEvent
import app.jobs.JobViewModel
import app.logging.LogLevel
import app.logging.Loggers
import app.messages.Message
import app.paging.ScrollPosition
import app.relay.MessageRelay
import app.screen.ScreenEvent
import app.screen.ScreenModel
import app.state.ScreenState
import app.selection.SelectionChange
import app.selection.SelectionUpdated
import app.session.SessionCommand
import app.session.StartSession
import app.session.StopSession
import app.sessionui.SessionController
import app.sessionui.SessionEvent
import app.snackbar.SnackbarEvent
import app.sync.SyncRequest
import app.sync.SyncStatus
import app.sync.SyncWorker
import app.syncui.SyncViewModel
import app.drag.DragNode
import app.textinput.HandwritingSession
import app.textinput.HandwritingTextState
import app.toolbar.ToolbarViewModel
import app.tracking.AnalyticsService
import app.transform.TransformFocusState
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateCollector(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * The channel-only constructor fixes kind 8, which suspends on send for each value.
     */
    constructor(channel: SendChannel<*>) : this(8, channel)

    suspend fun showSnackbar(event: SnackbarEvent) {
        val result = (target as SnackbarHostState).showSnackbar(event.message, event.actionLabel)
        // onAction runs only when the user performs the action, while onResult runs with either
        // result once showSnackbar returns.
        if (result == SnackbarResult.ActionPerformed) {
            event.onAction()
        }
        event.onResult(result)
    }

    suspend fun sendSyncRequest(request: SyncRequest) {
        // Only a closed-channel failure is swallowed, which drops the request; any other exception
        // from send still propagates.
        try {
            (target as SyncWorker).requests.send(request)
        } catch (e: ClosedSendChannelException) {
            // The request is dropped once the worker's channel is closed.
        }
    }

    /**
     * The message is emitted to the relay's shared flow before the handler sees it, and that emit
     * may suspend first.
     */
    suspend fun relayMessage(message: Message) {
        ((target as MessageRelay).events as MutableSharedFlow<Any?>).emit(message)
        ((target as MessageRelay).handler as MessageHandler).handle(message)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val tiles = value as ImmutableList<TileItem>
                val visibleTiles = ArrayList<SampledTile>(tiles.size)
                // Items that are not visible, or are visible with a null tile, are skipped. The
                // list is sized for the case where every tile is kept, and trySend drops the batch
                // if the channel cannot take it at once.
                for (i in 0 until tiles.size) {
                    val item = tiles[i]
                    val tile = if (item.isVisible) item.tile else null
                    if (tile != null) {
                        visibleTiles.add(tile)
                    }
                }
                (target as ImageSource).tileRequests.trySend(visibleTiles)
            }

            1 -> {
                (target as ImageContentState).tileImages.value = value as ImmutableMap<*, *>
            }

            2 -> {
                val focusState = target as TransformFocusState
                if (focusState.enabled.value as Boolean) {
                    FocusActions.request(focusState.focusRequester)
                }
            }

            3 -> {
                // update retries the copy until it is applied atomically, replacing only these
                // four fields and keeping the rest of the state.
                val update = value as FormValues
                (target as FormViewModel).stateFlow.update {
                    it.copy(
                        name = update.name,
                        description = update.description,
                        category = update.category,
                        tags = update.tags
                    )
                }
            }

            4 -> showSnackbar(value as SnackbarEvent)

            5 -> {
                val message = value as String
                Toast.makeText(target as Context, message, Toast.LENGTH_SHORT).show()
            }

            6 -> {
                val position = value as ScrollPosition
                // For example, with totalCount 50, an index of 43 or more triggers the load
                // callback but 42 does not, and a null index never does.
                val lastVisibleIndex = position.lastVisibleIndex
                // Asks for more items once the last visible one is within 7 of the end.
                if (lastVisibleIndex != null && lastVisibleIndex >= position.totalCount - 7) {
                    (target as () -> Any?).invoke()
                }
            }

            7 -> relayMessage(value as Message)

            // send suspends until the channel takes the value, so this collection is held back by
            // the channel.
            8 -> (target as SendChannel<Any?>).send(value)

            9 -> sendSyncRequest(value as SyncRequest)

            // Each value, whatever it is, becomes a Unit signal, and trySend drops it if the
            // channel cannot take it at once.
            10 -> (target as SendChannel<Unit>).trySend(Unit)

            11 -> {
                (target as SyncViewModel).syncState.value = value as SyncStatus
            }

            12 -> {
                // Keeps the value and stops the upstream collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing with this collector as the owner ends the upstream flow, so only the
                // first value reaches the ref.
                throw AbortFlowException(this)
            }

            13 -> {
                val session = target as HandwritingSession
                // Stylus handwriting is started only on API level 34 or above; below that the
                // value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.inputMethodManager().startStylusHandwriting(session.view as View)
                }
            }

            14 -> {
                (target as HandwritingTextState).handwritingActive.value = false
            }

            15 -> {
                val event = value as TrackEvent
                if (event is TrackEvent) {
                    // If the tracker reference yields null, or no listener is registered under the
                    // event definition's name, the event is dropped.
                    val tracker = (target as AnalyticsService).trackerRef.get()
                    if (tracker != null) {
                        val listener = tracker.listeners()[event.definition.name]
                        if (listener != null) {
                            val task = TrackEventTask(tracker, listener, event.payload)
                            tracker.executor.execute(task, tracker.dispatchContext)
                        }
                    }
                }
            }

            16 -> {
                // Only sinks whose minimum level is at or below Debug get the message, and the
                // reconnect then happens whether or not any sink logged it.
                val sinks = Loggers.sinks.values.filter { it.minLevel() <= LogLevel.Debug }
                for (sink in sinks) {
                    sink.debug(
                        "GrokImageFeedNetworkController",
                        "Reconnection trigger received, reconnecting...",
                        null
                    )
                }
                (target as ImageFeedController).reconnect()
            }

            17 -> {
                val command = value as SessionCommand
                // StartSession starts the controller with the parts of its config and false as the
                // last argument, StopSession is emitted to the commands flow as a SessionEvent,
                // and any other command throws.
                if (command is StartSession) {
                    val config = command.config
                    (target as SessionController).start(
                        config.state(),
                        config.options(),
                        config.layout(),
                        config.host(),
                        false
                    )
                } else {
                    if (command !is StopSession) {
                        throw NoWhenBranchMatchedException()
                    }
                    (target as SessionController).commands.emit(SessionEvent(command))
                }
            }

            18 -> {
                val event = value as JobEvent
                if (event !is JobEvent) {
                    throw NoWhenBranchMatchedException()
                }
                val model = target as JobViewModel
                // Handling runs in a new coroutine in the model's scope, so emit returns without
                // waiting for it to finish.
                model.scope.launch { model.handleEvent(event) }
            }

            // Each event replaces the whole UI state rather than merging into it.
            19 -> {
                (target as ScreenModel).uiState().value = ScreenState(value as ScreenEvent, 6)
            }

            20 -> {
                val pair = value as Pair<*, *>
                // Both parts of the pair may be any Number and are converted to Float, and the
                // drag is ignored when onDrag is null.
                val x = (pair.first as Number).toFloat()
                val y = (pair.second as Number).toFloat()
                (target as DragNode).onDrag?.invoke(x, y)
            }

            else -> {
                val change = value as SelectionChange
                // Only SelectionUpdated changes matter. The actions are shown when the selection
                // is non-empty and the store is not in editing mode.
                if (change is SelectionUpdated) {
                    val model = target as ToolbarViewModel
                    model.state().update {
                        it.copy(
                            actionsVisible = !model.selectedItems(change).isEmpty() &&
                                !model.store.stateFlow.value.editing
                        )
                    }
                }
            }
        }
    }
}
