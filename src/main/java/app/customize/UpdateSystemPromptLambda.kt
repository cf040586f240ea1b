/*
 * Sends one update_system_prompt call that rewrites the server prompt with the preset's id. The
 * preset's text becomes the single content entry, and only success or failure is returned.
 */
package app.customize

import rpc.executeRpc
import app.result.Result
import melbedor.Content
import melbedor.UpdateSystemPromptRequest

internal class UpdateSystemPromptLambda(
    private val repository: SystemPromptRepository,
    private val prompt: CustomPreset,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = repository.clientProvider.systemPromptRepositoryClient()
            .executeRpc(repository.authUseCase, repository.analytics, "update_system_prompt") {
                // The name sent is always the fixed "Custom", whatever name the prompt had before.
                val request = UpdateSystemPromptRequest(
                    system_prompt_id = prompt.id.value,
                    name = "Custom",
                    content = listOf(Content(text = prompt.prompt)),
                )
                it.UpdateSystemPrompt().execute(request)
            }

        // The update response is dropped, leaving Success(Unit) or the Failure.
        return result.unitResult()
    }
}
