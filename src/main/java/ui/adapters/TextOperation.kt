/*
 * Implements one single-argument callback that branches on kind. Kind 0 binds a run of prefetch
 * indexes, kind 1 replaces composing or selected text and moves the cursor, kind 2 conditionally
 * reports text to a callback, and any other kind inserts a collection into a list. The two
 * constructors only swap the order of the target and start parameters.
 */
package ui.adapters

import com.google.android.gms.internal.measurement.l2_2
import lazylayout.ActiveStatus
import snapshots.StateSnapshot
import state.TextSelection
import app.grok.ui.ChatUiHelpers
import textfield.TextResult
import textinput.TextAccess

class TextOperation : (Any?) -> Any? {
    private val target: Any?
    private val start: Int
    private val kind: Int

    constructor(start: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.start = start
        this.target = target
    }

    constructor(target: Any?, start: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.start = start
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arrayLazyList: Any?): Any? {
        when (kind) {
            0 -> {
                val prefetchStateRecorder = arrayLazyList as ActiveStatus
                val listController = target as LazyListController
                // The config is read inside StateSnapshot.withoutReadObservation.
                val prefetchConfig = StateSnapshot.withoutReadObservation { listController.prefetchConfig }
                // -1 means the request did not ask for a specific number of items.
                var count = prefetchStateRecorder.count
                if (count == -1) {
                    count = prefetchConfig.defaultCount
                }
                // Example: with start 10, a count of -1 and a defaultCount of 2, the code binds 10
                // and 11. A count of 0 binds nothing.
                for (i2 in 0 until count) {
                    prefetchStateRecorder.bind(start + i2)
                }
                return Unit
            }
            1 -> {
                val textAccess = arrayLazyList as TextAccess
                val emailContactsSyncData = textAccess.composition
                val composingText = target as String
                if (emailContactsSyncData != null) {
                    // The high 32 bits hold the range start and the low 32 bits hold its end. For
                    // example, (3 shl 32) or 7 gives the range 3 to 7.
                    val packedRange = emailContactsSyncData.packedValue
                    ChatUiHelpers.replaceTextRange(textAccess, (packedRange shr 32).toInt(), (packedRange and 0xffffffffL).toInt(), composingText)
                } else {
                    val selection = textAccess.selection
                    ChatUiHelpers.replaceTextRange(textAccess, (selection shr 32).toInt(), (selection and 0xffffffffL).toInt(), composingText)
                }
                // The selection is read after the replace call.
                val i3 = (textAccess.selection shr 32).toInt()
                // Example: with a selection start of 10 and a start of 1, the cursor is 10. With a
                // start of 0 and the text "abc", it is 7.
                val cursor = if (start > 0) i3 + start - 1 else i3 + start - composingText.length
                val coerceIn = l2_2.u(cursor, 0, textAccess.text.length)
                // The result of l2_2.u becomes both ends of the selection, which leaves a
                // collapsed cursor.
                textAccess.updateSelection(TextSelection.of(coerceIn, coerceIn))
                return Unit
            }
            2 -> {
                val textResult = arrayLazyList as TextResult
                val textFieldState = textResult.state
                // The callback runs only when the text is no longer than start. Its flag is true
                // only at exactly start characters, so a start of 5 with 3 characters passes
                // false.
                if (textFieldState.text.length <= start) {
                    val text = textFieldState.text
                    (target as (String, Boolean) -> Any?).invoke(text, text.length == start)
                }
                return Unit
            }
            else -> return (arrayLazyList as MutableList<Any?>).addAll(start, target as Collection<Any?>)
        }
    }
}
