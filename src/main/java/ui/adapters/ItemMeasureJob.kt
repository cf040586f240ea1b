/*
 * Runs a measure pass for the range from start to end of an owner's list.
 */
package ui.adapters

import lazylayout.GroupStateSerializer
import measure.MeasureResultLayout
import scopes.MeasureScope

class ItemMeasureJob(
    private val owner: LazyListController,
    private val start: Int,
    private val end: Int,
) : suspend (MeasureScope) -> Unit {

    override suspend fun invoke(measureScope: MeasureScope) {
        val measureResultLayout = MeasureResultLayout(measureScope, owner, 1)
        // Example: a rowCount of 3 gives 300.
        val i = owner.rootState.value.rowCount * 100
        val layoutInfo = owner.rootState.value.layoutInfo
        GroupStateSerializer.measure(measureResultLayout, start, end, i, layoutInfo)
    }
}
