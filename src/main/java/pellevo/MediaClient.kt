/*
 * Declares six calls, each a method returning a GrpcCall typed by its request and response
 * messages. The interface holds no state, so no call order is required by this code.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service pellevo.Media; GrpcClient.create makes its GrpcMediaClient.
 * Media posts: create, get, list, like, unlike, and video upscaling.
 */
public interface MediaClient : Service {
  public fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse>

  public fun GetMediaPost(): GrpcCall<GetMediaPostRequest, GetMediaPostResponse>

  public fun Like(): GrpcCall<LikeMediaPostRequest, LikeMediaPostResponse>

  public fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse>

  public fun Unlike(): GrpcCall<UnlikeMediaPostRequest, UnlikeMediaPostResponse>

  public fun UpscaleVideo(): GrpcCall<UpscaleVideoRequest, UpscaleVideoResponse>
}
