/*
 * Builds either the rows of a lazy list or a set of labelled actions on a receiver, depending on
 * which constructor made it. Both constructors fill all eight fields, giving them different
 * meanings, and kind records which layout applies so that invoke can cast them back. For the list,
 * invoke runs the supplied content first, then adds a collapsible pinned section, the unpinned
 * section or its placeholder, and an optional footer. For the other layout, it adds a dismiss
 * action and, depending on the sheet's value, an expand or a collapse action.
 */
package app.conversation.media

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.callbacks.EventActions
import app.callbacks.EventCallbacks
import app.common.CallbackLambdas
import app.common.HeaderLambdas
import app.shared.ListLambdas
import app.shared.SheetLambdas
import app.state.StateLambdas
import app.task2.TaskListUtils
import kotlinx.coroutines.CoroutineScope
import app.composer.a4_2
import app.composer.b4_2

public class PinnedListBuilder : Function1<Any?, Any?> {

    /**
     * 0 marks the list layout of the first constructor and 1 the sheet layout; invoke treats any
     * other value like 1.
     */
    public val kind: Int
    /**
     * Fields are shared between layouts. For kind 0, receiver is the content lambda, items the
     * pinned list and callback the event handler. For kind 1, receiver is the sheet state,
     * callback the expand label and items the collapse label.
     */
    public val receiver: Any?
    public val items: Any?
    public val text: String?
    public val callback: Any?
    public val otherItems: Any?
    public val flag: Boolean
    public val holder: Any?

    constructor(
        content: Function1<Any?, Any?>,
        pinnedItems: Tf.b_2<*>,
        selectedId: String?,
        onEvent: Function1<Any?, Any?>,
        unpinnedItems: Tf.b_2<*>,
        showFooter: Boolean,
        pinnedExpanded: MutableState<Boolean>
    ) {
        this.kind = 0
        this.receiver = content
        this.items = pinnedItems
        this.text = selectedId
        this.callback = onEvent
        this.otherItems = unpinnedItems
        this.flag = showFooter
        this.holder = pinnedExpanded
    }

    constructor(
        enabled: Boolean,
        sheetState: a4_2,
        dismissLabel: String?,
        expandLabel: String?,
        collapseLabel: String?,
        onDismiss: Function0<Any?>,
        coroutineScope: CoroutineScope
    ) {
        this.kind = 1
        this.flag = enabled
        this.receiver = sheetState
        this.text = dismissLabel
        this.callback = expandLabel
        this.items = collapseLabel
        this.otherItems = onDismiss
        this.holder = coroutineScope
    }

    public override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs the caller's content on the scope first, so its items come before every row
                // added here.
                val scope = p0 as LazyListScope
                (receiver as Function1<Any?, Any?>).invoke(scope)
                val pinned = items as Tf.b_2<*>
                val empty = pinned.isEmpty()
                val selectedId = text
                val onEvent = callback as Function1<Any?, Any?>
                // The pinned header and divider, and any pinned rows, are added only when at least
                // one pinned item exists; an empty pinned list adds nothing for this section.
                if (!empty) {
                    val expandedState = holder as MutableState<Boolean>
                    val expanded = expandedState.value
                    // The header receives both the current expanded value and a StateLambdas
                    // wrapper around the same MutableState.
                    val toggle = StateLambdas(expandedState, 23)
                    val header = HeaderLambdas(1, toggle, expanded)
                    scope.item(
                        key = "pinned-header",
                        content = composableLambdaInstance(-235092070, true, header)
                    )
                    // Pinned rows are emitted only while expanded. The divider below is added
                    // either way, so a collapsed section still shows its header and divider.
                    if (expanded) {
                        TaskListUtils.renderPinned(
                            scope,
                            pinned,
                            "pinned",
                            EventCallbacks(onEvent, 10),
                            EventCallbacks(onEvent, 11),
                            EventCallbacks(onEvent, 12),
                            EventActions(onEvent, 6),
                            selectedId
                        )
                    }
                    scope.item(
                        key = "pinned-divider",
                        content = MediaListSections.pinnedDivider
                    )
                }
                val unpinned = otherItems as Tf.b_2<*>
                // An empty unpinned list gets the placeholder row instead of the header, and no
                // unpinned rows are rendered.
                if (unpinned.isEmpty()) {
                    scope.item(
                        key = "unpinned-empty-placeholder",
                        content = MediaListSections.unpinnedEmptyPlaceholder
                    )
                } else {
                    scope.item(
                        key = "unpinned-header",
                        content = MediaListSections.unpinnedHeader
                    )
                    // Both sections wrap the same onEvent, with selectors 7, 8, 9 and 5 here
                    // against 10, 11, 12 and 6 for pinned, and pass the prefixes "unpinned" and
                    // "pinned".
                    TaskListUtils.renderPinned(
                        scope,
                        unpinned,
                        "unpinned",
                        EventCallbacks(onEvent, 7),
                        EventCallbacks(onEvent, 8),
                        EventCallbacks(onEvent, 9),
                        EventActions(onEvent, 5),
                        selectedId
                    )
                }
                // The footer row has no key and is built from the unpinned list and onEvent; it is
                // added even when the unpinned list is empty.
                if (flag) {
                    val footer = ListLambdas(15, unpinned, onEvent)
                    scope.item(
                        content = composableLambdaInstance(459195612, true, footer)
                    )
                }
                return Unit
            }
            else -> {
                val semanticsReceiver = p0 as j4.B_2
                // When enabled is false, no action is registered. Otherwise the dismiss action,
                // labelled with the dismiss text, is always added first.
                if (flag) {
                    val dismiss = CallbackLambdas(21, otherItems as Function0<Any?>)
                    val dismissKey = j4.m_2.u
                    val dismissAction = j4.a_2(text, dismiss)
                    val config = semanticsReceiver as j4.n_2
                    config.m(dismissKey, dismissAction)
                    val sheetState = receiver as a4_2
                    val value = sheetState.e.g.value as b4_2
                    val partiallyExpanded = b4_2.PartiallyExpanded
                    val coroutineScope = holder as CoroutineScope
                    // The sheet's current value decides the one extra action: expand, labelled
                    // with the expand text, when the value is PartiallyExpanded.
                    if (value == partiallyExpanded) {
                        val expand = SheetLambdas(sheetState, coroutineScope, sheetState, 10)
                        config.m(j4.m_2.s, j4.a_2(callback as String?, expand))
                    } else if ((sheetState.e.d().a as Map<*, *>).containsKey(partiallyExpanded)) {
                        val collapse = io.intercom.android.sdk.m5.home.ui.c_2(7, sheetState, coroutineScope)
                        config.m(j4.m_2.t, j4.a_2(items as String?, collapse))
                    }
                }
                return Unit
            }
        }
    }
}
