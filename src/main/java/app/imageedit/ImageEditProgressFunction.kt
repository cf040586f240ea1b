/*
 * Applies one progress update to an edit result so that the matching image moves from loading to
 * done. The kind-0 path finds its target image with a kind-1 instance of the same class, which
 * compares each image's id with the update. If no id matches, it falls back to the first
 * placeholder that has no data, then rebuilds only that image. When the input or a target is
 * missing, it logs to error-level sinks and returns its input unchanged.
 */
package app.imageedit

import app.media.post.MediaUrlResolver
import image.api.model.EditResult
import image.api.model.EditedImage
import image.api.model.ImageData
import app.result2.Loading
import app.result2.Success
import app.result2.UiDataResult
import logging.LoggedException
import logging.LogLevel
import logging.Logger

// Kind 0 applies a progress update to an edit result; kind 1 matches an image against the update.
class ImageEditProgressFunction(
    val progressUpdate: ProgressUpdate,
    val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // A null input is logged and then returned as it is (still null), so the caller's
                // state is not replaced.
                val editResult = input as EditResult? ?: run {
                    val message = Logger.format(
                        "ImageEditStateUpdater",
                        "ImageEditState.withProgressUpdate: editResult should not be null"
                    )
                    val error = LoggedException(message, null)
                    // Only sinks whose minimum level is at or below Error receive the message.
                    val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.error(
                            "ImageEditStateUpdater",
                            error,
                            "ImageEditState.withProgressUpdate: editResult should not be null"
                        )
                    }
                    return input
                }
                // The first try is matching the image id; otherwise it falls back to the first
                // placeholder slot (an image with no data yet).
                val imageIndex = editResult.images.indexOfFirst { ImageEditProgressFunction(progressUpdate, 1)(it) == true }.takeIf { it >= 0 }
                    ?: editResult.images.indexOfFirst { it.image.value() == null }.takeIf { it >= 0 } ?: run {
                    // Reached only when no image matches the id and every image already has data;
                    // the log text includes the whole update.
                    val text = "ImageEditState.withProgressUpdate: no matched image index. ProgressUpdate: $progressUpdate"
                    val message = Logger.format("ImageEditStateUpdater", text)
                    val error = LoggedException(message, null)
                    val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.error("ImageEditStateUpdater", error, text)
                    }
                    // Returning the unchanged result drops this update rather than writing it into
                    // some other slot.
                    return editResult
                }
                // Only the chosen index is replaced; every other image keeps its existing object.
                return editResult.copy(
                    images = editResult.images.mapIndexed { index, image ->
                        if (index != imageIndex) {
                            image
                        } else {
                            image.copy(
                                image = (progressUpdate.progress == 100)
                                    .let { isComplete ->
                                        val previewUrl = image.image.value()?.previewUrl
                                        // Example: progress 40 gives Loading with 0.4f and
                                        // isInProgress true, and progress 100 gives Success with
                                        // isInProgress false. A null progress becomes 0f and stays
                                        // in progress. The earlier previewUrl is carried into the
                                        // new ImageData.
                                        when (isComplete) {
                                            // Both branches resolve the update's imageUrl against
                                            // MediaUrlResolver.baseUri before storing it.
                                            true -> Success(
                                                ImageData(
                                                    progressUpdate.imageId,
                                                    MediaUrlResolver.baseUri.resolve(progressUpdate.imageUrl).toString(),
                                                    previewUrl
                                                )
                                            )
                                            else -> Loading(
                                                ImageData(
                                                    progressUpdate.imageId,
                                                    MediaUrlResolver.baseUri.resolve(progressUpdate.imageUrl).toString(),
                                                    previewUrl
                                                ), (progressUpdate.progress ?: 0) / 100f
                                            )
                                        }
                                    },
                                // Stays in progress until the image is done, so the next edit prompt
                                // can be sent once every image has arrived.
                                isInProgress = progressUpdate.progress != 100
                            )
                        }
                    }
                )
            }
            else -> {
                // Kind 1 is a predicate that is true when the image has data whose id equals the
                // update's imageId. The input must be an EditedImage, or the cast throws.
                val imageRef = (input as EditedImage).image.value()
                return imageRef?.id == progressUpdate.imageId
            }
        }
    }
}

/** The data a result carries, whatever its state (null while loading without data). */
private fun <T> UiDataResult<T>.value(): T? = when (this) {
    is Success -> data
    is Loading -> data
    is app.result2.Failure -> data
}
