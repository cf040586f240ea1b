/*
 * Groups placement and edit callbacks chosen by switchId, with index, measurable and placeable
 * taking different meanings in each branch. Branch 0 places a vertically scrolling child and
 * updates the scroller position from the cursor rectangle. Branch 1 places static and dynamic
 * slots and logs children with any other parent data. Branch 2 commits text into an edit buffer
 * and moves the cursor. Any other switchId places one placeable at the origin and the other at x
 * equal to index.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import buffers.BufferEdits
import com.google.android.gms.internal.measurement.l2_2
import cursor.CursorRects
import editing.EditBuffer
import layouts.DynamicSlot
import layouts.StaticSlot
import logging.DownloadException
import logging.LogLevel
import logging.Logger2
import kotlin.jvm.internal.Ref

class LayoutLambda(
    val index: Int,
    val switchId: Int,
    val measurable: Any?,
    val placeable: Any?
) : Function1<Any?, Unit> {

    /**
     * With switchId 3 the default branch runs, and index becomes the second placeable's x offset.
     */
    constructor(placeable: Placeable, measurable: Placeable, index: Int) : this(index, 3, measurable, placeable)

    /**
     * The placeables list goes into measurable and the offset reference into placeable, as branch
     * 1 expects.
     */
    constructor(placeables: ArrayList<*>, index: Int, offset: Ref.IntRef) : this(index, 1, placeables, offset)

    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val layout = measurable as VerticalScrollMeasurePolicy
                val cursorOffset = layout.cursorOffset
                // The provider is called at placement time, so the newest layout result is used. A
                // null proxy passes a null result on.
                val proxy = layout.textLayoutResultProvider.invoke()
                val textLayoutResult = proxy?.value
                val child = placeable as Placeable
                val cursorRect = CursorRects.cursorRectInScroller(
                    scope,
                    cursorOffset,
                    layout.transformedText,
                    textLayoutResult,
                    false,
                    child.width
                )
                val scrollerPosition = layout.scrollerPosition
                // The child is placed after update, at the negated and rounded offset. For
                // example, an offset of 12.6 places it at y = -13.
                scrollerPosition.update(Orientation.Vertical, cursorRect, index, child.height)
                with(scope) {
                    child.placeRelative(0, Math.round(-scrollerPosition.offsetState.floatValue))
                }
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                for (child in measurable as ArrayList<Placeable>) {
                    val parentData = child.parentData
                    // Static slots sit at the origin. Dynamic slots are placed at y = index minus
                    // the reference value, so index 100 with element 30 gives y = 70.
                    if (parentData is StaticSlot) {
                        with(scope) { child.placeRelative(0, 0, 0.0f) }
                        continue
                    }
                    if (parentData is DynamicSlot) {
                        with(scope) { child.placeRelative(0, index - (placeable as Ref.IntRef).element, 0.0f) }
                        continue
                    }
                    // Children with any other parent data are not placed. The message is logged to
                    // every sink whose level compares at or below Error.
                    val message = "Unknown parent data type: " + child.parentData + ". Only Static and Dynamic are supported."
                    val exception = DownloadException(Logger2.formatMessage(message, null), null)
                    Logger2.sinks.values
                        .filter { it.level <= LogLevel.Error }
                        .forEach { it.log(message, exception, null) }
                }
            }
            2 -> {
                val buffer = p1 as EditBuffer
                val composition = buffer.composition
                val newText = measurable as String
                val annotations = placeable as ArrayList<*>
                // Replace the composition if there is one, else the selection
                if (composition != null) {
                    val start = composition.start
                    BufferEdits.replace(buffer, start, composition.end, newText)
                    // Annotations are applied only for non-empty text, across the inserted range.
                    // For example, inserting "abc" at 5 annotates 5 to 8.
                    if (newText.length > 0) {
                        buffer.setAnnotations(annotations, start, newText.length + start)
                    }
                } else {
                    val selection = buffer.selection
                    val start = selection.start
                    BufferEdits.replace(buffer, start, selection.end, newText)
                    if (newText.length > 0) {
                        buffer.setAnnotations(annotations, start, newText.length + start)
                    }
                }
                // The target is computed from the selection start after the replacement. With
                // start 8 and index 1 it is 8; with index 0 and "abc" it is 5. The target then
                // goes to l2_2.u together with 0 and the content length.
                val start = buffer.selection.start
                val cursor = l2_2.u(
                    if (index > 0) start + index - 1 else start + index - newText.length,
                    0,
                    buffer.content.length
                )
                buffer.setSelection(TextRange(cursor, cursor))
            }
            else -> {
                // placeRelative mirrors the x offset in RTL layouts, so index moves the second
                // placeable from the trailing side there.
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    (placeable as Placeable).placeRelative(IntOffset.Zero)
                    (measurable as Placeable).placeRelative(index, 0, 0.0f)
                }
            }
        }
    }
}
