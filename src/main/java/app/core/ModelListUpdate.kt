package app.core

import app.auth.hasCredentials
import app.result.Failure
import app.result.Success
import app.core.GrokModelSelectorState
import pellevo.ModelsClient
import kotlinx.coroutines.flow.first

suspend fun ModelListUpdate(
    owner:      GrokModelRepository,
    modelId:    String,
    modelsClient: ModelsClient,
) {
    // When the API fetch returns null, locally loaded options are used instead.
    val (models, fallbackModel) = fetchModelsFromApi(owner, modelsClient, modelId) ?: loadModelOptions(owner)
    val storedId  = owner.modelPrefsStore.data.first()[owner.lastModelIdKey] ?: owner.defaultModel.modelId
    val lastUsed  = when (val state = owner.modelState.value) {
        is Success -> state.value.selectedModel
        is Failure -> null
    } ?: owner.defaultModel

    // Current selection first, then the stored id, then the fallback, then the first enabled model.
    val modelsWithCurrent = when {
        // Each candidate must be in the list and enabled, or the next one is tried.
        models.any { it.modelId == lastUsed.modelId } && lastUsed.enabled -> lastUsed
        models.any { it.modelId == storedId }          &&
        models.first { it.modelId == storedId }.enabled -> models.first { it.modelId == storedId }
        fallbackModel.enabled && models.any { it.modelId == fallbackModel.modelId } -> fallbackModel
        else -> models.firstOrNull { it.enabled } ?: owner.defaultModel
    }

    val hasApiKey     = hasCredentials(owner.credentialsRepository)
    // Without credentials the dropdown shows even for one model.
    val showDropDown  = models.size > 1 || !hasApiKey
    val selectorState = GrokModelSelectorState(
        freeAccessEnabled   = false,
        shouldDisplayDropDown = showDropDown,
        models              = models.sortedWith(ModelComparator()).map { it.copy(selected = it.modelId == modelsWithCurrent.modelId) },
        selectedModelName   = modelsWithCurrent.name,
        selectedModelId     = modelsWithCurrent.modelId,
        selectedModel       = modelsWithCurrent,
    )
    owner.modelState.value = Success(selectorState)
}
