/*
 * Turns a fetched or locally loaded model list into a selector state and publishes it as Success
 * in owner.models. It chooses the selected model and decides whether the dropdown is shown.
 */
package app.core

import app.account.getCredential
import app.auth.client.UserCredential
import app.result.Failure
import app.result.Success
import grok.model.GrokModelId
import app.core.GrokModelSelectorState
import pellevo.ModelsClient
import kotlinx.coroutines.flow.first

suspend fun ModelListUpdate(
    owner:      GrokModelRepository,
    modelId:    String,
    modelsClient: ModelsClient,
) {
    // A null API result falls back to loadModelOptions; both sources supply the list and a
    // fallback model.
    val (models, fallbackModel) = owner.fetchModelsFromApi(modelsClient, modelId) ?: owner.loadModelOptions()
    // StartObserving writes the id read here; with none stored, the default model's id is used.
    val storedId  = owner.modelPrefsStore.data.first()[owner.lastModelIdKey]?.let(::GrokModelId) ?: GrokModelRepository.defaultModel.modelId
    val lastUsed  = when (val state = owner.models.value) {
        is Success -> state.value.selectedModel
        is Failure -> null
    } ?: GrokModelRepository.defaultModel

    // Current selection first, then the stored id, then the fallback, then the first enabled model.
    val modelsWithCurrent = when {
        // Each branch needs the candidate to be enabled. For example, a disabled current model
        // with an enabled stored one selects the stored one.
        models.any { it.modelId == lastUsed.modelId } && lastUsed.enabled -> lastUsed
        models.any { it.modelId == storedId }          &&
        models.first { it.modelId == storedId }.enabled -> models.first { it.modelId == storedId }
        fallbackModel.enabled && models.any { it.modelId == fallbackModel.modelId } -> fallbackModel
        else -> models.firstOrNull { it.enabled } ?: GrokModelRepository.defaultModel
    }

    val hasApiKey     = owner.credentialsRepository.getCredential() is UserCredential
    // One model with a UserCredential hides the dropdown; one model without a UserCredential shows
    // it.
    val showDropDown  = models.size > 1 || !hasApiKey
    // Copies are marked selected by id, so none is marked if the chosen model is absent from the
    // list.
    val selectorState = GrokModelSelectorState(
        freeAccessEnabled   = false,
        shouldDisplayDropDown = showDropDown,
        models              = models.sortedWith(ModelComparator()).map { it.copy(selected = it.modelId == modelsWithCurrent.modelId) },
        selectedModelName   = modelsWithCurrent.name,
        selectedModelId     = modelsWithCurrent.modelId,
        selectedModel       = modelsWithCurrent,
    )
    owner.models.value = Success(selectorState)
}
