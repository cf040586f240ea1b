/*
 * Moves the navigation host to the given page, then shows the conversation if the host reports a
 * chat page and the home screen otherwise. Only on the chat page is a pending voice start or
 * dispatched action run, after the show request.
 */
package app.session

internal class Event(
    val viewModel: DefaultGrokConversationComponent,
    val page: Int,
    val currentAction: PendingAction?
) {

    suspend fun run() {
        viewModel.navigationHost.setPage(page)
        when (viewModel.navigationHost.isChatPage()) {
            true -> {
                viewModel.getHomeController().send(
                    ShowConversation
                )

                when (currentAction) {
                    is StartVoiceAction -> {
                        viewModel.voiceComponent.start()
                    }
                    is DispatchAction -> {
                        val prompt0 = (currentAction as DispatchAction).action
                        // A DispatchAction whose action is null is skipped.
                        if (prompt0 != null) {
                            viewModel.onAction(prompt0)
                        }
                    }
                    null -> Unit
                }

            }
            else -> viewModel.getHomeController().send(ShowHome)
        }


    }
}
