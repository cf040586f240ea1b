/*
 * Lists system prompts through the client, asking for a page size of one.
 */
package app.customize

import melbedor.ListSystemPromptsRequest
import melbedor.SystemPromptRepositoryClient

suspend fun SystemPromptRepositoryClient.listSystemPromptsCall() = ListSystemPrompts().execute(ListSystemPromptsRequest(page_size = 1))
