/*
 * Fetches the user's image generations over the chat client and turns them into a single history
 * page of ImageItems. Entries with a blank image URL are dropped. The rest get a full URL built
 * from the assets.url system property followed by the image path. Duplicate ids are then removed.
 */
package app.conversations

import app.result.Result
import app.result.map
import grok.model.GrokHistoryItemId
import app.history.ImageItem
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import logging.Logger
import rpc.executeRpc

@OptIn(ExperimentalTime::class)
class LoadImageHistoryAction(
  private val repository: ConversationDependencies,
) {

    suspend fun run(): Result<LoadHistoryResponse> {
        return repository.registry.chatClient()
            .executeRpc(repository.authSession, repository.analytics, "list_image_conversations") {
                it.ListImageGenerations().execute(Unit)
            }
            .map { response ->
                val items = response.generations
                Logger.d { "MediaGrpcGrokHistoryRepo: ${items.size}" }
                // The cap of 50 is applied before blank URLs are filtered out, so a page can hold
                // fewer than 50 items even when more generations exist.
                val images = items
                    .take(50)
                    .mapNotNull {
                        // The id uses the image URL as mediaId, so distinctBy only collapses
                        // entries whose response, conversation and image all match. createdAt
                        // stays null when create_time is missing.
                        if (!it.image_url.isBlank()) ImageItem(
                            id = GrokHistoryItemId(
                                id = it.response_id,
                                conversationId = it.conversation_id,
                                mediaId = it.image_url
                            ),
                            url = System.getProperty("assets.url", "https://assets.example/") + it.image_url,
                            false,
                            createdAt = it.create_time
                                ?.toKotlinInstant()
                                ?.let { repository.dateFormatter.formatDate(it) }
                        ) else null
                    }
                    .distinctBy { it.id }
                // The cursor is always null here, so callers never get a further page from this
                // action.
                LoadHistoryResponse(
                    items = ArrayList(images),
                    cursor = null,
                )
            }
    }
}
