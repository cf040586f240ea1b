package app.conversation.media

import app.conversations.LoadHistoryResponse
import app.result.Failure
import app.result.Success

// Puts the loaded page after the current items and stores the next cursor.
suspend fun refreshLambda(owner: ConversationListViewModel, state: DataState) {
  // The request uses the cursor from the passed state, not from the state read inside the loop.
  val response = owner.repo.listConversations(state.cursor ?: "")
  var next: FeedItem
  do {
    val current = owner.state.value
    next = current
    if (current !is DataState) {
      // continue jumps to the while check, writing back the non-data state unchanged and ending
      // the loop.
      continue
    }

    if (response is Success) {
      val history = response.value
      val newItems = ArrayList<ItemState>(history.items.size)
      for (loadedItem in history.items) {
        newItems.add(ItemState(loadedItem, false))
      }

      // Loaded items go after the current ones, so the list keeps the server's order.
      newItems.addAll(0, current.items)
      next = current.copy(items = newItems, cursor = history.cursor, isLoading = false)
    } else {
      if (response !is Failure) {
        throw NoWhenBranchMatchedException()
      }

      // On failure the cursor and items are kept, so the same page can be requested again.
      next = current.copy(isLoading = false)
    }
  } while (!owner.state.compareAndSet(current, next))
}
