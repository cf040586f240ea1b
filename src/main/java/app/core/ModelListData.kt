/*
 * Model selector state with the selected model's name and id, its items and an expanded flag.
 * copy(expanded) rebuilds it with the same name, id and items list and only the new flag. equals
 * and hashCode cover all four fields.
 */
package app.core

import grok.model.GrokModelId

internal class ModelListData(
    val selectedModelName: String?,
    val selectedModelId: GrokModelId?,
    val items: List<ModelItem>,
    val expanded: Boolean
) : ExpandableState {

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun copy(expanded: Boolean): ExpandableState {
        return ModelListData(selectedModelName, selectedModelId, items, expanded)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelListData) return false
        if (expanded != other.expanded) return false
        if (items != other.items) return false
        if (selectedModelName != other.selectedModelName) return false
        return selectedModelId == other.selectedModelId
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are what java.lang.Boolean.hashCode gives for true and false; a null name
        // or id adds 0.
        var result = if (expanded) 1231 else 1237
        result = 31 * result + items.hashCode()
        result = 31 * result + (selectedModelName?.hashCode() ?: 0)
        result = 31 * result + (selectedModelId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Data(" + "expanded=" + expanded + ", items=" + items + ", selectedModelName=" + selectedModelName + ", selectedModelId=" + (if (selectedModelId == null) "null" else selectedModelId.toString()) + ")"
    }

}
