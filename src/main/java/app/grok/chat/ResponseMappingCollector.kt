/*
 * Sits between an upstream flow and a downstream collector and reshapes each value before passing
 * it on, with kind deciding how the untyped value is read. Kind 0 turns an AddResponseResponse
 * result into an ImageEditResponse tagged with key. Kinds 1 and 2 look key up as a PostId in a
 * map, and any other kind looks key up in a map of VideoGenerations. The casts are unchecked, so
 * the upstream must send the type that matches kind.
 */
package app.grok.chat

import app.imageedit.AttachmentInfo
import app.imageedit.DimensionsInfo
import app.imageedit.ImageEditResponse
import app.imageedit.ProgressUpdate
import app.imageedit.ResponseIdUpdate
import app.media.post.PostId
import app.result.Failure
import app.result.Result
import app.result.Success
import pellevo.AddResponseResponse
import image.api.model.ResponseId
import image.api.model.VideoGenerations
import kotlinx.coroutines.flow.FlowCollector
import models.media.AspectRatio

class ResponseMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit(
                when (val result = value as Result<AddResponseResponse>) {
                    is Failure -> result
                    is Success -> result.value.run {
                        val imageAttachmentInfo = image_attachment_info
                        val imageDimensions = image_dimensions
                        val streamingResponse = streaming_image_generation_response
                        // Only one update is produced, checked in order. Dimensions win over
                        // attachment info, which wins over streaming progress. For example, a
                        // response with both dimensions and an attachment count yields
                        // DimensionsInfo. With none of them set, only the response id is passed
                        // on.
                        val updates = when {
                            // The aspect ratio is width over height in floats, so 1024 by 768
                            // gives about 1.333. A height of 0 gives Infinity, or NaN for 0 by 0,
                            // instead of throwing.
                            imageDimensions != null -> DimensionsInfo(
                                AspectRatio(imageDimensions.width.toFloat() / imageDimensions.height),
                                ResponseId(response_id)
                            )

                            imageAttachmentInfo != null -> AttachmentInfo(
                                imageAttachmentInfo.image_attachment_count,
                                ResponseId(response_id)
                            )

                            streamingResponse != null -> ProgressUpdate(
                                progress = streamingResponse.progress,
                                imageId = streamingResponse.image_id,
                                imageUrl = streamingResponse.image_url,
                                responseId = ResponseId(response_id)
                            )

                            else -> ResponseIdUpdate(ResponseId(response_id))
                        }
                        Success(
                            ImageEditResponse(
                                key,
                                updates
                            )
                        )
                    }
                }
            )
            1 -> {
                val posts = value as Map<PostId, Any?>
                // A key missing from the map still emits, sending null downstream.
                downstream.emit(posts[PostId(key)])
            }
            2 -> {
                val allPostsInBatch = value as Map<PostId, PostId?>
                // Unlike kind 1, nothing is emitted when the key is missing or maps to null. A hit
                // re-wraps the mapped id's value in a new PostId.
                allPostsInBatch[PostId(key)]?.value?.let { downstream.emit(PostId(it)) }
            }
            else -> {
                val video = value as Map<String, VideoGenerations>
                // A missing key emits VideoGenerations.EMPTY rather than null, so downstream
                // always gets a value.
                downstream.emit(video[key] ?: VideoGenerations.EMPTY)
            }
        }
    }
}
