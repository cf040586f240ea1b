/*
 * Talks to the video generation chat service over gRPC. generateVideo sends one create-and-respond
 * request and turns the streamed chunks into a flow of Results. cancelVideoGeneration stops a
 * conversation on the IO dispatcher. Both build their calls from this repository's client,
 * analytics, credentials generator and application scope.
 */
package app.caldaza

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.GrokGrpcCallCoroutine
import app.grok.chat.ConversationCreatedResponse
import app.grok.chat.ModelResponseStarted
import app.grok.chat.VideoGenerationFullProgress
import app.grok.chat.VideoGenerationProgress
import app.grok.chat.VideoGenerationResponse
import app.grok.chat.VideoModerated
import app.result.Failure
import app.result.Result
import app.result.Success
import com.squareup.wire.GrpcClient
import grok.model.GrokConversationId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import pellevo.ChatClient
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.GrpcChatClient
import video.gen.work.VideoGenerationInput

/**
 * The video generation chat service on the caldaZa gRPC client; calls go through executeRpc with
 * [authInitialisationUseCase] and [grokAnalytics].
 */
class CaldaZaChatRepository(
    val applicationScope: CoroutineScope,
    caldaZaGrpcClient: GrpcClient,
    val grokAnalytics: Analytics,
    val authInitialisationUseCase: AnonCredentialsGenerator,
    val ioCoroutineDispatcherProvider: CoroutineDispatcher,
) {
    /**
     * Built once, on first access, from the caldaZa gRPC client; lazy's default synchronized mode
     * makes that first build thread-safe.
     */
    val chatClient: Lazy<ChatClient> = lazy { GrpcChatClient(caldaZaGrpcClient) }

    /**
     * Generates a video from the input's image in a new temporary conversation: the image goes as the
     * conversation's image reference, the custom prompt as the message and the mode in the metadata. Each chunk
     * becomes one VideoGenerationResponse; chunks that carry none of them are dropped, failures pass through.
     */
    fun generateVideo(input: VideoGenerationInput): Flow<Result<VideoGenerationResponse>> = flow {
        // The flow is cold, so each collection runs this block again and starts a new call. A
        // missing custom prompt is sent as an empty message, and the mode is the only metadata
        // entry.
        GrokGrpcCallCoroutine(
            chatClient.value, grokAnalytics, "create_video_gen_conversation", authInitialisationUseCase,
            { CreateConversationAndRespond() }, applicationScope,
            CreateConversationAndRespondRequest(
                temporary = true,
                message = input.customPrompt.orEmpty(),
                image_edit_uri = input.imageUrl,
                response_metadata = mapOf("mode" to input.mode),
            ),
        ).collect { result ->
            when (result) {
                is Failure -> emit(result)
                is Success -> toVideoGenerationResponse(result.value)?.let { emit(Success(it)) }
            }
        }
    }

    /** Stops the generation's conversation (the pending work's conversation id) on the server. */
    suspend fun cancelVideoGeneration(conversationId: String): Any? =
        withContext(ioCoroutineDispatcherProvider) { StopCaldaZaConversation(this@CaldaZaChatRepository, conversationId)(this) }

    /**
     * Conversation creation takes precedence over the response in the same chunk, a model response over video
     * progress; the progress percentage becomes a fraction (45 gives 0.45).
     */
    private fun toVideoGenerationResponse(chunk: CreateConversationAndRespondResponseChunk): VideoGenerationResponse? {
        // The return inside let leaves the function, so the rest of this chunk is ignored.
        chunk.conversation?.let { return ConversationCreatedResponse(GrokConversationId(it.conversation_id)) }
        val response = chunk.response ?: return null
        if (response.model_response != null) return ModelResponseStarted
        // A response that is neither a model response nor a video response also yields null, which
        // generateVideo drops.
        val video = response.streaming_video_generation_response ?: return null
        // Only a flag of true counts as moderated; null or false goes on to progress.
        if (video.moderated == true) return VideoModerated
        // A missing progress counts as 0. The Float divisor keeps the fraction, so 7 gives 0.07
        // rather than 0.
        val fraction = (video.progress ?: 0) / 100.0f
        // Without a video URL the chunk is in-progress; with one it becomes full progress carrying
        // the URL and the audio URLs.
        val videoUrl = video.video_url
            ?: return VideoGenerationProgress(video.mode, fraction, video.video_id, video.model_name)
        // The argument order differs from VideoGenerationProgress: here the mode comes last.
        return VideoGenerationFullProgress(videoUrl, video.audio_urls, fraction, video.video_id, video.model_name, video.mode)
    }
}
