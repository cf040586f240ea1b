/*
 * Maps each subscription and billing RPC to a GrpcCall built on the injected GrpcClient, naming
 * the service path and the adapters for both directions. Every method returns a fresh call that
 * has not been executed, and the request is encoded and sent only when the caller executes it.
 * Each method here has its own request and response message type, so none returns Unit.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcSubscriptionsClient(
  private val client: GrpcClient,
) : SubscriptionsClient {
  override fun CreateBillingPortalSession(): GrpcCall<CreateBillingPortalSessionRequest,
      CreateBillingPortalSessionResponse> = client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/CreateBillingPortalSession",
    requestAdapter = CreateBillingPortalSessionRequest.ADAPTER,
    responseAdapter = CreateBillingPortalSessionResponse.ADAPTER
  ))

  override fun CreateStripeCustomer(): GrpcCall<CreateStripeCustomerRequest,
      CreateStripeCustomerResponse> = client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/CreateStripeCustomer",
    requestAdapter = CreateStripeCustomerRequest.ADAPTER,
    responseAdapter = CreateStripeCustomerResponse.ADAPTER
  ))

  /**
   * Only the path string identifies the remote method, not the Kotlin function name. The path and
   * both adapters must therefore stay in step with the server's definition.
   */
  override fun GetGoogleObfuscatedId(): GrpcCall<GetGoogleObfuscatedIdRequest,
      GetGoogleObfuscatedIdResponse> = client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/GetGoogleObfuscatedId",
    requestAdapter = GetGoogleObfuscatedIdRequest.ADAPTER,
    responseAdapter = GetGoogleObfuscatedIdResponse.ADAPTER
  ))

  override fun GetProductsInfo(): GrpcCall<GetProductsInfoRequest, GetProductsInfoResponse> =
      client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/GetProductsInfo",
    requestAdapter = GetProductsInfoRequest.ADAPTER,
    responseAdapter = GetProductsInfoResponse.ADAPTER
  ))

  override fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse> =
      client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/GetSubscriptions",
    requestAdapter = GetSubscriptionsRequest.ADAPTER,
    responseAdapter = GetSubscriptionsResponse.ADAPTER
  ))

  /**
   * Nothing is cached in this class, so every executed call is a separate round trip to the
   * server.
   */
  override fun SubscribeViaStripe(): GrpcCall<SubscribeViaStripeRequest, SubscribeViaStripeResponse> =
      client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/SubscribeViaStripe",
    requestAdapter = SubscribeViaStripeRequest.ADAPTER,
    responseAdapter = SubscribeViaStripeResponse.ADAPTER
  ))
}
