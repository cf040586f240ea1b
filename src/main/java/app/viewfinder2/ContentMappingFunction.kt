/*
 * Maps two values to one result, with kind choosing the mapping: 0 pairs a mode with optional
 * info, 2 pairs any two values, 1 puts the video's image into an image list, and any other kind
 * merges network liked posts with local like state. ViewfinderCollectorJob uses kind 0 to build
 * the pairs that ArgsChangeDetector checks.
 */
package app.viewfinder2

import app.like.LocalLikeState
import image.api.model.EmptyImageList
import image.api.model.FailedVideoState
import image.api.model.FeedGroup
import image.api.model.InProgressVideoState
import model.LikedPostItem
import image.api.model.MainMedia
import image.api.model.MediaType
import model.Prompt
import image.api.model.SuccessVideoState
import app.media.post.PostId
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import app.result2.UiDataResult

// kind selects which of the two-argument functions runs
internal class ContentMappingFunction(
    val kind: Int
) {
    operator fun invoke(first: Any?, second: Any?) :Any? {
        // The casts assume the argument types that match kind, so a wrong type throws
        // ClassCastException, while a null second argument passes for kinds 0 and 1.
        val result = when(kind) {
            0 -> {
                val mode = first as u2.b_2
                val info = second as X1.j_2?
                Pair(mode, info)
            }
            1 -> {
                val images = first as EmptyImageList
                val media = second as MainMedia?
                mapMainMedia(images, media)
            }
            2 -> {
                Pair(first, second)
            }
            else -> {
                // Only the Iterable itself is checked here; a wrong element type fails later, when
                // filterLikedPosts reads postId.
                @Suppress("UNCHECKED_CAST")
                val posts = first as Iterable<LikedPostItem>
                val likeState = second as LocalLikeState
                filterLikedPosts(posts, likeState)
            }
        }

        return result
    }

    private fun mapMainMedia(
        images: EmptyImageList,
        media: MainMedia?
    ): EmptyImageList {
        // Success and in-progress generations carry an image URL; missing media, no primary
        // generation or a failed generation all give null.
        val imageUrl =
            when (val generation =
                media?.videoGenerations?.getPrimaryGeneration()) {
                null -> null
                is SuccessVideoState -> generation.imageUrl
                is InProgressVideoState -> generation.imageUrl
                is FailedVideoState -> null
            }

        val displayMode = media?.resolveDisplayMode()

        // The list is rewritten only when there is an image URL and the display mode is SD or HD
        // video; otherwise the same images object comes back unchanged.
        val mapped =
            if (imageUrl != null && displayMode != null && (displayMode == MediaType.SD_VIDEO || displayMode == MediaType.HD_VIDEO)) {
                // Only the first group gets the video's image as its prompt
                fun mapList(items: List<FeedGroup>): ArrayList<FeedGroup> {
                    return ArrayList<FeedGroup>(
                        items.size
                    ).apply {

                        var index = 0
                        for (item in items) {
                            val feedGroup = if (index == 0) {
                                item.copy(prompt = Prompt(6, imageUrl, false))
                            } else {
                                item
                            }
                            this.add(feedGroup)
                            index++
                        }
                    }
                }

                // Each state keeps its kind: Loading keeps its progress and Failure its message,
                // and their data is mapped only when present.
                val mappedResult: UiDataResult<List<FeedGroup>> =
                    when (val current = images.result) {
                        is Success ->
                            Success(
                                data = mapList(current.data),

                                )
                        is Loading ->
                            Loading(
                                data = current.data?.let { mapList(it) },
                                progress = current.progress
                            )
                        is Failure ->
                            Failure(
                                errorMessage = current.errorMessage,
                                data = current.data?.let { mapList(it) },
                            )
                    }
                // copy replaces only result, so every other field of images stays as it was.
                images.copy(result = mappedResult)

            } else {
                images
            }
        return mapped
    }

    // Network posts not unliked locally, then local likes the network doesn't have, without duplicates
    private fun filterLikedPosts(
        items: Iterable<LikedPostItem>,
        likeState: LocalLikeState
    ): List<LikedPostItem> {
        // Example: network posts A and B with B unliked locally, and local likes A and C, give
        // server [A], serverIds {A}, localFiltered [C] and the result [A, C].
        val server =
            items.filter { PostId(it.postId) !in likeState.unlikedPostIds }
        val serverIds =
            server.map { PostId(it.postId) }.toSet()
        val localFiltered =
            likeState.likedPosts.filter { PostId(it.postId) !in serverIds }
        // distinctBy keeps the first entry for each id, so network posts stay ahead of local ones
        // and repeats within either list are dropped.
        return (server + localFiltered)
            .distinctBy { PostId(it.postId) }
    }
}
