package app.billing

import concurrency.CoroutineScope
import coroutines.DataStoreKeys
import melbedor.SubscriptionsClient

class RequestObfuscatedId(val owner: SubscriptionManager) : suspend (CoroutineScope) -> Any? {

   override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
      val grpcClient: SubscriptionsClient = owner.repository.subscriptionsClient.value
      val useCase = owner.useCase
      val analytics = owner.analytics
      return DataStoreKeys.callRpc(grpcClient, useCase, analytics, "get_google_obfuscated_id", FetchObfuscatedId())
   }
}
