/*
 * Provides one unary call that sends a GetModelsRequest and decodes a single GetModelsResponse,
 * built fresh on the shared GrpcClient each time it is called.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Wire client of pellevo.Models: each method builds a fresh call for "/pellevo.Models/<Method>";
 * nothing is sent until it is executed.
 */
public class GrpcModelsClient(
  private val client: GrpcClient,
) : ModelsClient {
  override fun GetModels(): GrpcCall<GetModelsRequest, GetModelsResponse> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Models/GetModels",
      requestAdapter = GetModelsRequest.ADAPTER,
      responseAdapter = GetModelsResponse.ADAPTER,
    )
  )
}
