/*
 * Runs a paged share-link listing and turns each summary into a SharedLinkItem. The server's
 * next_page_token is kept as the cursor. Passing that cursor into a new action fetches the
 * following page. Only an action built with a null cursor pushes its result into the repository
 * flow, so later pages reach only the caller, through the returned Result.
 */
package app.conversations

import app.result.Result
import app.result.Success
import app.result.map
import app.result.onSuccess
import app.settings.list.ShareLinkId
import grok.model.GrokConversationId
import pellevo.ListShareLinksRequest
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.coroutines.withContext
import logging.Logger
import app.settings.list.SharedLinkItem
import rpc.executeRpc

/**
 * Loads one page of shared-link summaries (the first page when cursor is null) and publishes a
 * first page to the repository flow.
 */
@OptIn(ExperimentalTime::class)
class RefreshSharedLinksAction(private val repository: SharedLinksRepo, private val cursor: String? = null) {

    /**
     * The RPC, the mapping and the flow emission all run on repository.ioContext, whatever
     * dispatcher run is called from.
     */
    suspend fun run(): Result<LoadSharedLinksResponse> =
        withContext(repository.ioContext) {
            // At most 20 summaries are asked for per page.
            repository.api.chatClient()
                .executeRpc(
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
                    Logger.d { "GrokSharedLinksRepo ${it.share_link_summaries.size}" }
                    // Summaries map one-to-one onto items in server order, with no filtering or
                    // de-duplication. For example, three summaries and a token give three items
                    // and that token as the cursor.
                    LoadSharedLinksResponse(
                        items = ArrayList(
                            it.share_link_summaries.map {
                                // displayDate is null when the summary has no create_time;
                                // otherwise it is the formatter's text for that instant.
                                SharedLinkItem(
                                    shareLinkId = ShareLinkId(it.share_link_id),
                                    conversationId = GrokConversationId(it.conversation_id),
                                    conversationTitle = it.conversation_title,
                                    displayDate = it.create_time
                                        ?.toKotlinInstant()
                                        ?.let {
                                            repository.dateFormatter.formatDate(
                                                it
                                            )
                                        })
                            }),
                        cursor = it.next_page_token
                    )
                }
                .onSuccess {
                    // Only a first-page result is published to the flow
                    if (cursor == null) {
                        // This sits inside onSuccess, so a failed request or mapping leaves the
                        // flow untouched and the previous value stays visible.
                        repository.flow.emit(Success(it))
                    }
                }
        }
}
