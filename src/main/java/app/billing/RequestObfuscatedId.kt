package app.billing

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import melbedor.GetGoogleObfuscatedIdResponse
import melbedor.SubscriptionsClient
import rpc.executeRpc

class RequestObfuscatedId(val owner: DefaultSuperGrokComponent) : suspend (CoroutineScope) -> Result<GetGoogleObfuscatedIdResponse> {

   override suspend fun invoke(coroutineScope: CoroutineScope): Result<GetGoogleObfuscatedIdResponse> {
      val grpcClient: SubscriptionsClient = owner.grpcService.subscriptionsClient()
      val useCase = owner.authInitialisationUseCase
      val analytics = owner.grokAnalytics
      return grpcClient.executeRpc(useCase, analytics, "get_google_obfuscated_id") { FetchObfuscatedId()(it) as GetGoogleObfuscatedIdResponse }
   }
}
