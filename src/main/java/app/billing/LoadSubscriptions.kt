/*
 * Waits for the owner's pending load, then reads the user's credentials. A loading result emits
 * ReceiverAdapter and finishes, and a credential forwards its subscription list for processing.
 */
package app.billing

import app.auth.client.ResultLoading
import app.auth.client.UserCredential
import concurrency.CoroutineScope
import state.getUserCredentials

class LoadSubscriptions(val owner: SubscriptionManager) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(coroutineScope: CoroutineScope) {
      owner.pendingLoad.await()
      val result = owner.subscriptionRepository.getUserCredentials()
      if (result is ResultLoading) {
         owner.scope.emit(ReceiverAdapter)
         owner.params.onFinished()
      } else if (result is UserCredential) {
         // A null subscriptions container passes null through.
         owner.processSubscriptionStatus(result.subscriptions?.subscriptions)
      }
   }
}
