/*
 * Renders the inline content slots of an annotated string. Each range carries a composable lambda,
 * and that lambda is called inside its own layout node with the slice of text the range covers.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString

abstract class AnnotatedTextContent {

    companion object {
        /**
         * Both lists are empty, so one pair can be handed out without allocating new lists.
         */
        @JvmField
        val emptyInlineContent: Pair<List<Any>, List<Any>> = Pair(emptyList(), emptyList())

        @JvmStatic
        @Composable
        fun RenderAnnotated(text: AnnotatedString, ranges: List<AnnotatedString.Range<@Composable (String) -> Unit>>) {
            ranges.forEach {
                val lambda = it.item
                // The policy captures nothing from the range, so the instance remembered at this
                // loop position serves whichever range lands there.
                val measurePolicy = remember {
                    // Each inline child fills the placeholder's constraints and sits at its origin.
                    MeasurePolicy { children, constraints ->
                        val placeables = children.map { child -> child.measure(constraints) }
                        layout(constraints.maxWidth, constraints.maxHeight) {
                            placeables.forEach { placeable -> placeable.placeRelative(0, 0) }
                        }
                    }
                }
                // Example: a range with start 3 and end 7 gives the lambda the four characters at
                // indices 3 to 6.
                Layout(
                    content = { lambda(text.subSequence(it.start, it.end).text) },
                    measurePolicy = measurePolicy
                )
            }
        }
    }
}
