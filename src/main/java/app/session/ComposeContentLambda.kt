/*
 * Supplies composable content as a Function2 of composer and change flags, choosing its body by
 * tag. Tag 0 draws UiUtils.ChatListHeader for a GrokConversationComponent passed as content,
 * unless hideContent is set. Any other tag builds a column node by hand with 16dp spacing. It
 * emits the layout node, sets its measure policy, composition locals, key hash and modifier, then
 * calls O1_2.b with a weighted modifier and the hide flag. Unless hidden, it invokes content as
 * the column's child. Content must match the type the tag expects, or the cast fails.
 */
package app.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui2.UiUtils
import com.google.android.gms.internal.measurement.O1_2

class ComposeContentLambda(
    private val tag: Int,
    private val content: Any,
    private val hideContent: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                // Bits 0 and 1 of changed equal 2 when the caller reports no change, so an already
                // composed group is skipped whole.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!hideContent) {
                    UiUtils.ChatListHeader(content as GrokConversationComponent, null, composer, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column with 16dp spacing between its children
                    val columnModifier = d_2.c(Modifier, 1.0f)
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Pairs with endNode at the end: a new node is created only while inserting,
                    // and otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on first insert or when it differs
                    // from the remembered one, which spares a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val itemModifier = d_2.d(Modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = itemModifier.then(
                        LayoutWeightElement(weight = 1.0f.coerceAtMost(Float.MAX_VALUE), fill = true)
                    )
                    val hide = hideContent
                    O1_2.b(weightedModifier, hide, composer, 0, 0)
                    // The replace group keeps the content's slots apart, so flipping hide swaps
                    // them out without disturbing the node's other children.
                    composer.startReplaceGroup(-1672873102)
                    if (!hide) {
                        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
        }
    }
}
