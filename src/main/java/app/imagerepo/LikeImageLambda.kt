/*
 * Asks the API to like an image with its prompt, and on success stores the returned postId as a
 * LocalImageStatusLiked status. On failure it reloads the image, emits LikeFailedEvent, and sends
 * an error record to every registered logger whose minimum level does not exceed Error.
 */
package app.imagerepo

import app.logging.Log
import app.logging.LogLevel
import app.logging.LoggedException
import image.api.model.LocalImageStatusLiked
import app.media.post.LikeResponse
import app.result.Success
import kotlinx.coroutines.flow.update

class LikeImageLambda(
    private val repository: VideoGenerationViewModel,
    private val imageUrl: String,
    private val prompt: String,
) {
    suspend operator fun invoke() {
        val result = repository.api.like(imageUrl, prompt, null)
        if (result is Success) {
            val postId = (result.value as LikeResponse).postId
            // update replaces the previous status outright, without reading it.
            repository.localImageStatus.update { LocalImageStatusLiked(imageUrl, postId) }
        }
        // A result that carries no exception ends the call here.
        val error = result.exceptionOrNull() ?: return
        repository.reloadImage()
        repository.events.emit(LikeFailedEvent)
        val message = "Failed to like image: $imageUrl"
        val logEntry = Log.format("MainImageRepository", message)
        val record = LoggedException(logEntry, error)
        // Iterates over a copy of the logger values, not the live collection.
        val sinks = ArrayList(Log.loggers.values)
        for (sink in sinks) {
            if (sink.minLevel() > LogLevel.Error) continue
            sink.error("MainImageRepository", record, message)
        }
    }
}
