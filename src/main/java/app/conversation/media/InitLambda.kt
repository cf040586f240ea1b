/*
 * Delegates straight to the owner's loadItems, with no other work.
 */
package app.conversation.media

suspend fun initLambda(owner: ConversationListViewModel) {
  owner.loadItems()
}
