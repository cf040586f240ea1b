/*
 * Maps each Chat operation to a Wire call on the shared GrpcClient, pairing a request adapter that
 * encodes the outgoing message with a response adapter that decodes the reply. Most methods return
 * a unary GrpcCall. AddResponse, CreateConversationAndRespond and ReconnectResponse instead return
 * a GrpcStreamingCall, whose requests and responses flow as streams. Each invocation builds a new
 * GrpcMethod and call, and the class keeps no state beyond the client.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.ProtoAdapter

/**
 * Wire client of pellevo.Chat: each method builds a fresh call for "/pellevo.Chat/<Method>";
 * nothing is sent until it is executed.
 */
public class GrpcChatClient(
  private val client: GrpcClient,
) : ChatClient {
  /**
   * Streaming: replies come back as a sequence of AddResponseResponse messages rather than as a
   * single response.
   */
  override fun AddResponse(): GrpcStreamingCall<AddResponseRequest, AddResponseResponse> = client.newStreamingCall(
    GrpcMethod(
      path = "/pellevo.Chat/AddResponse",
      requestAdapter = AddResponseRequest.ADAPTER,
      responseAdapter = AddResponseResponse.ADAPTER,
    )
  )

  /**
   * The path string is the gRPC method name the server routes on, so a typo shows up only when the
   * call runs, not when it compiles. Clone, Create and Update all decode with Conversation.ADAPTER
   * and return a full Conversation.
   */
  override fun CloneConversation(): GrpcCall<CloneConversationRequest, Conversation> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/CloneConversation",
      requestAdapter = CloneConversationRequest.ADAPTER,
      responseAdapter = Conversation.ADAPTER,
    )
  )

  override fun CreateConversation(): GrpcCall<CreateConversationRequest, Conversation> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/CreateConversation",
      requestAdapter = CreateConversationRequest.ADAPTER,
      responseAdapter = Conversation.ADAPTER,
    )
  )

  /**
   * One streaming call both creates the conversation and delivers the reply in chunks, each
   * decoded as a CreateConversationAndRespondResponseChunk.
   */
  override fun CreateConversationAndRespond(): GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk> = client.newStreamingCall(
    GrpcMethod(
      path = "/pellevo.Chat/CreateConversationAndRespond",
      requestAdapter = CreateConversationAndRespondRequest.ADAPTER,
      responseAdapter = CreateConversationAndRespondResponseChunk.ADAPTER,
    )
  )

  /**
   * ProtoAdapter.EMPTY decodes the reply to Unit, so the caller learns only success or failure,
   * with no data.
   */
  override fun DeleteConversation(): GrpcCall<DeleteConversationRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/DeleteConversation",
      requestAdapter = DeleteConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  /**
   * Also returns Unit through ProtoAdapter.EMPTY.
   */
  override fun DeleteShareLink(): GrpcCall<DeleteShareLinkRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/DeleteShareLink",
      requestAdapter = DeleteShareLinkRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  /**
   * GetConversation, unlike CreateConversation, replies with its own GetConversationResponse type
   * rather than a bare Conversation.
   */
  override fun GetConversation(): GrpcCall<GetConversationRequest, GetConversationResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/GetConversation",
      requestAdapter = GetConversationRequest.ADAPTER,
      responseAdapter = GetConversationResponse.ADAPTER,
    )
  )

  override fun GetFileMetadata(): GrpcCall<GetFileMetadataRequest, FileMetadata> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/GetFileMetadata",
      requestAdapter = GetFileMetadataRequest.ADAPTER,
      responseAdapter = FileMetadata.ADAPTER,
    )
  )

  override fun GetShareLink(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/GetShareLink",
      requestAdapter = GetShareLinkRequest.ADAPTER,
      responseAdapter = GetShareLinkResponse.ADAPTER,
    )
  )

  override fun ListConversations(): GrpcCall<ListConversationsRequest, ListConversationsResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ListConversations",
      requestAdapter = ListConversationsRequest.ADAPTER,
      responseAdapter = ListConversationsResponse.ADAPTER,
    )
  )

  /**
   * The request side uses ProtoAdapter.EMPTY, so the call takes Unit and sends an empty message
   * body.
   */
  override fun ListImageGenerations(): GrpcCall<Unit, ListImageGenerationsResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ListImageGenerations",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = ListImageGenerationsResponse.ADAPTER,
    )
  )

  override fun ListResponses(): GrpcCall<ListResponsesRequest, ListResponsesResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ListResponses",
      requestAdapter = ListResponsesRequest.ADAPTER,
      responseAdapter = ListResponsesResponse.ADAPTER,
    )
  )

  /**
   * The method and request names differ: the path says ListShareLinkSummaries while the request
   * adapter is ListShareLinksRequest's. Both must stay exactly as written to match the server.
   */
  override fun ListShareLinkSummaries(): GrpcCall<ListShareLinksRequest, ListShareLinkSummariesResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ListShareLinkSummaries",
      requestAdapter = ListShareLinksRequest.ADAPTER,
      responseAdapter = ListShareLinkSummariesResponse.ADAPTER,
    )
  )

  override fun ListSoftDeletedConversations(): GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ListSoftDeletedConversations",
      requestAdapter = ListSoftDeletedConversationsRequest.ADAPTER,
      responseAdapter = ListSoftDeletedConversationsResponse.ADAPTER,
    )
  )

  /**
   * Streams like AddResponse, but each reply is decoded as a ReconnectResponseResponse.
   */
  override fun ReconnectResponse(): GrpcStreamingCall<ReconnectResponseRequest, ReconnectResponseResponse> = client.newStreamingCall(
    GrpcMethod(
      path = "/pellevo.Chat/ReconnectResponse",
      requestAdapter = ReconnectResponseRequest.ADAPTER,
      responseAdapter = ReconnectResponseResponse.ADAPTER,
    )
  )

  /**
   * Returns Unit through ProtoAdapter.EMPTY, so no restored data comes back in the reply.
   */
  override fun RestoreSoftDeletedConversation(): GrpcCall<RestoreSoftDeletedConversationRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/RestoreSoftDeletedConversation",
      requestAdapter = RestoreSoftDeletedConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  override fun ShareConversation(): GrpcCall<ShareConversationRequest, ShareConversationResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/ShareConversation",
      requestAdapter = ShareConversationRequest.ADAPTER,
      responseAdapter = ShareConversationResponse.ADAPTER,
    )
  )

  /**
   * Gives no reply data, just like DeleteConversation.
   */
  override fun SoftDeleteConversation(): GrpcCall<SoftDeleteConversationRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/SoftDeleteConversation",
      requestAdapter = SoftDeleteConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  /**
   * Returns Unit as well; only the call status tells whether it worked.
   */
  override fun StopConversationInflightResponses(): GrpcCall<StopConversationInflightResponsesRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/StopConversationInflightResponses",
      requestAdapter = StopConversationInflightResponsesRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  override fun UpdateConversation(): GrpcCall<UpdateConversationRequest, Conversation> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/UpdateConversation",
      requestAdapter = UpdateConversationRequest.ADAPTER,
      responseAdapter = Conversation.ADAPTER,
    )
  )

  /**
   * Shares FileMetadata.ADAPTER with GetFileMetadata, so an upload replies with the same message
   * type that a later lookup returns.
   */
  override fun UploadFile(): GrpcCall<UploadFileRequest, FileMetadata> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Chat/UploadFile",
      requestAdapter = UploadFileRequest.ADAPTER,
      responseAdapter = FileMetadata.ADAPTER,
    )
  )
}
