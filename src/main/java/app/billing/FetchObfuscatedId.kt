package app.billing

import melbedor.GetGoogleObfuscatedIdRequest
import melbedor.SubscriptionsClient

class FetchObfuscatedId : suspend (SubscriptionsClient) -> Any? {

   override suspend fun invoke(grpcClient: SubscriptionsClient): Any? {
      // Sends an empty request; the call takes no input parameters.
      return grpcClient.GetGoogleObfuscatedId().execute(GetGoogleObfuscatedIdRequest())
   }
}
