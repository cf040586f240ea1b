/*
 * Implements one four-argument callback that branches on kind to render one of three kinds of slot
 * content through a ComposerImpl. Kind 0 reads its item from the first argument, and kinds 1 and 2
 * read theirs from the second. Kinds 0 to 2 first fill in change bits in the incoming int flags,
 * then either skip the group or call content. The last branch shows content or a filler depending
 * on a Boolean. Kinds 1 and 2 differ only in their group keys.
 */
package ui.adapters

import androidx.compose.foundation.layout.d_2
import composables.ComposableLambda
import app.grok.ui2.ComposeHelpers
import markdown.FormattedItem
import modifiers.ModifierChain
import runtime.ComposerImpl
import app.ui2.UiUtils

class ComposableSlot(
    private val content: ComposableLambda,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (kind) {
            0 -> {
                val item = obj as Item
                val composerImpl = obj3 as ComposerImpl
                var intValue1 = (obj4 as Number).toInt()
                // The low bits of the flags tell whether the item is already known to be unchanged.
                if ((intValue1 and 6) == 0) {
                    // Example: with flags 0 and an unchanged item, the flags become 2. Then 2 and
                    // 131 is 2, which is not 130, so shouldExecute gets 0 and true.
                    intValue1 = intValue1 or (if (composerImpl.changed(item)) 4 else 2)
                }
                if (composerImpl.shouldExecute(intValue1 and 1, (intValue1 and 131) != 130)) {
                    content.invoke(item, composerImpl, intValue1 and 14)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val astListItem = obj2 as FormattedItem
                val composerImpl4 = obj3 as ComposerImpl
                var intValue4 = (obj4 as Number).toInt()
                // Mask 48 covers the item's change bits. If neither bit is set, the code adds 32
                // when the composer reports a change and 16 when it does not.
                if ((intValue4 and 48) == 0) {
                    intValue4 = intValue4 or (if (composerImpl4.changed(astListItem)) 32 else 16)
                }
                // Example: with flags 128 and an unchanged item, the flags become 144, and 144 and
                // 145 equals 144. The group is then skipped, but only if the composer is also
                // skipping.
                if ((intValue4 and 145) == 144 && composerImpl4.isSkipping()) {
                    composerImpl4.skipToGroupEnd()
                } else if (astListItem.node.content == null) {
                    composerImpl4.startGroup(1401695544)
                    UiUtils.text("", null, null, null, 0, false, 0, 0, null, null, composerImpl4, 6, 1022)
                    composerImpl4.endGroup(false)
                } else {
                    composerImpl4.startGroup(1401740587)
                    // Shifting right by 3 moves the item's change bits (16 and 32) down to 2 and 4
                    // before content is called.
                    content.invoke(astListItem, composerImpl4, (intValue4 shr 3) and 14)
                    composerImpl4.endGroup(false)
                }
                return Unit
            }
            2 -> {
                val astListItem = obj2 as FormattedItem
                val composerImpl3 = obj3 as ComposerImpl
                var intValue3 = (obj4 as Number).toInt()
                if ((intValue3 and 48) == 0) {
                    intValue3 = intValue3 or (if (composerImpl3.changed(astListItem)) 32 else 16)
                }
                if ((intValue3 and 145) == 144 && composerImpl3.isSkipping()) {
                    composerImpl3.skipToGroupEnd()
                } else if (astListItem.node.content == null) {
                    composerImpl3.startGroup(-1554779497)
                    UiUtils.text("", null, null, null, 0, false, 0, 0, null, null, composerImpl3, 6, 1022)
                    composerImpl3.endGroup(false)
                } else {
                    composerImpl3.startGroup(-1554734454)
                    content.invoke(astListItem, composerImpl3, (intValue3 shr 3) and 14)
                    composerImpl3.endGroup(false)
                }
                return Unit
            }
            else -> {
                // The second argument acts as a visibility switch, and the first and fourth are
                // ignored here.
                val isShown = obj2 as Boolean
                val composerImpl2 = obj3 as ComposerImpl
                if (!isShown) {
                    // Each branch opens a group with its own key, so switching between filler and
                    // content replaces one group with the other.
                    composerImpl2.startGroup(1059931187)
                    val fillMaxSize = d_2.b
                    ModifierChain.then(fillMaxSize)
                    ComposeHelpers.fill(fillMaxSize, composerImpl2)
                    composerImpl2.endGroup(false)
                } else {
                    composerImpl2.startGroup(1059991978)
                    content.invoke(composerImpl2, 0)
                    composerImpl2.endGroup(false)
                }
                return Unit
            }
        }
    }
}
