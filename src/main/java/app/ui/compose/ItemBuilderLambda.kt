/*
 * Adapts a one-argument delegate to a two-argument call, where kind decides how the pair becomes
 * the delegate's argument and what comes back.
 */
package app.ui.compose

import chat.ImageSerializer
import chat.MediaClicked
import image.api.model.DisplayMode
import kotlin.Unit

internal class ItemBuilderLambda(
    private val delegate: Function1<Any?, Any?>,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // The list and index are wrapped in MediaClicked; the delegate's result is dropped and
        // Unit is returned.
        0 -> {
            delegate(
                MediaClicked(
                    items = (first as List<*>),
                    selectedIndex = second as Int,
                ),
            )
            Unit
        }
        1 -> {
            val item = first as N2.D_2?
            second as Int
            // The cast of second only checks its type; the delegate's result is cast to N2.e_2?
            // and returned.
            delegate(item) as N2.e_2?
        }
        2 -> {
            // first must be an Int but is otherwise ignored; second is passed through unchanged
            // and the delegate's result returned.
            first as Int
            delegate(second)
        }
        3 -> {
            delegate(
                ImageSerializer(
                    content = (first as List<*>),
                    startIndex = second as Int,
                ),
            )
            Unit
        }
        else -> {
            // Every kind above 3 lands here, so first must be a DisplayMode.
            val tab = first as DisplayMode
            second as Int
            delegate(tab)
            Unit
        }
    }
}
