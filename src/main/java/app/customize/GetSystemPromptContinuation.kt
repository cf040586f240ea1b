package app.customize

import rpc.executeRpc
import app.result.Failure
import app.result.Success
import melbedor.GetSystemPromptRequest

/**
 * Looks the prompt up by the preset ID's raw value as its system prompt id; failures pass through as they are,
 * successes are mapped.
 */
suspend fun SystemPromptRepository.getSystemPrompt(
    presetId: GrokCustomizationPresetId
) =
    when (
        val result =
            clientProvider.systemPromptRepositoryClient().executeRpc(authUseCase, analytics, "get_system_prompt") { client ->
              client.GetSystemPrompt().execute(GetSystemPromptRequest(system_prompt_id = presetId.value))
            }
    ) {
      is Failure -> result
      is Success -> Success(mapPrompt(result.value))
    }
