/*
 * Bundles many small one-argument functions into one class, picking the behaviour by kind and
 * casting the argument to the type that branch needs. The branches cover string checks, list
 * markers, flow wrapping and a few configuration steps. Kinds 26 and 28 to 29 work together: 26
 * builds ordered list markers from instances of this class with kinds 28 and 29.
 */
package app.caldaza

import anchor.XYZAnchorInfo
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import input.InputChars
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonBuilder
import lazylist.ItemScope
import lazylist.ItemSpan
import listing.ListingEntry
import lists.ComposableOrderedMarkers
import lists.ComposableUnorderedMarkers
import lists.ListStyleScope
import lists.OrderedMarkerFormatter
import media.DisplayFlags
import options.OptionSets
import parsing.ParseFailure
import render.ListRenderLambdas
import state.Taskbar
import theme.ThemeUtils
import ui.UiLambdas

/**
 * Small single-argument function objects, selected by [kind].
 */
class LambdaDispatcher(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds without their own branch, such as 3 or 7, reach the else branch and so need an Int
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            1 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }

            2 ->
                with(p1 as Density) {
                    // 128 dp becomes whole pixels for the given density, so density 2.0 gives a
                    // 256 by 256 size.
                    IntSize(128.dp.roundToPx(), 128.dp.roundToPx())
                }

            4 -> (p1 as ListingEntry).info.subtitle

            5 -> (p1 as StateFlow<*>).value

            // A null anchor is replaced by a default with every flag false, and the result is a
            // flow of one value.
            6 -> flowOf(p1 as XYZAnchorInfo? ?: XYZAnchorInfo(false, DisplayFlags(false, false, false)))

            8 -> ItemSpan(ThemeUtils.toPacked(ItemScope.DEFAULT))

            10 -> {
                // The regex needs at least two groups. groupValues[0] is the whole match, so
                // groups 1 and 2 form the returned pair.
                val match = p1 as MatchResult
                match.groupValues[1] to match.groupValues[2]
            }

            11 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            12 -> (p1 as StateFlow<*>).value

            13 -> flowOf(p1 as Taskbar? ?: Taskbar())

            15 -> (p1 as String).isNotEmpty()

            // No string is in an empty set, so this yields true for every input.
            16 -> (p1 as String) !in emptySet<String>()

            17 -> (p1 as String).contains('@')

            18 -> !(p1 as String).isBlank()

            // Starts with a digit, or with an allowed leading symbol followed by a digit.
            19 -> {
                // For example, "5a" gives true. If '+' is a leading symbol, "+5" gives true, and
                // "+" gives false because getOrNull(1) is null.
                val text = p1 as String
                // An empty string yields false, because emptiness is checked before first() is taken.
                text.isNotEmpty() && (text.first().isDigit() ||
                    (InputChars.leadingSymbols.contains(text.first()) && text.getOrNull(1)?.isDigit() == true))
            }

            // A whitespace character trims to an empty string.
            20 -> (p1 as Char).toString().trim()

            21 -> OptionSets.primary.contains(p1 as String)

            22 -> !(p1 as String).isBlank()

            23 -> OptionSets.secondary.contains(p1 as String)

            24 -> {
                // Renders as position N followed by the failure message in single quotes.
                val failure = p1 as ParseFailure
                "position ${failure.position}: '${failure.message()}'"
            }

            26 -> {
                val scope = p1 as ListStyleScope
                // Kinds 28 and 29 are the number and letter formatters defined below in this
                // class. All four formatters go to ListRenderLambdas together with the scope.
                val formatters =
                    arrayOf<Function1<*, *>>(
                        LambdaDispatcher(28),
                        LambdaDispatcher(29),
                        OrderedMarkerFormatter(0),
                        OrderedMarkerFormatter(1),
                    )
                ComposableOrderedMarkers(
                    composableLambdaInstance(-373393724, true, ListRenderLambdas(3, scope, formatters)),
                )
            }

            27 -> {
                val scope = p1 as ListStyleScope
                // These four bullet strings are handed with the scope to UiLambdas.
                val bullets = arrayOf("\u2022", "\u25e6", "\u25b8", "\u25b9")
                ComposableUnorderedMarkers(
                    composableLambdaInstance(15273025, true, UiLambdas(23, scope, bullets)),
                )
            }

            // A zero-based index becomes a one-based marker, so 0 gives "1.".
            28 -> "${(p1 as Int) + 1}."

            // Letter marker: a., b., ... z., then wrapping around.
            else -> {
                val index = p1 as Int
                // Index 27 gives 27 % 26 = 1, so the marker is "b.". Any negative index gives
                // "0.".
                if (index >= 0) {
                    "${('a'..'z').drop(index % 26).first()}."
                } else {
                    "0."
                }
            }
        }
}
