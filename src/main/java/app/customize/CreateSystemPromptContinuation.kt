/*
 * Creates a new system prompt from user text over RPC, tagged "create_system_prompt" with the auth
 * use case and analytics, and maps only a successful response through mapPrompt.
 */
package app.customize

import rpc.executeRpc
import app.result.Failure
import app.result.Success
import melbedor.ContentRequest
import melbedor.CreateSystemPromptRequest

/**
 * The text becomes one content entry and the name is always "Custom"; a Failure is returned
 * unchanged.
 */
suspend fun SystemPromptRepository.createCustomPreset(content: String) =
    when (
        val result =
            clientProvider.systemPromptRepositoryClient().executeRpc(authUseCase, analytics, "create_system_prompt") { client ->
              client
                  .CreateSystemPrompt()
                  .execute(
                      CreateSystemPromptRequest(
                          content = listOf(ContentRequest(content)),
                          name = "Custom",
                      )
                  )
            }
    ) {
      is Failure -> result
      is Success -> Success(mapPrompt(result.value))
    }
