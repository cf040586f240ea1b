/*
 * Turns each media-post operation into a unary Wire call on the shared GrpcClient, each with its
 * own request and response adapters. Every method returns a fresh GrpcCall, so one call object
 * serves one exchange, and the class holds no other state.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Wire client of pellevo.Media: each method builds a fresh call for "/pellevo.Media/<Method>";
 * nothing is sent until it is executed.
 */
public class GrpcMediaClient(
  private val client: GrpcClient,
) : MediaClient {
  override fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/CreateMediaPost",
      requestAdapter = CreateMediaPostRequest.ADAPTER,
      responseAdapter = CreateMediaPostResponse.ADAPTER,
    )
  )

  override fun GetMediaPost(): GrpcCall<GetMediaPostRequest, GetMediaPostResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/GetMediaPost",
      requestAdapter = GetMediaPostRequest.ADAPTER,
      responseAdapter = GetMediaPostResponse.ADAPTER,
    )
  )

  /**
   * The path uses the short name Like while the messages are LikeMediaPostRequest and
   * LikeMediaPostResponse; Unlike follows the same pattern, and the path must match the server's
   * name, not the message's.
   */
  override fun Like(): GrpcCall<LikeMediaPostRequest, LikeMediaPostResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/Like",
      requestAdapter = LikeMediaPostRequest.ADAPTER,
      responseAdapter = LikeMediaPostResponse.ADAPTER,
    )
  )

  override fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/ListMediaPosts",
      requestAdapter = ListMediaPostsRequest.ADAPTER,
      responseAdapter = ListMediaPostsResponse.ADAPTER,
    )
  )

  override fun Unlike(): GrpcCall<UnlikeMediaPostRequest, UnlikeMediaPostResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/Unlike",
      requestAdapter = UnlikeMediaPostRequest.ADAPTER,
      responseAdapter = UnlikeMediaPostResponse.ADAPTER,
    )
  )

  /**
   * Unary as well: the whole result arrives as one UpscaleVideoResponse, not as a stream.
   */
  override fun UpscaleVideo(): GrpcCall<UpscaleVideoRequest, UpscaleVideoResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Media/UpscaleVideo",
      requestAdapter = UpscaleVideoRequest.ADAPTER,
      responseAdapter = UpscaleVideoResponse.ADAPTER,
    )
  )
}
