/*
 * Packs eight unrelated two-argument callbacks into one function object. The kind code picks a
 * branch, and the three stored values are cast to whatever that branch needs, so each caller must
 * supply values of the matching types or the cast throws. The branches track drags on a node, turn
 * an animated value into scrolling, measure staggered grid slots along either axis, launch an
 * animation task, drag a text cursor handle, forward bitmaps to a notification handler, report
 * progress, and build message action buttons or menus. Running totals live in the Ref holders
 * given at construction and persist across calls. The grid branches return GridSlots, branch 6
 * returns the handler's result, and every other branch returns Unit.
 */
package app.coroutine

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import app.actionrow.ActionRowScope
import app.actions.MenuAction
import app.actions.MessageAction
import app.actions.actionButton
import app.actions.actionMenu
import app.animation.ActionClickHandler
import app.animation.AnimatedValue
import app.callback.MessageMenuCallback
import app.chat.AgentMessageItem
import app.chat.AlternateMenuOption
import app.chat.DefaultMenuOption
import app.chat.LeadingMenuOption
import app.chat.MessageMenuOption
import app.chat.SecondaryMenuOption
import app.chat.TrailingMenuOption
import app.compose.ComposableBlock
import app.coordinates.Coordinates
import app.geometry.PointOffset
import app.grid.GridSlots
import app.grid.StaggeredCells
import app.handle.HandleKind
import app.input.PointerChange
import app.layout.HorizontalArrangement
import app.layout.Padding
import app.layout.VerticalArrangement
import app.logging.LogException
import app.logging.LogLevel
import app.logging.Logs
import app.menu.MenuContent
import app.motion.AnimationTarget
import app.node.NodeLookup
import app.precondition.Preconditions
import app.progress.ProgressCallbacks
import app.progress.ProgressHolder
import app.text.TextSelectionManager
import app.tracking.PointerVelocityTracker
import app.transition.AnimateValueTask
import app.unit.Direction
import app.unit.LayoutDensity
import app.unit.SizeConstraints
import app.velocity.VelocityTracking
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stored values have positional names only, and their meaning depends on kind. For example,
 * with kind 1, second is the last-consumed FloatRef, first the ScrollState and third the
 * ScrollDispatchScope.
 */
