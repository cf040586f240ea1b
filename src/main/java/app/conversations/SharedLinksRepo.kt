/*
 * Loads shared-link pages and deletes links through one-shot actions built over this repository.
 * observeSharedLinks refreshes the first page each time a collector subscribes and drops failed
 * loads, so its observers see only successful pages. loadSharedLinks and deleteSharedLink return
 * their results to the caller directly.
 */
package app.conversations

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import app.result.Result
import app.result.valueOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription

/**
 * The user's shared links (settings > shared links): pages of share-link summaries, and deleting
 * one. The first page is published to [flow]; observing it loads that page.
 */
class SharedLinksRepo(
    val api: ClientRegistry,
    val analytics: Analytics,
    val authInitialisation: AnonCredentialsGenerator,
    val dateFormatter: ResourceDateFormatter,
    val scope: CoroutineScope,
    val ioContext: CoroutineContext,
) {
    /**
     * Holds only the latest result. replay = 1 hands it to new subscribers, and DROP_OLDEST
     * replaces the buffered value instead of suspending emit.
     */
    val flow = MutableSharedFlow<Result<LoadSharedLinksResponse>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * onSubscription runs the refresh after the collector is registered, so that refresh's result
     * isn't missed. Failures map to null and are skipped by mapNotNull.
     */
    fun observeSharedLinks(): Flow<LoadSharedLinksResponse> =
        flow.onSubscription { RefreshSharedLinksAction(this@SharedLinksRepo).run() }
            .mapNotNull { it.valueOrNull() }

    /**
     * Unlike observeSharedLinks, the page's Result, failure included, goes straight back to the
     * caller.
     */
    suspend fun loadSharedLinks(cursor: String?): Result<LoadSharedLinksResponse> =
        RefreshSharedLinksAction(this, cursor).run()

    suspend fun deleteSharedLink(shareLinkId: String): Result<*> =
        DeleteShareLinkAction(this, shareLinkId).run()
}
