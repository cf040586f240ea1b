package app.conversations

import app.result.Result
import datetime.NullableSerializers
import grok.model.ConversationRef
import images.ImageItem
import logging.Debug
import uf.q

class LoadImageHistoryAction(
  private val repository: ConversationDependencies,
) {

    /**
     * Builds at most 50 image items from the image generations, with no pagination cursor.
     */
    suspend fun run(): Result<LoadHistoryResponse> {
        return repository.api.chatClient()
            .q(repository.authInitialisation, repository.analytics, "list_image_conversations") {
                it.ListImageGenerations().execute(Unit)
            }
            .map { response ->
                val items = response.generations
                Debug { "MediaGrpcGrokHistoryRepo: ${items.size}" }
                // The cap of 50 applies before blank URLs and duplicates are dropped, so fewer
                // than 50 items may come back.
                val images = items
                    .take(50)
                    .mapNotNull {
                        // Generations with a blank image URL are skipped, since no asset URL can
                        // be built from them.
                        if (!it.image_url.isBlank()) ImageItem(
                            ref = ConversationRef(
                                responseId = it.response_id,
                                conversationId = it.conversation_id,
                                fingerprint = it.image_url
                            ),
                            url = "https://assets.example/${it.image_url}",
                            false,
                            createdAt = it.create_time
                                ?.let { NullableSerializers.toDateTime(it) }
                                ?.let { repository.dateFormatter.formatDate(it) }
                        ) else null
                    }
                    .distinctBy { it.ref }
                // The cursor is null because this list is never paged.
                LoadHistoryResponse(
                    items = ArrayList(images),
                    cursor = null,
                )
            }
    }
}
