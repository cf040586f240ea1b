package app.conversations

import app.result.Success
import datetime.NullableSerializers
import pellevo.ListShareLinksRequest
import kotlinx.coroutines.withContext
import logging.Debug
import results.mapSuspending
import app.settings.list.SharedLinkItem
import uf.q

/**
 * Loads the first page of shared-link summaries and publishes the mapped items to the repository
 * flow.
 */
class RefreshSharedLinksAction(private val repository: SharedLinksRepo) {

    suspend fun run() {
        // Only the first page of shared links is requested
        withContext(repository.ioContext) {
            // The cursor is fixed at null, so the request always asks for the first page of at
            // most 20 summaries.
            val cursor = null
            repository.api.chatClient()
                .q(
                    repository.authInitialisation,
                    repository.analytics,
                    "list_share_link_summaries"
                ) {
                    it.ListShareLinkSummaries()
                        .execute(
                            ListShareLinksRequest(
                                20, cursor
                            )
                        )
                }
                .map {
                    Debug { "GrokSharedLinksRepo ${it.share_link_summaries.size}" }
                    // The next page token is kept as the cursor, but this action never follows it.
                    LoadSharedLinksResponse(
                        items = ArrayList(
                            it.share_link_summaries.map {
                                SharedLinkItem(
                                    id = it.share_link_id,
                                    conversationId = it.conversation_id,
                                    title = it.conversation_title,
                                    updatedAt = it.create_time
                                        ?.let {
                                            NullableSerializers.toDateTime(
                                                it
                                            )
                                        }
                                        ?.let {
                                            repository.dateFormatter.formatDate(
                                                it
                                            )
                                        })
                            }),
                        cursor = it.next_page_token
                    )
                }
                .mapSuspending {
                    // Only a first-page result is published to the flow
                    if (cursor == null) {
                        repository.flow.emit(Success(it))
                    }
                }
        }
    }
}
