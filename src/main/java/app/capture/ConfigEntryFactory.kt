/*
 * Puts many unrelated single-argument functions behind one type, with the integer variant choosing
 * which branch runs on each call. The branches cover Int doubling and halving, a scale-based
 * content transform, and semantics setters. Other branches convert between Offset and
 * AnimationVector2D. Several branches rebuild text styling objects such as TextLinkStyles,
 * AnnotatedString, TextGeometricTransform and TextIndent from lists of saved values. Any variant
 * not matched, including negatives and values above 28, builds a FontWeight.
 */
package app.capture

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

// Several single-argument lambdas in one class; [variant] selects the one that runs.
class Pair2(
    val variant: Int,
) : (Any?) -> Any? {
        /**
         * The argument's type is checked only by the casts in each branch, so passing a value of
         * the wrong type for the chosen variant throws ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(viewModel: Any?): Any? =
            when (variant) {
                0 -> (viewModel as Int) * 2
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                1 -> (viewModel as Int) / 2
                2 -> Unit
                3 -> Unit
                // The incoming content waits 90 ms and then scales up from 0.92 over 220 ms. The
                // outgoing content shrinks over 90 ms, so it finishes just as the incoming one
                // starts.
                4 ->
                    scaleIn(tween(durationMillis = 220, delayMillis = 90), initialScale = 0.92f) togetherWith
                        scaleOut(tween(durationMillis = 90))
                5 -> viewModel as Int
                // Both elements go through Number.toInt, so Long or Double entries are accepted. A
                // list with fewer than two elements throws IndexOutOfBoundsException.
                6 -> {
                    val list = viewModel as List<*>
                    M2.E_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
                }
                7 -> app.defaults.DefaultValue.invoke()
                8 -> {
                    val list = viewModel as List<*>
                    // Unlike the branch for variant 6, these are exact casts: an Integer page and
                    // a Float fraction are required, and a Double fraction throws.
                    val page = list[0] as Int
                    val pageOffsetFraction = list[1] as Float
                    Q2.d_2(pageOffsetFraction, page, Q2.b_2(0, list))
                }
                9 -> app.instances.Instances.create()
                10 -> {
                    val range = viewModel as AnnotatedString.Range<*>
                    // The base span is added only when the item is a LinkAnnotation with at least
                    // one style set. If only hoveredStyle is set, the result is the range plus an
                    // empty SpanStyle over the same start and end, and any other item yields a
                    // one-element list.
                    val styles = if (range.item is LinkAnnotation) (range.item as LinkAnnotation).styles else null
                    if (styles != null &&
                        (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        // Adds the link's base style as a separate span over the same range
                        val style = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        listOf(range, AnnotatedString.Range(style, range.start, range.end))
                    } else {
                        listOf(range)
                    }
                }
                11 -> {
                    (viewModel as SemanticsPropertyReceiver)[j4.w_2.z] = Unit
                    Unit
                }
                // The safe cast yields null for any other type instead of throwing.
                12 -> viewModel as? ag.x_2
                13 -> viewModel == null
                14 -> app.instances.Instances.create()
                15 -> {
                    val offset = viewModel as Offset
                    // Offset.Unspecified holds NaN coordinates, so it is never turned into a
                    // vector and maps to i3.j0_2.a instead.
                    if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else i3.j0_2.a
                }
                16 -> {
                    val vector = viewModel as AnimationVector2D
                    // This is the inverse of variant 15 for specified offsets: a vector (3, 4)
                    // gives Offset(3, 4).
                    Offset(vector.v1, vector.v2)
                }
                17 -> Unit
                18 -> {
                    j4.y_2.k(viewModel as SemanticsPropertyReceiver)
                    Unit
                }
                19 -> {
                    j4.y_2.d(viewModel as SemanticsPropertyReceiver)
                    Unit
                }
                20 -> Unit
                21 -> {
                    (viewModel as androidx.compose.material3.internal.ParentSemanticsNode).h1()
                    false
                }
                // This returns true for null as well as for every non-m4.G_2 value.
                22 -> viewModel !is m4.G_2
                23 -> {
                    val range = viewModel as m4.D_2
                    "[" + range.b + ", " + range.c + ')'
                }
                // Each of the four slots holds either false or null for an absent style, or a
                // saved value passed through restore. For example, [saved, false, null, false]
                // gives TextLinkStyles(style, null, null, null).
                24 -> {
                    val list = viewModel as List<Any?>
                    val restore = m4.W_2.i.Z as (Any) -> Any?
                    val first = list[0]
                    val style = if (first == false || first == null) null else restore(first) as SpanStyle
                    val second = list[1]
                    val focusedStyle = if (second == false || second == null) null else restore(second) as SpanStyle
                    val third = list[2]
                    val hoveredStyle = if (third == false || third == null) null else restore(third) as SpanStyle
                    val fourth = list[3]
                    val pressedStyle = if (fourth == false || fourth == null) null else restore(fourth) as SpanStyle
                    TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
                }
                25 -> {
                    val list = viewModel as List<Any?>
                    val second = list[1]
                    val annotations =
                        if (second == false || second == null) {
                            null
                        } else {
                            (m4.W_2.b.Z as (Any) -> Any?)(second) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>
                        }
                    // The annotations may be absent, but the text may not: a null in slot 0 throws
                    // NullPointerException at the !! below.
                    val text = list[0] as String?
                    AnnotatedString(annotations, text!!)
                }
                26 -> TextDecoration(viewModel as Int)
                27 -> {
                    val list = viewModel as List<Float>
                    // The first entry becomes scaleX and the second skewX.
                    TextGeometricTransform((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
                }
                28 -> {
                    val list = viewModel as List<Any>
                    val restore = m4.W_2.s.Y
                    val first = list[0]
                    // Both indents are required: a null in either slot throws NullPointerException
                    // through !!.
                    val firstLine = (if (first != null) restore(first) as TextUnit else null)!!
                    val second = list[1]
                    val restLine = (if (second != null) restore(second) as TextUnit else null)!!
                    TextIndent(firstLine, restLine)
                }
                else -> FontWeight(viewModel as Int)
            }
    }
