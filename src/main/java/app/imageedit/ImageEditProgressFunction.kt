package app.imageedit

import config.Endpoints
import dispatch.ActionDispatcher
import image.api.model.EditResult
import image.api.model.EditedImage
import grok.model.ImageRef
import app.result2.Loading
import app.result2.Success
import logging.LogException
import logging.LogLevel
import logging.Logs
import util.ListSearch

// Kind 0 applies a progress update to an edit result; kind 1 matches an image against the update.
class ImageEditProgressFunction(
    val progressUpdate: ProgressUpdate,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Returns the result unchanged, after logging, whenever it is null or no image can be matched.
     */
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val editResult = input as EditResult? ?: run {
                    val message = Logs.format(
                        "ImageEditStateUpdater",
                        "ImageEditState.withProgressUpdate: editResult should not be null"
                    )
                    val error = LogException(message, null)
                    val sinks = Logs.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.log(
                            "ImageEditStateUpdater",
                            error,
                            "ImageEditState.withProgressUpdate: editResult should not be null"
                        )
                    }
                    return input
                }
                // The first try is matching the image id; otherwise it falls back to the first
                // slot found by ActionDispatcher(18).
                val imageIndex = ListSearch.indexOrNull(ImageEditProgressFunction(progressUpdate, 1), editResult.images)
                    ?: ListSearch.indexOrNull(ActionDispatcher(18), editResult.images) ?: run {
                    val text = "ImageEditState.withProgressUpdate: no matched image index. ProgressUpdate: $progressUpdate"
                    val message = Logs.format("ImageEditStateUpdater", text)
                    val error = LogException(message, null)
                    val sinks = Logs.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.log("ImageEditStateUpdater", error, text)
                    }
                    return editResult
                }
                return editResult.copy(
                    images = editResult.images.mapIndexed { index, image ->
                        if (index != imageIndex) {
                            image
                        } else {
                            // Only the matched image is replaced; all others are kept as the same
                            // instances.
                            image.copy(
                                loadState = (progressUpdate.progress == 100)
                                    .let { isComplete ->
                                        val previewUrl = (image.loadState.value() as ImageRef?)?.previewUrl
                                        when (isComplete) {
                                            // Only a progress of exactly 100 counts as done; any
                                            // other value stays Loading.
                                            true -> Success(
                                                ImageRef(
                                                    progressUpdate.imageId,
                                                    Endpoints.baseUri.resolve(progressUpdate.path).toString(),
                                                    previewUrl
                                                )
                                            )
                                            else -> Loading(
                                                ImageRef(
                                                    progressUpdate.imageId,
                                                    Endpoints.baseUri.resolve(progressUpdate.path).toString(),
                                                    previewUrl
                                                ), (progressUpdate.progress ?: 0) / 100f
                                            )
                                        }
                                    }
                            )
                        }
                    }
                )
            }
            else -> {
                // An image whose load state has no ref never matches, unless the update's imageId
                // is itself null.
                val imageRef = (input as EditedImage).loadState.value() as ImageRef?
                return imageRef?.id == progressUpdate.imageId
            }
        }
    }
}
