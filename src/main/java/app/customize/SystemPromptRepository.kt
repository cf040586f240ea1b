/*
 * Merges locally stored predefined presets with server-side user settings and system prompts to
 * work out which preset the user has selected. Every remote call goes through executeRpc with the
 * shared credentials generator and analytics. The reads run on ioContext. loadSelectedPresetId
 * reads the selectedSystemPromptId preference, and getSelectedPrompt and findPrompt resolve that
 * id first against local presets, then against the list_system_prompts response. Writes are handed
 * to SetSelectedPromptLambda and UpdateSystemPromptLambda, which use this class's public fields.
 */
package app.customize

import rpc.executeRpc
import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.result.Failure
import app.result.FailureException
import app.result.Result
import app.result.Success
import app.auth.AnonCredentialsGenerator
import melbedor.SystemPrompt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class SystemPromptRepository(
    val clientProvider: ClientRegistry,
    val authUseCase: AnonCredentialsGenerator,
    val analytics: Analytics,
    val promptStore: PromptStore,
    val ioContext: CoroutineContext,
) {
    /**
     * Reads the prompt store on every call with no caching, and copies each stored prompt field by
     * field into a PredefinedPreset.
     */
    suspend fun listPrompts(): List<PredefinedPreset> {
        val prompts = promptStore.load().prompts
        return prompts.map { prompt ->
            PredefinedPreset(
                id = prompt.id,
                title = prompt.title,
                description = prompt.description,
                prompt = prompt.prompt,
            )
        }
    }

    private suspend fun loadSelectedPresetId(): Result<GrokCustomizationPresetId?> = withContext(ioContext) {
        when (
            val result = clientProvider.settingsClient().executeRpc(
                authUseCase,
                analytics,
                "get_user_settings",
            ) { it.GetUserSettings().execute(Unit) }
        ) {
            is Success -> {
                // A preferences value that is not a map counts as empty, so the result is no
                // selection rather than an error.
                val prefs = result.value.preferences as? Map<*, *> ?: emptyMap<Any?, Any?>()
                // A missing or null entry gives Success(null), which means nothing is selected.
                val selectedSystemPromptId = prefs["selectedSystemPromptId"] as String?
                Success(selectedSystemPromptId?.let(::GrokCustomizationPresetId))
            }

            is Failure -> result
        }
    }

    /**
     * Resolves in order: a failed settings read returns that Failure, no selection returns
     * Success(null), and an id matching a local preset returns that PredefinedPreset. Any other id
     * goes to the remote lookup, which gives Success(null) when the server has no such prompt.
     */
    suspend fun getSelectedPrompt(): Result<Any?> {
        val selectedId = when (val selected = loadSelectedPresetId()) {
            is Failure -> return selected
            is Success -> selected.value ?: return Success(null)
        }
        val presets = listPrompts()
        val preset = presets.firstOrNull { it.id == selectedId }
        return preset?.let { Success(it) } ?: getPrompt(selectedId)
    }

    private suspend fun getPrompt(
        presetId: GrokCustomizationPresetId,
    ): Result<CustomPreset?> = withContext(ioContext) {
        val client = clientProvider.systemPromptRepositoryClient()
        when (
            val result = client.executeRpc(
                authUseCase,
                analytics,
                "list_system_prompts",
            ) { it.listSystemPromptsCall() }
        ) {
            is Success -> {
                // Matches on system_prompt_id, and only the first matching asset is mapped.
                val prompt = result.value.assets
                    .firstOrNull { it.system_prompt_id == presetId.value }
                    ?.let { mapPrompt(it) }
                Success(prompt)
            }

            is Failure -> result
        }
    }

    /**
     * Each getOrThrow here and inside findPrompt raises FailureException, and the catch below
     * turns it into the returned Failure.
     */
    suspend fun loadSettings(): Result<Settings> {
        return try {
            val presetId = loadSelectedPresetId().getOrThrow()
            val prompts = listPrompts()
            val selectedPrompt = findPrompt(presetId, prompts)
            Success(
                Settings(
                    selectedPresetId = presetId,
                    presets = prompts,
                    customPreset = selectedPrompt,
                ),
            )
        } catch (ex: FailureException) {
            ex.failure
        }
    }

    // A selected id that is not one of the local presets is fetched remotely;
    // otherwise the first remote prompt is used.
    suspend fun findPrompt(
        presetId: GrokCustomizationPresetId?,
        prompts: List<PredefinedPreset>,
    ): CustomPreset? {
        // Example: with local presets A and B, a selected id C returns the remote prompt C if it
        // exists. If C is absent remotely, or the id is A or null, the fallback below runs. A
        // failed lookup throws FailureException out of this method.
        if (presetId != null && prompts.none { it.id == presetId }) {
            getPrompt(presetId).getOrThrow()?.let { return it }
        }
        // The fallback makes a second list_system_prompts call and takes its first asset, or null
        // when the list is empty.
        return withContext(ioContext) {
            val client = clientProvider.systemPromptRepositoryClient()
            when (
                val result = client.executeRpc(
                    authUseCase,
                    analytics,
                    "list_system_prompts",
                ) { it.listSystemPromptsCall() }
            ) {
                is Success -> Success(result.value.assets.firstOrNull()?.let(::mapPrompt))
                is Failure -> result
            }
        }.getOrThrow()
    }

    /** Makes [presetId] the user's selected system prompt (the user setting "selectedSystemPromptId"); null clears it. */
    suspend fun selectPreset(presetId: GrokCustomizationPresetId?): Result<Unit> = SetSelectedPromptLambda(this, presetId)()

    /** Stores the custom preset's text in its system prompt on the server. */
    suspend fun updateCustomPreset(preset: CustomPreset): Result<Unit> = UpdateSystemPromptLambda(this, preset)()

    /**
     * Only the first content entry's text is kept, and no entries gives an empty prompt.
     */
    internal fun mapPrompt(prompt: SystemPrompt): CustomPreset {
        return CustomPreset(
            id = GrokCustomizationPresetId(prompt.system_prompt_id),
            prompt = prompt.content.firstOrNull()?.text.orEmpty(),
        )
    }
}
