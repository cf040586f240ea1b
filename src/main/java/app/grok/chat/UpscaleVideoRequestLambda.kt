/*
 * RPC step for upscaling: given a MediaClient, it sends an UpscaleVideoRequest for the video id
 * and returns the raw response.
 */
package app.grok.chat

import pellevo.MediaClient
import pellevo.UpscaleVideoRequest
import pellevo.UpscaleVideoResponse

internal class UpscaleVideoRequestLambda(
    private val videoId: String,
) : suspend (MediaClient) -> UpscaleVideoResponse {
    override suspend fun invoke(client: MediaClient): UpscaleVideoResponse =
        client.UpscaleVideo().execute(UpscaleVideoRequest(videoId))
}
