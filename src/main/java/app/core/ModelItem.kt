/*
 * Immutable description of one selectable model with value equality, so two lists of items compare
 * by content. equals and hashCode both cover all seven fields, which keeps equal items hashing
 * alike, and toString prints them under the label Item.
 */
package app.core

import model_config.ModelMode
import grok.model.GrokModelId

internal class ModelItem(
        val mode: ModelMode,
        val id: GrokModelId,
        val name: String,
        val description: String,
        val tags: String,
        val enabled: Boolean,
        val selected: Boolean
) {

    override fun hashCode(): Int = hashCode2()
    private fun hashCode2(): Int {
        // Fields fold in with factor 31 in the order id, name, description, enabled, selected,
        // tags, mode; changing this order changes every hash but not equality.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + tags.hashCode()
        return 31 * result + mode.hashCode()
    }

    override fun equals(other: Any?): Boolean = equals2(other)
    private fun equals2(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModelItem) {
            return false
        }
        val item = other
        return id == item.id &&
                name == item.name &&
                description == item.description &&
                enabled == item.enabled &&
                selected == item.selected &&
                tags == item.tags &&
                mode == item.mode
    }

    override fun toString(): String = toString2()
    private fun toString2(): String {
        return "Item(id=" + id + ", name=" + name + ", description=" + description + ", enabled=" + enabled + ", selected=" + selected + ", tags=" + tags + ", mode=" + mode + ")"
    }

}
