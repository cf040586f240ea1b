/*
 * Supplies a no-argument action for a pressable node, chosen by kind. Kind 0 reads the indication
 * from the composition local again and swaps the node's indication delegate when it has changed.
 * Any other kind runs the node's click handler and returns true.
 */
package app.chat.screen

import androidx.compose.foundation.LocalIndication
import diagnostics.Logger2
import nodes.currentValueOf

class ClickableIndicationAction(
    val node: PressableNode,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val indication = currentValueOf(node, LocalIndication) as IndicationProvider
            // A provider of another type is logged, with the instance written into the message.
            if (indication !is FeedbackController) {
                Logger2.report("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: $indication")
            }
            val previous = node.indicationNode
            val feedbackController = indication as FeedbackController
            node.indicationNode = feedbackController
            // Only a changed indication replaces the current delegate
            if (previous != null && feedbackController != previous) {
                val job = node.indicationDelegate
                // An existing delegate is always removed and rebuilt; when there is no delegate
                // yet, one is created at once only if indication is not lazy.
                if (job != null || !node.lazyIndication) {
                    if (job != null) {
                        node.undelegate(job)
                    }
                    node.indicationDelegate = null
                    node.attachIndication()
                }
            }
            Unit
        }
        else -> {
            node.onClick.invoke()
            true
        }
    }
}
