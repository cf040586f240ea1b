/*
 * Holds one snapshot of the model selector: whether free access is on, whether the dropdown shows,
 * the model list, and the current selection as an optional name and id plus a non-null full model.
 */
package app.core

import grok.model.GrokModelId

data class GrokModelSelectorState
internal constructor(
  val freeAccessEnabled: Boolean,
  val shouldDisplayDropDown: Boolean,
  val models: List<GrokModel>,
  val selectedModelName: String?,
  val selectedModelId: GrokModelId?,
  val selectedModel: GrokModel,
) {
  // Lists all six properties in declaration order as name=value pairs.
  override fun toString(): String {
    return "GrokModelSelectorState(" +
      "freeAccessEnabled=" +
      freeAccessEnabled +
      ", " +
      "shouldDisplayDropDown=" +
      shouldDisplayDropDown +
      ", " +
      "models=" +
      models +
      ", " +
      "selectedModelName=" +
      selectedModelName +
      ", " +
      "selectedModelId=" +
      selectedModelId +
      ", " +
      "selectedModel=" +
      selectedModel +
      ")"
  }
}
