/*
 * Holds the local and remote video generations, is serialized through a custom serializer, and
 * answers lookups over both lists. Each lookup checks or lists the local entries before the remote
 * ones.
 */
package image.api.model

import kotlinx.serialization.Serializable

@Serializable(with = VideoGenerationsSerializer::class)
data class VideoGenerations(
    val localVideoGenerations: List<VideoGenerationItem>,
    val remoteVideoGenerations: List<VideoGenerationItem>
) {

    companion object {
        val EMPTY = VideoGenerations(emptyList(), emptyList())
    }

    /**
     * Drops failed local items but keeps every remote one, so two local items, one of them failed,
     * plus one remote item give two.
     */
    fun getAllGenerations(): List<VideoGenerationItem> {
        return buildList {
            // Include all (in progress) except terminal failed local video generations
            // e.g. FailedVideoState
            localVideoGenerations.filterTo(this) { it !is FailedVideoState }

            // Always include server (remote) generations
            addAll(remoteVideoGenerations)
        }
    }

    fun getPrimaryGeneration(): VideoGenerationItem? {
        return localVideoGenerations.firstOrNull() ?: remoteVideoGenerations.firstOrNull()
    }

    /**
     * Searches only the local items, so remote in-progress entries never count and the result is
     * null if none is found.
     */
    fun getFirstLocalCompletion(): InProgressVideoState? {
        return localVideoGenerations.filterIsInstance<InProgressVideoState>().firstOrNull()
    }

    /**
     * Returns the first local SuccessVideoState, otherwise the first remote one, otherwise null.
     */
    fun getFirstErrorGeneration(): SuccessVideoState? {
        val localGenerationError = localVideoGenerations
            .filterIsInstance<SuccessVideoState>()
            .firstOrNull()

        return localGenerationError ?: remoteVideoGenerations
            .filterIsInstance<SuccessVideoState>()
            .firstOrNull()
    }
}
