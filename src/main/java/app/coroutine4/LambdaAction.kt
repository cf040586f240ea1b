/*
 * One function object holds two unrelated behaviours, picked by the constructor that built it and
 * told apart by kind, with their inputs kept in untyped fields. Kind 0 debounces: each call
 * cancels the job in the shared reference and launches a new one that waits amount ms, then runs
 * the code with the call's argument. Kind 1 is a placement block: called with a PlacementScope, it
 * centres the measured content, scaled so its intrinsic width fills the layout width.
 */
package app.coroutine4

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import app.painter.ColorFilter
import app.painter.PainterNode
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LambdaAction : (Any?) -> Unit {
    /**
     * 0 from the debounce constructor, 1 from the placement one; any value other than 0 takes the
     * placement branch.
     */
    private val kind: Int
    private val owner: Any?
    private val target: Any?
    private val amount: Long
    private val extra: Any?

    // cancels the previous job and launches [code] after [duration] ms
    constructor(job: Ref.ObjectRef<Job?>, scope: CoroutineScope, duration: Long, code: suspend (Any?) -> Unit) {
        kind = 0
        owner = job
        target = scope
        amount = duration
        extra = code
    }

    // places the content scaled to the layout width and centered
    constructor(painterState: PainterNode, painter: Placeable, size: Long, scope: MeasureScope) {
        kind = 1
        owner = painterState
        target = painter
        amount = size
        extra = scope
    }

    override operator fun invoke(draw: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val job = owner as Ref.ObjectRef<Job?>
                // Cancelling first means only the latest call runs, e.g. calls at 0 and 100 ms
                // with duration 300 run code once, at 400 ms.
                job.element?.cancel()
                @Suppress("UNCHECKED_CAST")
                val code = extra as suspend (Any?) -> Unit
                job.element = (target as CoroutineScope).launch {
                    delayedBlock(amount, draw, code)
                }
            }
            else -> {
                val node = owner as PainterNode
                val placeable = target as Placeable
                with(draw as Placeable.PlacementScope) {
                    // With no painter, the content is placed at the origin, unscaled.
                    if (node.painter.value == null) {
                        placeable.place(0, 0)
                    } else {
                        // the layout size arrives packed as width in the high and height in the low 32 bits
                        val layoutSize = IntSize((amount shr 32).toInt(), amount.toInt())
                        val intrinsicSize = node.intrinsicSize
                        // A zero intrinsic dimension falls back to scale 1, which avoids dividing
                        // by zero.
                        val scale = if (intrinsicSize.width != 0 && intrinsicSize.height != 0) {
                            // The same factor on both axes keeps the aspect ratio: intrinsic
                            // 200x100 in a 400x600 layout gives factor 2, size 400x200, offset (0,
                            // 200).
                            val factor = layoutSize.toSize().width / intrinsicSize.toSize().width
                            ScaleFactor(factor, factor)
                        } else {
                            ScaleFactor(1f, 1f)
                        }
                        val scaledSize = IntSize(
                            (scale.scaleX * node.intrinsicSize.width).roundToInt(),
                            (scale.scaleY * node.intrinsicSize.height).roundToInt()
                        )
                        val layoutDirection = (extra as MeasureScope).layoutDirection
                        val offset = Alignment.Center.align(scaledSize, layoutSize, layoutDirection)
                        placeable.placeWithLayer(offset.x, offset.y, layerBlock = ColorFilter(scale))
                    }
                }
            }
        }
    }
}
