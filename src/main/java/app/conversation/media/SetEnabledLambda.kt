/*
 * Stars or unstars an image item via the repository, then applies the outcome to the owner's list
 * state in a compare-and-set retry loop.
 */
package app.conversation.media

import app.conversations.FlagRequest
import app.result.Failure
import app.result.Success
import app.history.ImageItem

// On success the item is dropped from the list and the event is sent; on failure its pending flag is cleared.
suspend fun setEnabledLambda(owner: ConversationListViewModel, target: ImageItem, enabled: Boolean) {
  // Called once, outside the loop, so a retry never resends it.
  val result = owner.repo.setStarred(target.id, enabled)
  while (true) {
    val current = owner.state.value
    val next: FeedItem
    if (current is DataState) {
      if (result is Success<*>) {
        val updated = owner.removeItem(current.items, target.id)
        next = current.copy(items = updated)
      } else {
        if (result !is Failure) {
          throw NoWhenBranchMatchedException()
        }

        val updated = ArrayList<ItemState>(current.items.size)
        for (item in current.items) {
          val updatedItem: ItemState
          if (item.item.id == target.id) {
            updatedItem = item.copy(inProgress = false)
          } else {
            updatedItem = item
          }

          updated.add(updatedItem)
        }
        next = current.copy(items = updated)
      }
    } else {
      // Any state other than DataState is written back unchanged, so the swap still succeeds.
      next = current
    }

    if (owner.state.compareAndSet(current, next)) {
      // Publishing sits after a successful swap, so a lost race never sends FlagRequest twice.
      if (result is Success<*>) {
        owner.events.publish(FlagRequest(enabled))
      }
      return
    }
  }
}
