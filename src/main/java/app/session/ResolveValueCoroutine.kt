/*
 * Looks key up in the short-id map and gives the resolved id, wrapped as a GrokModelId, to the
 * model selector as a click. The provider result must be a ModelSelectorViewModel.
 */
package app.session

import app.core.ModelSelectorViewModel
import app.core.OnModelClicked
import grok.model.GrokModelId

public suspend fun ConversationComponent.resolveValueCoroutine(key: String) {
    val shortIdMap = loadShortIdMap()

    // 找不到映射时沿用原始值
    val modelId = shortIdMap[key] as String? ?: key

    val modelSelector = modelSelectorControllerProvider.get() as ModelSelectorViewModel

    modelSelector.onModelSelected(OnModelClicked(GrokModelId(modelId)))
}
