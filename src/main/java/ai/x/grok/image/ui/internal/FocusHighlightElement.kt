package ai.x.grok.image.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import app.focusring.FocusRingNode
import app.state.StateValue

/**
 * As a data class, equality covers every property, including the lambda; a new element that is not
 * equal to the previous one makes Compose call update on the existing node.
 */
private data class FocusHighlightElement(
    private val shrinkTo: Float,
    private val expandTo: Float,
    private val isFocused: StateValue<Boolean>,
    private val focusSafetyInset: Float,
    private val layoutInfo: StateValue<FocusableLayoutInfo?>,
    private val onTranslationChanged: ((Offset, Float) -> Unit)?,
) :
    ModifierNodeElement<FocusRingNode>() {

    override fun create(): FocusRingNode = FocusRingNode(
        shrinkTo, expandTo, isFocused, focusSafetyInset, layoutInfo, onTranslationChanged,
    )

    /**
     * Must set every value that create passes in, or a reused node keeps a stale value.
     */
    override fun update(node: FocusRingNode) {
        node.initialScale = shrinkTo
        node.targetScale = expandTo
        node.isFocused = isFocused
        node.focusPadding = focusSafetyInset
        node.layoutInfo = layoutInfo
        node.onFocusChange = onTranslationChanged
    }
}
