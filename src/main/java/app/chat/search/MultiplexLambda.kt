/*
 * Implements one two-argument function object whose behaviour is chosen by the index given at
 * construction, so a single class can serve as many small callbacks. Each branch casts both
 * arguments to the types it expects. It then either builds a value from them, such as a lazy-list
 * key, a grid span, a string resource or an image request option, or flattens a UI state into a
 * list of plain values for saving. Apart from index, the object holds no state, and an argument of
 * the wrong type for the chosen index throws ClassCastException.
 */
package app.chat.search

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.actions.ActionErrorType
import app.alerts.AlertErrorType
import app.composer.DatePickerModel
import app.composer.PickerState
import app.composer.SheetState
import app.holder.ValueHolder
import app.keys.KeyHelpers
import app.media.MediaPage
import app.results.ResultItem
import app.saving.SaveMarker
import app.saving.SavedEntry
import app.support.NullableSerializers
import app.tasks.TaskDataSource
import app.tasks.TaskSnapshot
import app.tasks.TaskState
import app.toast.ToastEvent
import coil3.request.ImageRequest
import coil3.request.crossfade
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import kotlin.time.Duration

/**
 * index is fixed for the object's life; values 0 to 28 pick a branch, and any other value,
 * negatives included, falls to the final saving branch.
 */
class MultiplexLambda(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                // The first argument is the item position, which is checked to be an Int but never
                // used, so the key comes from the item alone.
                p1 as Int
                val item = p2 as SearchListItem
                return item.key()
            }

            1 -> {
                // The bias terms reduce to zero whichever direction is passed, so the result is
                // round(size / 2): a size of 101 gives 50.5, which Math.round turns into 51, and a
                // size of 100 gives 50.
                val size = p1 as Int
                val layoutDirection = p2 as LayoutDirection
                // centered offset of the given size, bias resolved for the layout direction
                return Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size - 0) / 2.0f))
            }

            2 -> {
                p1 as LazyGridItemSpanScope
                (p2 as Int)
                // Every grid item spans exactly one cell, whatever its index.
                return GridItemSpan(1)
            }

            3 -> {
                p1 as SaverScope
                val state = p2 as LazyGridState
                // Saves only the first visible item index and its pixel offset, in that order; the
                // SaverScope is never consulted.
                return listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }

            4 -> {
                p1 as SaverScope
                val scrollPosition = (p2 as LazyStaggeredGridState).scrollPosition
                // Both position lists are saved as they are, indices before offsets.
                return listOf(scrollPosition.indices, scrollPosition.scrollOffsets)
            }

            5 -> {
                val resources = p1 as Resources
                p2 as ToastEvent
                // The toast event is type-checked but ignored, so every event yields the same
                // resource string.
                return resources.getString(2131820778)
            }

            6 -> {
                val source = p1 as TaskDataSource
                val snapshot = p2 as TaskSnapshot
                // A fresh TaskState is built from the snapshot's id and position and attached to
                // the source, and the same source object is returned carrying it.
                val state = TaskState()
                state.position = 0
                state.id = snapshot.id
                state.position = snapshot.position
                source.state = state
                return source
            }

            7 -> {
                p1 as SaverScope
                val position = p2 as TextFieldScrollerPosition
                // The orientation is stored as a Boolean next to the scroll offset: true for
                // vertical, false for any other orientation.
                return listOf(position.offset, position.orientation == Orientation.Vertical)
            }

            8 -> {
                p1 as MediaPage
                p2 as MediaPage
                // Both arguments must be MediaPage instances or the cast throws; the branch
                // produces nothing beyond Unit.
                return Unit
            }

            9 -> {
                val resources = p1 as Resources
                val errorType = p2 as AlertErrorType
                // Only ordinal 0 maps to a string; any other AlertErrorType ordinal throws
                // NoWhenBranchMatchedException.
                when (errorType.ordinal) {
                    0 -> {
                        return resources.getString(2131821682)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            10 -> {
                p1 as SaverScope
                val navController = p2 as NavHostController
                // The saved value is whatever NavHostController.saveState returns, which can be
                // null.
                return navController.saveState()
            }

            11 -> {
                val resources = p1 as Resources
                val errorType = p2 as ActionErrorType
                // Ordinal 1 uses the same string resource as index 9's ordinal 0, and ordinals
                // above 1 throw.
                return when (errorType.ordinal) {
                    0 -> resources.getString(2131821045)
                    1 -> resources.getString(2131821682)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            12 -> {
                val builder = p1 as ImageRequest.Builder
                val duration = p2 as Duration
                // inWholeMilliseconds truncates, so a duration of 250.9 ms becomes 250 before the
                // Int conversion.
                return builder.crossfade(duration.inWholeMilliseconds.toInt())
            }

            13 -> {
                val builder = p1 as ImageRequest.Builder
                val key = p2 as String
                // The builder itself is returned, so further options can be applied to it.
                return builder.placeholderMemoryCacheKey(key)
            }

            14 -> {
                p1 as SaverScope
                return (p2 as ValueHolder).reference.get()
            }

            15 -> {
                // Text field saving is delegated entirely to TextFieldSaver.
                return TextFieldSaver.saveTextFieldValue(p1 as SaverScope, p2 as TextFieldValue)
            }

            16 -> {
                val modifier = p1 as Modifier
                @Suppress("UNCHECKED_CAST")
                val onClick = p2 as () -> Unit
                // Returns a new modifier chain with the click handler appended, because modifiers
                // are immutable and the passed one stays unchanged.
                return modifier.clickable(onClick = onClick)
            }

            17 -> {
                p1 as Int
                val item = p2 as ResultItem
                // As in index 0, the position is ignored and the key is built only from the
                // content id.
                return KeyHelpers.itemKey(item.content.id)
            }

            18 -> {
                p1 as SaverScope
                val state = p2 as DatePickerModel
                val selectedDateMillis = state.selectedDateMillis
                // Only the start of the displayed month is kept, read from the state's current
                // value at save time.
                val displayedMonthMillis = state.displayedMonthState.value.startUtcTimeMillis
                val yearRange = state.yearRange
                // Five values in a fixed order, with the year range split into its first and last
                // year so that only plain values are stored.
                return listOf(selectedDateMillis, displayedMonthMillis, yearRange.first, yearRange.last, state.displayMode)
            }

            19 -> {
                // Indices 19 to 22 forward the second argument as the available size on the other
                // axis to the matching intrinsic query.
                return (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }

            20 -> {
                return (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }

            21 -> {
                return (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            }

            22 -> {
                return (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            }

            23 -> {
                p1 as SaverScope
                // Only the anchored state's current value is saved.
                return (p2 as SheetState).anchoredState.currentValue
            }

            24 -> {
                // Indices 24 to 27 repeat the queries of indices 22, 20, 19 and 21, in that order.
                return (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            }

            25 -> {
                return (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }

            26 -> {
                return (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }

            27 -> {
                return (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            }

            28 -> {
                p1 as SaverScope
                val state = p2 as PickerState
                // Keeps both integer states and the selection, in that order.
                return listOf(state.firstState.intValue, state.secondState.intValue, state.selection)
            }

            else -> {
                // Any index outside 0 to 28 ends up here; the entry's value is wrapped in a saved
                // list together with a new SaveMarker.
                p1 as SaverScope
                val entry = p2 as SavedEntry
                return NullableSerializers.savedListOf(entry.value, SaveMarker())
            }
        }
    }
}
