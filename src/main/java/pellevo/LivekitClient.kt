/*
 * Declares one call that sends a CreateTokenRequest and returns a CreateTokenResponse through a
 * GrpcCall.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service pellevo.Livekit; GrpcClient.create makes its GrpcLivekitClient.
 * Tokens for voice sessions.
 */
public interface LivekitClient : Service {
  public fun CreateToken(): GrpcCall<CreateTokenRequest, CreateTokenResponse>
}
