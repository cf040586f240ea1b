/*
 * Callback that picks its action by kind. Kinds 0 to 2 pass the stored placeable to w0_2 with an
 * offset taken from offset. Every other kind, including the kind 3 set by the JsonResponse
 * constructor, copies a FeedItem using the response's fields. target has to match the kind, or the
 * cast fails.
 */
package app.ui.compose

import Z3.w0_2
import Z3.x0_2
import app.grok.realtime.JsonResponse
import image.api.model.FeedItem
import kotlin.math.floor

internal class OffsetLambda private constructor(
    private val target: Any,
    private val offset: Float,
    private val kind: Int,
) : Function1<Any?, Any?> {
    constructor(offset: Float, response: JsonResponse) : this(
        target = response,
        offset = offset,
        kind = 3,
    )

    constructor(placeable: x0_2, offset: Float, kind: Int) : this(
        target = placeable,
        offset = offset,
        kind = kind,
    )

    override fun invoke(arg: Any?): Any? = when (kind) {
        // The horizontal offset is the negated floor: offset 2.7 gives -2, and -0.3 gives 1.
        0 -> (arg as w0_2).h(
            target as x0_2,
            -floor(offset).toInt(),
            0,
            0.0F,
        )
        1 -> {
            val scope = arg as w0_2
            val placeable = target as x0_2
            // The vertical offset is offset times placeable.Y, truncated toward zero: Y = 100 and
            // offset 0.25 give 25.
            w0_2.k(scope, placeable, 0, (placeable.Y * offset).toInt())
        }
        2 -> {
            val scope = arg as w0_2
            val placeable = target as x0_2
            // Same as kind 1 but on the horizontal axis: x = 200 and offset 0.5 give 100.
            w0_2.k(scope, placeable, (placeable.x * offset).toInt(), 0)
        }
        else -> {
            // offset goes in as the fourth argument, with label, details and isActive taken from
            // the response.
            val existingItem = arg as FeedItem
            val response = target as JsonResponse
            val label = response.label
            val isActive = response.isActive
            // 995 marks the arguments that keep the existing item's values.
            FeedItem.copyWithDefaults(
                existingItem,
                null,
                null,
                offset,
                label,
                response.details,
                false,
                null,
                null,
                isActive,
                995,
            )
        }
    }
}
