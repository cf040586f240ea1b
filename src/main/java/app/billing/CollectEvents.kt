/*
 * Coroutine body that sends ReviewSettings to the owner's effects, ignoring its scope argument.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

class CollectEvents(val owner: DefaultSuperGrokComponent) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(coroutineScope: CoroutineScope) {
      owner.effects.send(SubscriptionEffect.ReviewSettings)
   }
}