class MultiLambda(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the cursor-drag callback (kind 5): the manager is stored as second, the accumulated
     * drag as first and the start offset as third.
     */
    constructor(
        state: TextSelectionManager,
        dragTotal: Ref.LongRef,
        startOffset: Ref.LongRef,
    ) : this(state, dragTotal, startOffset, 5)

    /**
     * Any kind other than 0 to 7 runs the message action branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val change = p1 as PointerChange
            val dragAmount = p2 as PointOffset
            val node = second as DragNode
            // The root position is read again on every event, so movement of the node itself is
            // caught as well as pointer movement.
            val position = Coordinates.positionInRoot(NodeLookup.requireCoordinates(node))
            val previous = first as Ref.LongRef
            // the node moved since the last event: carry the shift into the tracked offset
            if (!PointOffset.isSame(position, previous.element)) {
                // Example: if the node was at (10,0) on the last event and is now at (14,0), the
                // shift (4,0) is added to rootOffset before the tracker receives it.
                val shift = PointOffset.minus(position, previous.element)
                node.rootOffset = PointOffset.plus(node.rootOffset, shift)
            }
            // The position is stored after the comparison, so the next event measures movement
            // from this one.
            previous.element = position
            VelocityTracking.addChange(third as PointerVelocityTracker, change, node.rootOffset)
            // trySend does not suspend, and no event is sent when the channel is null.
            node.eventChannel?.trySend(DragDelta(dragAmount.packedValue))
            Unit
        }
        1 -> {
            val value = p1 as Float
            val lastValue = second as Ref.FloatRef
            // The delta is taken from the last consumed value, so scroll that was refused is
            // retried. Example: last is 10 and value is 15, giving a delta of 5. If only 3 is
            // consumed, last becomes 13, and a next value of 18 yields a delta of 5 again.
            val delta = value - lastValue.element
            val logic = first as ScrollState
            val offset = logic.toOffset(logic.reverseIfNeeded(delta))
            val target = (third as ScrollDispatchScope).scrollState
            // Reversal is applied on the way in and again on the way out, so the ref stays in the
            // animation's own direction.
            val consumed = logic.reverseIfNeeded(
                logic.toFloat(target.performScroll(target.scrollScope, offset, 1))
            )
            lastValue.element += consumed
            Unit
        }
        2 -> {
            val density = p1 as LayoutDensity
            val constraints = p2 as SizeConstraints
            // An unbounded height would leave Int.MAX_VALUE minus padding as the space for the
            // cells, so it is rejected before any sizing.
            if (SizeConstraints.maxHeight(constraints.packedValue) == Int.MAX_VALUE) {
                Preconditions.throwIllegalArgument("LazyHorizontalStaggeredGrid's height should be bound by parent.")
            }
            val padding = second as Padding
            val top = padding.calculateTop()
            val vertical = padding.calculateBottom() + top
            // Example: top and bottom padding of 8dp each give 16dp, which is 32px at density 2. A
            // max height of 400px then leaves 368px for the cells.
            val available = SizeConstraints.maxHeight(constraints.packedValue) - density.roundToPx(vertical)
            val arrangement = third as VerticalArrangement
            val spacing = density.roundToPx(arrangement.spacing)
            val sizes = (first as StaggeredCells).calculateCellSizes(available, spacing)
            // positions holds one slot per cell size and is filled in place by arrange.
            val positions = IntArray(sizes.size)
            arrangement.arrange(density, available, sizes, positions)
            GridSlots(positions, sizes)
        }
        3 -> {
            val density = p1 as LayoutDensity
            val constraints = p2 as SizeConstraints
            if (SizeConstraints.maxWidth(constraints.packedValue) == Int.MAX_VALUE) {
                Preconditions.throwIllegalArgument("LazyVerticalStaggeredGrid's width should be bound by parent.")
            }
            // Padding is resolved for left-to-right, and the same direction is passed to arrange.
            val direction = Direction.Ltr
            val padding = second as Padding
            val start = androidx.compose.foundation.layout.c_2.e(padding, direction)
            val horizontal = androidx.compose.foundation.layout.c_2.d(padding, direction) + start
            // The two padding values resolved for that direction are summed and removed from the
            // max width, mirroring what the height branch does with top and bottom.
            val available = SizeConstraints.maxWidth(constraints.packedValue) - density.roundToPx(horizontal)
            val arrangement = third as HorizontalArrangement
            val spacing = density.roundToPx(arrangement.spacing)
            val sizes = (first as StaggeredCells).calculateCellSizes(available, spacing)
            val positions = IntArray(sizes.size)
            arrangement.arrange(density, available, sizes, direction, positions)
            GridSlots(positions, sizes)
        }
        4 -> {
            val value = p1 as Float
            val target = third as AnimationTarget
            val animated = first as AnimatedValue
            val task = AnimateValueTask(value, animated, target, null)
            (second as CoroutineScope).launch(block = task)
            Unit
        }
        5 -> {
            val change = p1 as PointerChange
            val dragAmount = p2 as PointOffset
            val dragTotal = first as Ref.LongRef
            // The handle is placed at the start offset plus the total drag, not moved by single
            // deltas. Example: with a start of (100,50), drags of (5,0) and then (3,2) give totals
            // of (5,0) and (8,2), placing the handle at (105,50) and then (108,52).
            dragTotal.element = PointOffset.plus(dragTotal.element, dragAmount.packedValue)
            val total = dragTotal.element
            val handle = HandleKind.Cursor
            val position = PointOffset.plus((third as Ref.LongRef).element, total)
            val manager = second as TextSelectionManager
            manager.dragHandle(handle, position)
            // The change is consumed, and feedback given, only when the selection differs after
            // the drag. No feedback runs when hapticFeedback is null.
            if (manager.selectionChanged(manager.currentSelection())) {
                change.consume()
                manager.hapticFeedback?.perform(9)
            }
            Unit
        }
        6 -> {
            val bitmap = p1 as Bitmap?
            val otherBitmap = p2 as Bitmap?
            val data = first as IntercomPushData.DeepLinkPushData
            val builder = third as TaskStackBuilder
            // The value returned by this call becomes the branch's result.
            IntercomNotificationHandler.a(second as Context, data, builder, bitmap, otherBitmap)
        }
        7 -> {
            val value = p1 as Float
            (second as ProgressHolder).progress.update(value)
            val started = first as Ref.BooleanRef
            val callbacks = third as ProgressCallbacks
            // the first change gets its own callback, later ones the regular one
            if (!started.element) {
                callbacks.onFirstChange.invoke()
                // The flag is set only after onFirstChange returns, so if that callback throws,
                // the next call runs it again.
                started.element = true
            } else {
                callbacks.onChange.invoke()
            }
            Unit
        }
        else -> {
            val row = p1 as ActionRowScope
            val action = p2 as MessageAction
            val item = second as AgentMessageItem?
            if (item != null) {
                val message = item.message
                if (message == null) {
                    val text = "Agent message is null, cannot handle action: $action"
                    val error = LogException(Logs.format(text, null), null)
                    // The error is passed to every registered logger whose level compares at or
                    // below Error.
                    val sinks = Logs.loggers.values.filter { it.level <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.log(text, error, null)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onAction = third as (Any?) -> Unit
                    // A non-menu action becomes a single button, and the stored string is handed
                    // to its click handler.
                    if (action !is MenuAction) {
                        val text = first as String
                        row.actionButton(action, ActionClickHandler(action, item, text, onAction, 6))
                    } else {
                        val menuAction = action
                        val noEntries = message.entries.isEmpty()
                        val defaultOption = DefaultMenuOption
                        val options: List<MessageMenuOption>
                        // With no entries and no extras, the menu starts with the leading option,
                        // and isAlternate chooses the middle option. Otherwise the menu is
                        // default, secondary and trailing.
                        if (noEntries && message.extras.isEmpty()) {
                            val alternate = message.isAlternate()
                            val leading = LeadingMenuOption
                            options = if (alternate) {
                                val trailing = TrailingMenuOption()
                                listOf(leading, AlternateMenuOption, trailing)
                            } else {
                                listOf(leading, defaultOption, TrailingMenuOption())
                            }
                        } else {
                            val trailing = TrailingMenuOption()
                            options = listOf(defaultOption, SecondaryMenuOption, trailing)
                        }
                        // Selecting an option goes through a callback that carries the same
                        // onAction and item as the buttons.
                        val onSelect = MessageMenuCallback(1, onAction, item)
                        val content = MenuContent(16, options, onSelect, menuAction, false)
                        row.actionMenu(menuAction, ComposableBlock(1894514793, content, true))
                    }
                }
            }
            Unit
        }
    }
}
