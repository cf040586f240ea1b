/*
 * Adds a focus highlight to a Compose element. The modifier keeps the item's focus flag and its
 * on-screen bounds in remembered state, wraps each in a StateValue reader, and passes both to a
 * FocusRingNode through a ModifierNodeElement. The element creates the node once; on later
 * recompositions with unequal arguments, Compose calls update to push the new values into the
 * existing node. The node is given a scale range of 0.95 to 1.05 and a 16dp inset converted to
 * pixels.
 */
package ai.x.grok.image.ui.internal

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.focusring.FocusRingNode
import app.state.StateValue

/**
 * As a data class it gets equals over all six values. Compose compares these to decide whether
 * update must run on the existing node.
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
     * The node's field names differ from the element's: shrinkTo maps to initialScale,
     * focusSafetyInset to focusPadding, and onTranslationChanged to onFocusChange.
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

/** Where a focusable item lies on the screen ([bounds], in the root's pixels) and the screen's size. */
class FocusableLayoutInfo(val bounds: Rect, val screenSize: IntSize)

/**
 * Makes the item focusable through [focusRequester] and lifts it while it is focused (FocusRingNode), reporting its
 * translation and scale to [onTranslationChanged].
 */
@Composable
fun Modifier.focusHighlight(
    focusRequester: FocusRequester,
    onTranslationChanged: ((Offset, Float) -> Unit)?,
): Modifier {
    val focused = remember { mutableStateOf(false) }
    val layoutInfo = remember { mutableStateOf<FocusableLayoutInfo?>(null) }
    /**
     * Remembering the StateValue wrappers keeps the same instances across recompositions, so these
     * arguments do not by themselves make the element unequal.
     */
    val isFocused = remember { StateValue { focused.value } }
    val info = remember { StateValue { layoutInfo.value } }
    /**
     * onFocusChanged and focusRequester come before focusable so that they attach to the focus
     * target it creates.
     */
    return this
        .onGloballyPositioned { layoutInfo.value = FocusableLayoutInfo(it.boundsInRoot(), it.findRootCoordinates().size) }
        .then(FocusHighlightElement(0.95f, 1.05f, isFocused, with(LocalDensity.current) { 16.dp.toPx() }, info, onTranslationChanged))
        .focusRequester(focusRequester)
        .onFocusChanged { focused.value = it.isFocused }
        .focusable()
}
