/*
 * Sends one set_user_settings call through the repository's settings client, writing presetId
 * under the preference key selectedSystemPromptId, and reports only success or failure.
 */
package app.customize

import rpc.executeRpc
import app.result.Result
import pellevo.SetUserSettingsRequest

internal class SetSelectedPromptLambda(
    private val repository: SystemPromptRepository,
    private val presetId: GrokCustomizationPresetId?,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = repository.clientProvider.settingsClient()
            .executeRpc(repository.authUseCase, repository.analytics, "set_user_settings") { api ->
                val request = SetUserSettingsRequest(
                    preferences = mapOf("selectedSystemPromptId" to presetId?.value),
                )
                api.SetUserSettings().execute(request)
            }

        // The settings response is dropped, so callers see only Success(Unit) or the Failure.
        return result.unitResult()
    }
}
