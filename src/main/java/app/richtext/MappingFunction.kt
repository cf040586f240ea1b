/*
 * Maps one input to one output, with the index given at construction picking the branch. The
 * branches format list markers, add descriptor elements, toggle chat item flags, extract keys,
 * match inline content and release attached view state. Most branches cast the input to the type
 * they expect, so a wrong type throws ClassCastException. Branches 4 to 6 add the single element
 * of the descriptors that DescriptorFactory builds for indices 16 to 18. The chat branches return
 * copies, while branches 17 and 28 change their input in place.
 */
package app.richtext

import chat.ChatUiItem
import chat.ErrorItem
import ai.x.grok.chat.GrokChatComponent.ErrorAction
import android.content.Context
import com.halilibo.richtext.ui.string.InlineContent
import com.x.grok.history.settings.sharedlinks.SharedLinkEntry
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class MappingFunction(
    @JvmField val index: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any index not listed, including negatives, reaches else, which keeps 20 percent of an
        // Int input and truncates the result. For example, 10 gives 2 and 7 gives 1.
        return when (index) {
            // Turns a zero-based position into a one-based marker, so 0 gives "1)" and 4 gives
            // "5)".
            0 -> {
                val value = input as Int
                "${value + 1})"
            }
            // The letter wraps every 26 positions: 0 gives "a)", 27 gives "b)" and 26 gives "a)"
            // again. Any negative value gives "0." instead.
            1 -> {
                val value = input as Int
                if (value < 0) "0." else "${('a'..'z').drop(value % 26).first()})"
            }
            2 -> {
                (input as Z3.f0_2).z(z4.c_2.b(0, 0, 15))
            }
            3 -> Unit
            // Each of branches 4 to 6 adds one element with no annotations, marked as not
            // optional. The branch returns Unit because the builder lambda is typed to return a
            // value.
            4 -> {
                (input as ClassSerialDescriptorBuilder).element(
                    "days",
                    Int.serializer().descriptor,
                    emptyList(),
                    false,
                )
                Unit
            }
            5 -> {
                (input as ClassSerialDescriptorBuilder).element(
                    "months",
                    Int.serializer().descriptor,
                    emptyList(),
                    false,
                )
                Unit
            }
            6 -> {
                (input as ClassSerialDescriptorBuilder).element(
                    "nanoseconds",
                    Long.serializer().descriptor,
                    emptyList(),
                    false,
                )
                Unit
            }
            // Integer division truncates toward zero, so 5 gives 2 and -5 gives -2.
            7 -> {
                (input as Int).div(2)
            }
            8 -> {
                (input as Int).div(2)
            }
            // Flips isExpanded on the deep-search part only. If agentMessage or deepSearch is
            // null, it stays null, and every other field is copied unchanged.
            9 -> {
                input as ChatUiItem
                input.copy(
                    agentMessage =
                        input.agentMessage?.let { m ->
                            m.copy(
                                deepSearch = m.deepSearch?.let { it.copy(isExpanded = !it.isExpanded) },
                            )
                        },
                )
            }
            // Rebuilds the error with the RETRY action and keeps its other fields. When there is
            // no error content, the same instance is returned, not a copy.
            10 -> {
                val currentState = input as ChatUiItem
                val errorItem = currentState.errorContent
                if (errorItem != null) {
                    currentState.copy(
                        errorContent =
                            ErrorItem.create(
                                title = errorItem.title,
                                message = errorItem.message,
                                parentResponseId = errorItem.parentResponseId,
                                showIcon = errorItem.showIcon,
                                action = ErrorAction.RETRY,
                                loginRedirectSource = errorItem.loginRedirectSource,
                            ),
                    )
                } else {
                    currentState
                }
            }
            // Flips reasoningOpen and leaves the item unchanged apart from that when agentMessage
            // is null.
            11 -> {
                input as ChatUiItem
                input.copy(
                    agentMessage =
                        input.agentMessage?.let { m ->
                            m.copy(
                                reasoningOpen = !m.reasoningOpen,
                            )
                        },
                )
            }
            // The key is the id of the nested shared-link item, not any field of the entry itself.
            12 -> {
                val entry = input as SharedLinkEntry
                entry.sharedLinkItem.id
            }
            13 -> {
                val item = input as t0.k_2
                item.a.b
            }
            14 -> {
                val item = input as t0.k_2
                item.b
            }
            15 -> {
                t2.g_2(input as Context)
            }
            16 -> {
                t2.k_2(input as Context)
            }
            // The holder.c flag makes the release happen only once, so a second call skips detach
            // and b.c(). The attached state is cleared in every case, even without a holder.
            17 -> {
                val view = input as t2.k_2
                val attachedState = view.attachedState
                if (attachedState != null) {
                    val holder = attachedState.C0
                    if (holder != null && !holder.c) {
                        (holder.d as v2.l_2).detach()
                        holder.b.c()
                        holder.c = true
                    }
                }
                view.attachedState = null
                Unit
            }
            18 -> Unit
            // Only keys that carry the "inline:" prefix produce a pair. For example, "inline:img1"
            // gives "img1" paired with its content. The takeIf check catches keys without the
            // prefix, which come back unchanged and yield null.
            19 -> {
                val (tag, content) = input as Map.Entry<String, Any?>
                tag.removePrefix("inline:")
                    .takeIf { it != tag }
                    ?.let { id -> id to (content as InlineContent) }
            }
            20 -> Unit
            21 -> (input as dg.n0_2<*>).value
            22 -> Unit
            23 -> N2.e_2(Eh.d0_2.c(N2.D_2.b))
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> A2.f_2.a(input as Float)
            // Y0 and bit 32 of M0 change only when z4.h_2.a(24, Y0) returns false. Otherwise the
            // scope is left as it is.
            28 -> {
                val scope = input as oe.i_2
                val targetDp = 24f
                if (!z4.h_2.a(targetDp, scope.Y0)) {
                    scope.M0 = scope.M0 or 32
                    scope.Y0 = targetDp
                }
                Unit
            }
            else -> ((input as Int) * 0.2f).toInt()
        }
    }
}
