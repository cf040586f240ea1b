/*
 * Deletes one conversation through the repository, merges the outcome into the owner's list state
 * with a compare-and-set retry loop, then publishes a ConversationUpdate.
 */
package app.conversation.media

import app.conversations.ConversationUpdate
import app.result.Failure
import app.result.Success
import grok.model.GrokHistoryItemId

// On success the item is dropped from the list, on failure its pending flag is cleared; the event is sent either way.
suspend fun reloadHistoryLambda(owner: ConversationListViewModel, target: GrokHistoryItemId) {
  // The delete runs once, before the loop, so retries never repeat it.
  val result = owner.repo.deleteConversation(target)
  while (true) {
    val current = owner.state.value
    val next: FeedItem
    if (current is DataState) {
      val updatedItems: List<ItemState>
      if (result is Success<*>) {
        updatedItems = owner.removeItem(current.items, target)
      } else {
        if (result !is Failure) {
          throw NoWhenBranchMatchedException()
        }

        // Size and order stay: [a, target] becomes [a, target with inProgress false].
        val updated = ArrayList<ItemState>(current.items.size)
        for (item in current.items) {
          val updatedItem: ItemState
          if (item.item.id == target) {
            updatedItem = item.copy(inProgress = false)
          } else {
            updatedItem = item
          }

          updated.add(updatedItem)
        }
        updatedItems = updated
      }

      next = current.copy(items = updatedItems)
    } else {
      next = current
    }

    // A failed swap rereads the state and rebuilds next from it.
    if (owner.state.compareAndSet(current, next)) {
      break
    }
  }

  // Runs even when the state was not a DataState.
  owner.events.publish(ConversationUpdate(target.conversationId))
}
