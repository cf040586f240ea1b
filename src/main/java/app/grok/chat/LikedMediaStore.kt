/*
 * Loads every page of the user's liked posts in one call, turns each post into a liked
 * LocalMediaEntry, and publishes the growing set after each page. Paging follows next_cursor until
 * it is empty, and a failed request is logged and ends the loop.
 */
package app.grok.chat

import app.result.Failure
import app.result.Result
import app.result.Success
import image.api.model.LocalMediaEntry
import image.api.model.VideoGenerations
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import pellevo.ListMediaPostsResponse

/**
 * The user's liked media posts as the server lists them (likes), loaded page by page by [load].
 */
class LikedMediaStore(private val gateway: MediaGateway) {
    private val state = MutableStateFlow<Set<LocalMediaEntry>>(emptySet())
    val likes: StateFlow<Set<LocalMediaEntry>> = state

    /** A failed page keeps what was loaded so far. */
    @OptIn(ExperimentalTime::class)
    suspend fun load() = coroutineScope {
        // A fresh set per load, so once the first page is published, entries the server no longer
        // returns drop out of likes.
        val loaded = mutableSetOf<LocalMediaEntry>()
        var cursor: String? = null
        do {
            // Pages of 40, and the first request passes a null cursor.
            val result = ListLikedMediaLambda(gateway, 40, cursor)(this) as Result<ListMediaPostsResponse>
            if (result is Failure) {
                Logger.e("LikedMediaStore", "Failed to load liked media posts", result.throwable)
                break
            }
            val page = (result as Success).value
            page.posts.mapTo(loaded) { post ->
                LocalMediaEntry(
                    postId = post.id,
                    similarityScore = null,
                    prompt = post.prompt,
                    imageUrl = post.media_url,
                    timestamp = Instant.fromEpochMilliseconds(post.create_time?.toEpochMilli() ?: 0L),
                    liked = true,
                    videoGenerations = VideoGenerations.EMPTY,
                    debugFullInfoLog = null,
                )
            }
            // toSet publishes a copy, so adding later pages never changes a set collectors already
            // hold.
            state.value = loaded.toSet()
            // An empty cursor from the server counts as the end and is turned into null, which
            // stops the loop.
            cursor = page.next_cursor.ifEmpty { null }
        } while (cursor != null)
    }
}
