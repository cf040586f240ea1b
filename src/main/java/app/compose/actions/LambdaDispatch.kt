/*
 * Packs many small single-argument functions into one class selected by an integer kind. invoke
 * casts the argument to whatever its branch expects and returns a derived value, Unit, or a
 * constant. Several branches ignore the argument entirely, and a wrong argument type throws
 * ClassCastException. Branch 2 builds a new LambdaDispatch of kind 1 on each call.
 */
package app.compose.actions

import Eh.d0_2
import I.I0_2
import I3.B_2
import I3.V_2
import I3.t_2
import I3.u
import N2.L_2
import b4.S_2
import image.api.model.y0_2
import io.intercom.android.sdk.survey.ui.models.Answer
import j4.w_2
import java.util.regex.Pattern

/**
 * Kinds below 0 or above 28 reach the final branch, which tests for 'T' or 't'.
 */
class LambdaDispatch(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as y0_2).a
            1 -> {
                val scope = p0 as K3.c_2
                (scope as S_2).b()
                val black = B_2.b
                // Vertical shade that darkens towards the bottom edge.
                val brush: V_2 = t_2.d(
                    u.Companion,
                    arrayOf(
                        0.0f to B_2(B_2.b(0.0f, black)),
                        0.7f to B_2(B_2.b(0.1f, black)),
                        0.8f to B_2(B_2.b(0.2f, black)),
                        1.0f to B_2(B_2.b(0.3f, black))
                    )
                )
                K3.f_2.L(scope, brush, 0L, 0L, 0.0f, null, null, 0, 126)
                Unit
            }
            // Builds a fresh LambdaDispatch(1) on every call and hands it to b.
            2 -> (p0 as F3.h_2).b(LambdaDispatch(1))
            3 -> Unit
            4 -> {
                (p0 as Function0<*>).invoke()
                Unit
            }
            5 -> t8.j_2.r()
            6 -> {
                (p0 as S_2).b()
                Unit
            }
            7 -> {
                val receiver = p0 as j4.B_2
                w_2.c.a(receiver, j4.i_2.d)
                Unit
            }
            // Prefix match is case-sensitive, so "Audio/mp4" returns false.
            8 -> (p0 as String).startsWith("audio/")
            9 -> (p0 as String).startsWith("video/")
            10 -> {
                val width = p0 as Int
                // Integer division rounds toward zero; for example, 7 gives 3 and -7 gives -3.
                width / 2
            }
            11 -> (p0 as Int).let { it / 2 }
            12 -> Unit
            13 -> true
            14 -> Unit
            15 -> true
            16 -> {
                val matchResult = p0 as MatchResult
                // Newlines are deleted rather than turned into spaces, so "a\nb" gives "ab". For
                // "a\n  b ", the steps give "a  b ", then "a b ", then "a b" after trimming.
                val joined = matchResult.value.replace("\n", "")
                val collapsed = Pattern.compile("\\s+").matcher(joined).replaceAll(" ")
                collapsed.trim()
            }
            17 -> {
                val cacheScope = p0 as F3.h_2
                val black = B_2.b
                // Stops run from 0.5 at offset 0 down to 0.0 at offset 1, the reverse of the
                // rising values in branch 1.
                val brush: V_2 = t_2.d(
                    u.Companion,
                    arrayOf(
                        0.0f to B_2(B_2.b(0.5f, black)),
                        0.5f to B_2(B_2.b(0.3f, black)),
                        1.0f to B_2(B_2.b(0.0f, black))
                    )
                )
                cacheScope.b(I0_2(brush, 0))
            }
            18 -> p0 as List<*>
            19 -> N2.e_2(d0_2.c(N2.D_2.b))
            20 -> {
                val values = p0 as List<*>
                // Reads the first two entries as numbers, so a shorter list throws
                // IndexOutOfBoundsException.
                L_2((values[0] as Number).toInt(), (values[1] as Number).toInt())
            }
            21 -> emptyList<Any?>()
            22 -> -1
            // Returns true only for a null argument.
            23 -> p0 == null
            24 -> Answer.MultipleAnswer.a(p0 as String)
            25 -> p0 as String
            26 -> {
                val list = p0 as List<*>
                // Expects two IntArray entries in order; a list shorter than two throws.
                P2.B_2(list[0] as IntArray, list[1] as IntArray)
            }
            // Kinds 27 and 28 apply the same test.
            27 -> (p0 as Char) == '-'
            28 -> (p0 as Char) == '-'
            else -> {
                // Accepts either case of the letter T.
                val t = p0 as Char
                t == 'T' || t == 't'
            }
        }
    }
}
