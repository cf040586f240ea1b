/*
 * Requests an upscale of one video through the gateway's action wrapper under the upscale_video
 * operation name, and yields the HD media URL from the response.
 */
package app.grok.chat

import app.result.Result
import app.result.mapNotNull
import kotlinx.coroutines.CoroutineScope

internal class UpscaleVideoFlowLambda(
    private val gateway: MediaGateway,
    private val videoId: String,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<String> = gateway
        .action(
            operationName = "upscale_video",
            block = UpscaleVideoRequestLambda(videoId = videoId),
        )
        .mapNotNull { it.hd_media_url }
}
