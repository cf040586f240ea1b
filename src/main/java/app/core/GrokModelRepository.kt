/*
 * Keeps the model picker's state in one StateFlow, seeded with a built-in default model so readers
 * always see a Success before any load finishes. Model lists come from two sources: the local
 * config source, or a GetModels response that is filtered by a remote hide list, renamed by
 * per-model overrides, and given a default chosen by the account's subscription tier.
 * setSelectedModelId rewrites the selection in that flow and starts observation for the chosen id.
 * getSelectedModel reads the same flow and copies the chosen id into the shared conversation
 * state.
 */
package app.core

import app.account.AccountSessionStore
import app.auth.AnonCredentialsGenerator
import app.account.getCredential
import app.auth.client.AnonCredentials
import app.auth.client.ClientRegistry
import app.auth.client.UserCredential
import app.analytics.Analytics
import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.BooleanFlag
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.UserPreferencesDataStoreFactory
import app.result.Result
import app.result.Success
import app.result.map
import chat.ActiveConversationState
import grok.model.GrokModelId
import pellevo.GetModelsRequest
import pellevo.ModelDescription
import pellevo.ModelsClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrokModelRepository(
    internal val credentialsRepository: AccountSessionStore,
    private val featureConfigRepository: FeatureConfigRepositoryImpl,
    internal val grokService: ClientRegistry,
    internal val authInitialisationUseCase: AnonCredentialsGenerator,
    private val activeConversationState: ActiveConversationState,
    internal val grokAnalytics: Analytics,
    private val modelSource: GrokConfigManager,
    modelPrefsStore: UserPreferencesDataStoreFactory,
    private val coroutineScope: CoroutineScope,
    internal val ioDispatcher: CoroutineContext,
) : ModelRepository {

    /**
     * Starts with an empty list and the dropdown hidden, and both free-access and dropdown flags
     * false; selectedModel below is this same flow instance, so writes here are seen through
     * either property.
     */
    val models: MutableStateFlow<Result<GrokModelSelectorState>> = MutableStateFlow(
        Success(
            GrokModelSelectorState(
                freeAccessEnabled     = false,
                shouldDisplayDropDown = false,
                models                = emptyList(),
                selectedModelName     = defaultModel.name,
                selectedModelId       = defaultModel.modelId,
                selectedModel         = defaultModel,
            )
        )
    )

    /**
     * The store is created once per repository instance, during construction.
     */
    internal val modelPrefsStore = modelPrefsStore.create("grok_model_prefs")

    internal val lastModelIdKey = stringPreferencesKey("last_model_id")

    /**
     * Runs after models, the prefs store and the key are initialized, so the launched refresh can
     * already use them.
     */
    init {
        // The first load: GetModels, or the local options when it returns nothing.
        refresh()
    }

    override val selectedModel: MutableStateFlow<Result<GrokModelSelectorState>> = models

    /**
     * Each entry from the config source becomes a GrokModel whose selected flag copies isDefault.
     * The choice is the first entry flagged default, else the last entry, else defaultModel. For
     * example, three entries with none flagged gives the third; no entries gives an empty list
     * paired with defaultModel.
     */
    suspend fun loadModelOptions(): Pair<List<GrokModel>, GrokModel> {
        val allTransient = modelSource.getModels()
        val allConverted = allTransient.map {
            GrokModel(
                modelId      = GrokModelId(it.id),
                name         = it.displayTitle,
                description  = it.description,
                normalModelIdentifier = it.normalModelIdentifier,
                selected     = it.isDefault,
            )
        }
        val selectedModel = allConverted.find { it.selected }
            ?: allConverted.lastOrNull()
            ?: defaultModel
        return Pair(allConverted, selectedModel)
    }

    /**
     * Returns null only when no model survives hiding; otherwise returns the visible list and a
     * default picked by credential tier.
     */
    suspend fun fetchModelsFromApi(
        apiService: ModelsClient,
        token: String
    ): Pair<List<GrokModel>, GrokModel>? {

        val client = apiService.GetModels()
        val response = client.execute(
            request = GetModelsRequest(token)
        )

        val isModeUiEnabled = featureConfigRepository.checkGate(BooleanFlag.ANDROID_MODE_UI_ENABLED)
        val availableModels: List<GrokModel> = response.models.map { it.toGrokModel(isAvailable = true, isModeUiEnabled = isModeUiEnabled) }
        val unavailableModels: List<GrokModel> = response.unavailable_models.map { it.toGrokModel(isAvailable = false, isModeUiEnabled = isModeUiEnabled) }

        val hideModelIds = loadHiddenModelIds()
        // Unavailable models come first in the list, and the hide list is applied to both groups.
        val visibleAvailable = (unavailableModels + availableModels).filter { it.modelId !in hideModelIds }

        val overrides = loadModelOverrides(visibleAvailable.map { it.modelId })
        // Only non-null override fields replace the name or description. When two overrides share
        // an id, the first one found wins.
        val visibleModels = visibleAvailable.map { model ->
            val override = overrides.find { it.id == model.modelId.value }
            if (override != null) {
                model.copy(
                    name        = override.title ?: model.name,
                    description = override.description ?: model.description,
                )
            } else {
                model
            }
        }

        // Reached when the response has no models or every one is in the hide list.
        if (visibleModels.isEmpty()) {
            return null
        }

        // Fall back to the free-tier default, then the anonymous default, then a model from the response.
        val defaultSelection = if (isModeUiEnabled) {
            // A Super Grok Pro user is checked before the paid-subscription test, so Pro gets the
            // heavy default. Anonymous or missing credentials use the anon default. The last
            // fallback is built from the raw response list, so it may be a hidden model and
            // carries no override.
            val session = credentialsRepository.getCredential()
            val defaultMode = when (session) {
                is UserCredential -> when {
                    session.hasSuperGrokPro -> response.default_heavy_mode
                    session.hasPaidSubscription -> response.default_pro_mode
                    else -> response.default_free_mode
                }
                is AnonCredentials, null -> response.default_anon_mode
            }
            visibleModels.find { it.mode == defaultMode }
                ?: visibleModels.find { it.mode == response.default_free_mode }
                ?: visibleModels.find { it.mode == response.default_anon_mode }
                ?: response.models.lastOrNull()?.toGrokModel(isAvailable = true, isModeUiEnabled = false)
                ?: defaultModel
        } else {
            // Same tier order as the mode branch, but this one matches on model id. For example, a
            // paid user whose default_pro_model is hidden falls through to the free default, then
            // to the anon default.
            val session = credentialsRepository.getCredential()
            val defaultModelId = when (session) {
                is UserCredential -> when {
                    session.hasSuperGrokPro -> response.default_heavy_model
                    session.hasPaidSubscription -> response.default_pro_model
                    else -> response.default_free_model
                }
                is AnonCredentials, null -> response.default_anon_model
            }
            visibleModels.find { defaultModelId == it.modelId.value }
                ?: visibleModels.find { response.default_free_model == it.modelId.value }
                ?: visibleModels.find { response.default_anon_model == it.modelId.value }
                ?: response.models.lastOrNull()?.toGrokModel(isAvailable = true, isModeUiEnabled = false)
                ?: defaultModel
        }

        return Pair(visibleModels, defaultSelection)
    }

    suspend fun loadHiddenModelIds(): List<GrokModelId> {
        // List entries that are not strings are dropped.
        return featureConfigRepository.getConfig(ConfigKey.HIDE_MODELS).getList("hideModels").filterIsInstance<String>().map { GrokModelId(it) }
    }

    /**
     * A missing or empty config map for an id produces no override. Values that are not strings
     * become null, so the original text is kept.
     */
    suspend fun loadModelOverrides(modelIds: List<GrokModelId>): List<GrokModelOverrideConfig> {
        val grokConfig = featureConfigRepository.getConfig(ConfigKey.GROK35_FLEXIBLE_INPUT)
        return modelIds.mapNotNull { modelId ->
            val modelValues = grokConfig.getMap(modelId.value, null)
            if (modelValues.isNullOrEmpty()) {
                null
            } else {
                GrokModelOverrideConfig(
                    id = modelId.value,
                    title = modelValues["name_override"] as? String,
                    description = modelValues["description_override"] as? String,
                )
            }
        }
    }

    /**
     * An id missing from the current list leaves the state unchanged, but the observation below is
     * still launched. Otherwise only the matching model keeps selected set to true.
     */
    override fun setSelectedModelId(id: GrokModelId) {
        models.update { result ->
            result.map { state ->
                val model = state.models.find { it.modelId == id } ?: return@map state
                state.copy(
                    models = state.models.map { it.copy(selected = it.modelId == id) },
                    selectedModelName = model.name,
                    selectedModelId = id,
                    selectedModel = model,
                )
            }
        }
        coroutineScope.launch { StartObserving(this@GrokModelRepository, id.value) }
    }

    override fun refresh() {
        coroutineScope.launch { LocaleTagRefresh(this@GrokModelRepository) }
    }

    override fun getSelectedModel(): GrokModel {
        @Suppress("UNCHECKED_CAST")
        val selectedModel = (models.value as? Success<GrokModelSelectorState>)?.value?.selectedModel ?: defaultModel
        // Every call overwrites the shared conversation state, even when the value returned is the
        // fallback.
        activeConversationState.selectedModelId.update { selectedModel.modelId }
        return selectedModel
    }

    companion object {

        /**
         * Seeds the initial state and serves as the final fallback in both selection paths.
         */
        val defaultModel: GrokModel = GrokModel(
            modelId      = GrokModelId("default_grok_auto"),
            name         = "Grok",
            description  = "Most stable",
            normalModelIdentifier = "grok-4-auto",
            selected     = false,
        )

        fun ModelDescription.toGrokModel(isAvailable: Boolean, isModeUiEnabled: Boolean): GrokModel =
            ModelMapper.toModelOption(this, isAvailable, isModeUiEnabled)
    }

}
