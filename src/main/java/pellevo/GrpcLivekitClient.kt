/*
 * Builds the service's token-creation call over the given GrpcClient; its one method returns a new
 * unary GrpcCall each time and keeps nothing else.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Wire client of pellevo.Livekit: each method builds a fresh call for "/pellevo.Livekit/<Method>";
 * nothing is sent until it is executed.
 */
public class GrpcLivekitClient(
  private val client: GrpcClient,
) : LivekitClient {
  override fun CreateToken(): GrpcCall<CreateTokenRequest, CreateTokenResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Livekit/CreateToken",
      requestAdapter = CreateTokenRequest.ADAPTER,
      responseAdapter = CreateTokenResponse.ADAPTER,
    )
  )
}
