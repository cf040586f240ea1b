/*
 * Implements a one-argument function that captures one string, text, and an integer, kind, at
 * construction, with kind choosing the branch that invoke runs. Each branch casts the argument to
 * the type it expects, so passing the wrong type for a kind throws ClassCastException. Some
 * branches return a new value built from text, such as a merged string, a Boolean match, or a
 * copied preset or chat item. Other branches pass text to builder calls and return Unit. Kind 22
 * turns HTML in text into Android spans, then rebuilds each span as styling on a new builder, and
 * any kind that no branch matches, 6 included, runs text as JavaScript in a WebView.
 */
package app.functions

import I3.p0_2
import Za.u0_2
import android.graphics.Typeface
import android.text.Html
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.webkit.WebView
import app.conversation.media.ListItem
import app.survey.model.ChatSurvey
import app.util.AppHelpers
import app.customize.InternalPreset
import chat.ChatUiItem
import chat.joinText
import com.google.android.gms.internal.measurement.l2_2
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import m4.Y_2
import m4.a0_2
import q4.I_2
import web.ScriptResultCallback
import x4.J_2

/**
 * Single-argument callback bound to [text]; [kind] selects what it does with its argument.
 */
class TextActionFunction(
    @JvmField val text: String,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * No state changes between calls, because each call reads only text, kind and its argument, so
     * one instance can be invoked any number of times.
     */
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val acc = param as String
                // Complete text replaces the current one unless it is shorter; other text is appended.
                if (isCompleteText(acc)) {
                    // Example: with text "Hello" (5 chars), a complete argument "Hi" (2) keeps
                    // "Hello", while "Hello there" (11) replaces it; on equal lengths the argument
                    // wins.
                    if (acc.length >= text.length) acc else text
                } else {
                    // text is passed first and the argument second, so the argument is the part
                    // that follows.
                    joinText(text, acc)
                }
            }
            1 -> {
                val messageCountText = text
                // Every branch that casts to j4.B_2 fails with ClassCastException when it gets
                // anything else.
                val acc = param as j4.B_2
                j4.y_2.e(messageCountText, acc)
                j4.y_2.h(acc, 5)
                Unit
            }
            2 -> {
                val messageCountText = text
                val toolNameText = param as String
                // Yields a Boolean that is true only on an exact, case-sensitive match with text.
                toolNameText == messageCountText
            }
            3 -> {
                // A when used as an expression must be exhaustive, and this one has no else, so
                // the compiler accepts it only because these three states cover every
                // VideoGenerationItem.
                val messageCountText = when (val video = param as VideoGenerationItem) {
                    is InProgressVideoState -> video.imageUrl
                    is SuccessVideoState -> video.customPrompt
                    is FailedVideoState -> null
                }
                // An in-progress item is matched by its imageUrl and a successful one by its
                // customPrompt; a failed item gives null, which never equals the non-null text, so
                // it always yields false.
                messageCountText == text
            }
            4 -> {
                // Unlike the other builder branches, this one returns whatever AvatarIconKt.f
                // returns instead of Unit.
                AvatarIconKt.f(text, param as j4.B_2)
            }
            5 -> {
                val id = text
                // Builds a key from text, a hyphen and the version string of the item's history
                // uuid; for example, text "row" and a version string "abc" give "row-abc".
                val versionString = AppHelpers.toVersionString((param as ListItem).historyItem.uuid)
                id + "-" + versionString
            }
            7 -> {
                j4.y_2.e(text, param as j4.B_2)
                Unit
            }
            8 -> {
                val acc = param as j4.B_2
                j4.y_2.f(acc, 0)
                j4.y_2.e(text, acc)
                Unit
            }
            9 -> {
                val acc = param as j4.B_2
                j4.y_2.j(acc, m4.i_2(text))
                j4.y_2.h(acc, 0)
                Unit
            }
            10 -> {
                val acc = param as j4.B_2
                j4.y_2.j(acc, m4.i_2(text))
                j4.y_2.h(acc, 0)
                Unit
            }
            11 -> {
                j4.y_2.g(text, param as j4.B_2)
                Unit
            }
            12 -> {
                val acc = param as j4.B_2
                j4.y_2.f(acc, 0)
                j4.y_2.e(text, acc)
                Unit
            }
            13 -> {
                j4.y_2.g(text, param as j4.B_2)
                Unit
            }
            14 -> {
                val acc = param as j4.B_2
                j4.y_2.g(text, acc)
                j4.y_2.l(acc, 0.0f)
                Unit
            }
            15 -> {
                val acc = param as j4.B_2
                j4.y_2.h(acc, 3)
                j4.y_2.e(text, acc)
                Unit
            }
            16 -> {
                val acc = param as j4.B_2
                j4.y_2.k(acc)
                j4.y_2.e(text, acc)
                Unit
            }
            17 -> {
                j4.y_2.e(text, param as j4.B_2)
                Unit
            }
            18 -> {
                j4.y_2.e(text, param as j4.B_2)
                Unit
            }
            19 -> {
                val acc = param as j4.B_2
                j4.y_2.f(acc, 1)
                j4.y_2.g(text, acc)
                Unit
            }
            20 -> {
                val currentAnswer = text
                val acc = param as j4.B_2
                (acc as j4.n_2).m(j4.w_2.K, currentAnswer)
                Unit
            }
            21 -> {
                val acc = param as InternalPreset
                // Copies the preset with only its fourth constructor argument replaced by text,
                // while id, title, description and isCustom carry over unchanged.
                InternalPreset(acc.id, acc.title, acc.description, text, acc.isCustom)
            }
            22 -> {
                // Parses the HTML in text into a styled string and appends it to the receiver.
                val acc = param as m4.e_2
                // The fourth argument of Html.fromHtml is a TagHandler, which Android calls for
                // tags it does not know, so m4.w_2.a is handed the ContentHandlerReplacementTag
                // that is placed ahead of text.
                val spanned = Html.fromHtml("<ContentHandlerReplacementTag />$text", 63, null, m4.w_2.a)
                // The builder's starting capacity is the parsed length, because the parsed text is
                // copied into it in full.
                val builder = m4.e_2(spanned.length)
                val content: Any = spanned
                val builderText = builder.x
                if (content is m4.i_2) {
                    builder.d(content)
                } else {
                    builderText.append(spanned)
                }
                // After the append in the else branch, builderText has the same length as spanned,
                // so this query covers every span of the parsed string.
                for (span in spanned.getSpans(0, builderText.length, Any::class.java)) {
                    // The start and end are packed into one Long and then unpacked: start 3 and
                    // end 7 give (3 shl 32) or 7, so shr 32 returns 3 and the low-32-bit mask
                    // returns 7.
                    val range = I8.q_2.J(spanned.getSpanStart(span), spanned.getSpanEnd(span))
                    val start = (range shr 32).toInt()
                    val end = (range and 0xffffffffL).toInt()
                    when (span) {
                        // Absolute sizes are not carried over.
                        is AbsoluteSizeSpan -> Unit
                        is AlignmentSpan -> {
                            val alignment = span.alignment
                            val alignmentIndex = if (alignment == null) {
                                -1
                            } else {
                                // The switch map turns the alignment enum's ordinal into an index,
                                // and a null alignment becomes -1, so it falls through to the else
                                // case below.
                                m4.v_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal]
                            }
                            // Only indexes 1, 2 and 3 map to a value; every other index, -1
                            // included, yields Int.MIN_VALUE.
                            val textAlign = when (alignmentIndex) {
                                1 -> 5
                                2 -> 3
                                3 -> 6
                                else -> Int.MIN_VALUE
                            }
                            val paragraphStyle = m4.G_2(textAlign, 0L, null, 510)
                            // Paragraph-level styles go into builder.Z as ranged entries, while
                            // character styles below go through builder.b.
                            builder.Z.add(m4.d_2(paragraphStyle, start, end, null, 8))
                        }
                        is m4.l_2 -> {
                            builder.Z.add(m4.d_2(a0_2(span.b), start, end, span.a))
                        }
                        is BackgroundColorSpan -> {
                            // Each Y_2 below fills only the one or two arguments that its style
                            // needs, leaves the rest zero or null, and ends with its own integer.
                            val color = p0_2.c(span.backgroundColor)
                            builder.b(
                                Y_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, color, null, null, 63487),
                                start, end
                            )
                        }
                        is m4.p -> {
                            val size = m4.o_2.g
                            val factor = span.b
                            u0_2.t(size)
                            // The indent is z4.w_2.c(size) scaled by the span's factor b, combined
                            // with the bits of size that the 0xff00000000L mask keeps.
                            val indent = u0_2.G(z4.w_2.c(size) * factor, size and 0xff00000000L)
                            // The same indent value is passed for both arguments.
                            val textIndent = J_2(indent, indent)
                            builder.Z.add(m4.d_2(m4.G_2(0, 0L, textIndent, 503), start, end, null, 8))
                            // The span's own value a is also added as a second entry over the same
                            // range.
                            builder.Z.add(m4.d_2(span.a, start, end, null, 8))
                        }
                        is ForegroundColorSpan -> {
                            val color = p0_2.c(span.foregroundColor)
                            builder.b(
                                Y_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                                start, end
                            )
                        }
                        is RelativeSizeSpan -> {
                            // The span's size multiplier, for example 1.5f, is passed to u0_2.G
                            // with a fixed second argument, and the result fills the second Y_2
                            // slot.
                            val fontSize = u0_2.G(span.sizeChange, 8589934592L)
                            builder.b(
                                Y_2(0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533),
                                start, end
                            )
                        }
                        is StrikethroughSpan -> {
                            builder.b(
                                Y_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, x4.A_2.d, null, 61439),
                                start, end
                            )
                        }
                        is StyleSpan -> {
                            // StyleSpan.getStyle returns Typeface constants, where 1 is BOLD, 2 is
                            // ITALIC and 3 is BOLD_ITALIC, which combines the arguments of the
                            // first two; NORMAL and any other value add no style.
                            val spanStyle = when (span.style) {
                                1 -> Y_2(0L, 0L, I_2.F0, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                                2 -> Y_2(0L, 0L, null, q4.C(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527)
                                3 -> Y_2(0L, 0L, I_2.F0, q4.C(1), null, null, null, 0L, null, null, null, 0L, null, null, 65523)
                                else -> null
                            }
                            if (spanStyle != null) {
                                builder.b(spanStyle, start, end)
                            }
                        }
                        is SubscriptSpan -> {
                            // Subscript and superscript fill the same Y_2 slot, with -0.5f here
                            // and 0.5f in the next branch.
                            builder.b(
                                Y_2(0L, 0L, null, null, null, null, null, 0L, x4.b_2(-0.5f), null, null, 0L, null, null, 65279),
                                start, end
                            )
                        }
                        is SuperscriptSpan -> {
                            builder.b(
                                Y_2(0L, 0L, null, null, null, null, null, 0L, x4.b_2(0.5f), null, null, 0L, null, null, 65279),
                                start, end
                            )
                        }
                        is TypefaceSpan -> {
                            // The four generic family names map to fixed values, and any other
                            // name is resolved through Typeface.create.
                            val fontFamily = when (span.family) {
                                "cursive" -> q4.r_2.A0
                                "monospace" -> q4.r_2.z0
                                "sans-serif" -> q4.r_2.Y
                                "serif" -> q4.r_2.Z
                                else -> {
                                    val family = span.family
                                    if (family != null && family.length != 0) {
                                        // The second argument 0 is Typeface.NORMAL.
                                        var typeface: Typeface? = Typeface.create(family, 0)
                                        val defaultTypeface = Typeface.DEFAULT
                                        // A family that resolves to the default typeface is not applied.
                                        if (typeface == defaultTypeface || typeface == Typeface.create(defaultTypeface, 0)) {
                                            typeface = null
                                        }
                                        // A null fontFamily here is still passed to the Y_2 that
                                        // is added below.
                                        if (typeface != null) l2_2.c(typeface) else null
                                    } else {
                                        null
                                    }
                                }
                            }
                            builder.b(
                                Y_2(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65503),
                                start, end
                            )
                        }
                        is UnderlineSpan -> {
                            builder.b(
                                Y_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, x4.A_2.c, null, 61439),
                                start, end
                            )
                        }
                        is URLSpan -> {
                            val url = span.url
                            if (url != null) {
                                // Links go through builder.a instead of builder.b, and a span with
                                // a null URL is skipped.
                                builder.a(m4.y_2(url, null, null), start, end)
                            }
                        }
                    }
                }
                // The argument must be an m4.e_2, and it receives the finished result of
                // builder.l().
                acc.d(builder.l())
                Unit
            }
            23 -> {
                val t = text
                val acc = param as ChatUiItem
                // A null agentMessage or a null survey stays null, and only survey elements whose
                // id() equals text are swapped for their updated() form.
                val agentMessage = acc.agentMessage?.let { agentMessage ->
                    val survey = agentMessage.survey?.let { chatSurvey ->
                        ChatSurvey(
                            title = chatSurvey.title,
                            statsigSurveyName = chatSurvey.statsigSurveyName,
                            elements = chatSurvey.elements.map { element ->
                                if (t == element.id()) element.updated() else element
                            }
                        )
                    }
                    agentMessage.copy(survey = survey)
                }
                // Returns a new ChatUiItem built with copy, which leaves the argument unchanged.
                acc.copy(agentMessage = agentMessage)
            }
            else -> {
                // This branch catches kind 6 and any kind with no branch of its own.
                val view = param as WebView
                // Android requires WebView methods to be called on the thread that owns the view,
                // so invoke must run on that thread for this branch.
                view.evaluateJavascript(text, ScriptResultCallback(view))
                Unit
            }
        }
    }
}
