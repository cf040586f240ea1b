/*
 * Emits a RequestExternalStoragePermission action carrying the item's id and key.
 */
package app.conversation.media

suspend fun emitEventLambda(owner: ConversationListViewModel, state: ItemState, key: String?) {
  owner.actions.emit(RequestExternalStoragePermission(state.item.id, key))
}
