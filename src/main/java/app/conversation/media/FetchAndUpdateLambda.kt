package app.conversation.media

import app.result.Failure
import app.result.Success

// Saves the new key for the item; if saving fails, the item keeps its previous key.
suspend fun fetchAndUpdateLambda(owner: ConversationListViewModel, state: ItemState, key: String?) {
  val ref = state.item.id
  var key = key
  val updateResult = owner.repo.updateConversation(ref, key ?: "")
  if (updateResult is Failure) {
    // Falling back to the item's current title means a failed save keeps the previous key in the
    // list.
    key = state.item.title
  } else if (updateResult !is Success<*>) {
    throw NoWhenBranchMatchedException()
  }

  var next: FeedItem
  do {
    val current = owner.state.value
    next = current
    if (current !is DataState) {
      // In a do-while, continue jumps to the condition, so non-data states are written back
      // unchanged and the loop ends.
      continue
    }

    val updated = ArrayList<ItemState>(current.items.size)
    for (item in current.items) {
      val updatedItem: ItemState
      if (item.item.id == ref) {
        // The matched item is rebuilt with its pending flag cleared; every other item is kept as
        // the same instance.
        updatedItem = ItemState(item.item.copy(title = key), false)
      } else {
        updatedItem = item
      }

      updated.add(updatedItem)
    }

    next = current.copy(items = updated)
  } while (!owner.state.compareAndSet(current, next))
}
