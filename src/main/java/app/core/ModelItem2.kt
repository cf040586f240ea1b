/*
 * Represents one row of the model list, carrying its mode, id, tag text, display name, description
 * and selected and enabled flags. Instances compare by value: equality and hashing both use all
 * seven properties, so two rows built from the same data are equal.
 */
package app.core

import model_config.ModelMode
import grok.model.GrokModelId

class ModelItem2 : ModelListItem {
  val description: String

  val enabled: Boolean

  val id: GrokModelId

  val mode: ModelMode

  val name: String

  val selected: Boolean

  val tags: String

  /**
   * Internal, so rows are built only inside this module, as the view model does when copying
   * repository items.
   */
  internal constructor(
    mode: ModelMode,
    id: GrokModelId,
    tags: String,
    name: String,
    description: String,
    selected: Boolean,
    enabled: Boolean,
  ) {
    this.mode = mode
    this.id = id
    this.tags = tags
    this.name = name
    this.description = description
    this.selected = selected
    this.enabled = enabled
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ModelItem2) {
      return false
    }
    val modelItem = other
    // Checks fields in the order id, tags, name, mode, description, selected, enabled and returns
    // false at the first mismatch.
    return if (id != modelItem.id) false
    else if (tags != modelItem.tags) false
    else if (name != modelItem.name) false
    else if (mode != modelItem.mode) false
    else if (description != modelItem.description) false
    else if (selected != modelItem.selected) false else enabled ==
      modelItem.enabled
  }

  /**
   * Folds each property hash with factor 31 over the same seven fields as equals, so equal rows
   * always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + tags.hashCode()
    result = result * 31 + name.hashCode()
    result = result * 31 + mode.hashCode()
    result = result * 31 + description.hashCode()
    result = result * 31 + selected.hashCode()
    result = result * 31 + enabled.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints with the prefix ModelItem, not the class name.
    return "ModelItem(id=" +
      id +
      ", tags=" +
      tags +
      ", name=" +
      name +
      ", mode=" +
      mode +
      ", description=" +
      description +
      ", selected=" +
      selected +
      ", enabled=" +
      enabled +
      ")"
  }
}
