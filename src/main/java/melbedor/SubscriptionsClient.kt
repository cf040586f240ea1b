/*
 * Declares the subscription service's calls, each typed by its request and response messages.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service melbedor.Subscriptions; GrpcClient.create makes its GrpcSubscriptionsClient.
 */
public interface SubscriptionsClient : Service {
  /**
   * Each method returns a GrpcCall that carries one request; obtain a new call per request rather
   * than reusing one that has already run.
   */
  public fun CreateBillingPortalSession(): GrpcCall<CreateBillingPortalSessionRequest, CreateBillingPortalSessionResponse>

  public fun CreateStripeCustomer(): GrpcCall<CreateStripeCustomerRequest, CreateStripeCustomerResponse>

  public fun GetGoogleObfuscatedId(): GrpcCall<GetGoogleObfuscatedIdRequest, GetGoogleObfuscatedIdResponse>

  public fun GetProductsInfo(): GrpcCall<GetProductsInfoRequest, GetProductsInfoResponse>

  public fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse>

  public fun SubscribeViaStripe(): GrpcCall<SubscribeViaStripeRequest, SubscribeViaStripeResponse>
}
