/*
 * Callback that stores an item and a tab in shared Compose state and then shows a sheet; kind
 * decides which item type p1 must be.
 */
package chat

import androidx.compose.runtime.MutableState
import tabs.Tab

class StateSetterAction(
    val itemState: MutableState<Any?>,
    val tabState: MutableState<Tab?>,
    val sheetVisible: MutableState<Boolean>,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Kind 0 expects an AgentMessageItem and every other kind expects a DecisionItem. In both
        // cases p2 must be a Tab, and a mismatched argument throws ClassCastException.
        when (kind) {
            0 -> {
                val agent = p1 as AgentMessageItem
                val tab = p2 as Tab
                itemState.value = agent
                tabState.value = tab
                sheetVisible.value = true
            }
            else -> {
                val decisionItem = p1 as DecisionItem
                val tab = p2 as Tab
                itemState.value = decisionItem
                tabState.value = tab
                sheetVisible.value = true
            }
        }
    }
}
