package app.billing

import concurrency.CoroutineScope

class CollectEvents(val owner: SubscriptionManager) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(coroutineScope: CoroutineScope) {
      // Each run emits one ReviewSettings event into the owner's scope.
      owner.scope.emit(ReviewSettings)
   }
}
