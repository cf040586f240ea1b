package app.customize

import rpc.executeRpc
import app.result.Failure
import app.result.Success
import melbedor.GetSystemPromptRequest

/**
 * Looks the prompt up by the preset ID's raw value as v1Id; failures pass through as they are,
 * successes are mapped.
 */
suspend fun SystemPromptRepository.getSystemPrompt(
    presetId: GrokCustomizationPresetId
) =
    when (
        val result =
            clientProvider.systemPromptClient.executeRpc(callSettings, callTracker, "get_system_prompt") { client ->
              client.GetSystemPrompt().execute(GetSystemPromptRequest(v1Id = presetId.value))
            }
    ) {
      is Failure -> result
      is Success -> Success(mapPrompt(result.value))
    }
