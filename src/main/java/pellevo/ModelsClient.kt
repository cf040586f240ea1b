/*
 * Declares the single GetModels call, which takes a GetModelsRequest and yields a
 * GetModelsResponse.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service pellevo.Models; GrpcClient.create makes its GrpcModelsClient.
 * The models the user can pick.
 */
public interface ModelsClient : Service {
  public fun GetModels(): GrpcCall<GetModelsRequest, GetModelsResponse>
}
