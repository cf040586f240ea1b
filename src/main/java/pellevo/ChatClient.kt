/*
 * Declares the calls of a gRPC chat service; each method returns a call object rather than a
 * result, and nothing is sent until the caller executes it. GrpcCall covers one request with one
 * reply, while GrpcStreamingCall covers the methods whose messages flow as streams. Where Unit is
 * the request or reply type, that side carries an empty message.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service

/**
 * gRPC service pellevo.Chat; GrpcClient.create makes its GrpcChatClient.
 * Conversations, their responses (streamed), share links and uploaded files.
 */
public interface ChatClient : Service {
  /**
   * Returns a streaming call, so replies arrive as a sequence of messages instead of a single one.
   */
  public fun AddResponse(): GrpcStreamingCall<AddResponseRequest, AddResponseResponse>

  public fun CloneConversation(): GrpcCall<CloneConversationRequest, Conversation>

  public fun CreateConversation(): GrpcCall<CreateConversationRequest, Conversation>

  public fun CreateConversationAndRespond(): GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk>

  /**
   * A Unit reply means success is signalled only by the call completing without error.
   */
  public fun DeleteConversation(): GrpcCall<DeleteConversationRequest, Unit>

  public fun DeleteShareLink(): GrpcCall<DeleteShareLinkRequest, Unit>

  public fun GetConversation(): GrpcCall<GetConversationRequest, GetConversationResponse>

  public fun GetFileMetadata(): GrpcCall<GetFileMetadataRequest, FileMetadata>

  public fun GetShareLink(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse>

  public fun ListConversations(): GrpcCall<ListConversationsRequest, ListConversationsResponse>

  /**
   * Takes Unit, so the request carries no fields.
   */
  public fun ListImageGenerations(): GrpcCall<Unit, ListImageGenerationsResponse>

  public fun ListResponses(): GrpcCall<ListResponsesRequest, ListResponsesResponse>

  public fun ListShareLinkSummaries(): GrpcCall<ListShareLinksRequest, ListShareLinkSummariesResponse>

  public fun ListSoftDeletedConversations(): GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse>

  /**
   * Also streaming, like AddResponse and CreateConversationAndRespond.
   */
  public fun ReconnectResponse(): GrpcStreamingCall<ReconnectResponseRequest, ReconnectResponseResponse>

  public fun RestoreSoftDeletedConversation(): GrpcCall<RestoreSoftDeletedConversationRequest, Unit>

  public fun ShareConversation(): GrpcCall<ShareConversationRequest, ShareConversationResponse>

  public fun SoftDeleteConversation(): GrpcCall<SoftDeleteConversationRequest, Unit>

  public fun StopConversationInflightResponses(): GrpcCall<StopConversationInflightResponsesRequest, Unit>

  public fun UpdateConversation(): GrpcCall<UpdateConversationRequest, Conversation>

  public fun UploadFile(): GrpcCall<UploadFileRequest, FileMetadata>
}
