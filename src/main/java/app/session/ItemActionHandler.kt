/*
 * Routes one callback argument by kind. Kind 0 passes a LoginRedirectSource to the login
 * bottom-sheet navigation. Kind 1 logs a photos-opened event before opening the media pager. Every
 * other kind loads a chat item's user message into the component state for editing. An argument of
 * the wrong type makes the cast throw.
 */
package app.session

import app.analytics.AnalyticsEvent
import chat.ChatUiItem
import ai.x.navigation.LoginRedirectSource
import ai.x.navigation.MediaPagerArgs
import kotlinx.coroutines.flow.update

internal class ItemActionHandler(
    private val viewModel: GrokConversationComponent,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val source = p1 as LoginRedirectSource
            viewModel.callbacks.navigateLoginBottomSheet.invoke(source)
            Unit
        }
        1 -> {
            val args = p1 as MediaPagerArgs
            viewModel.analyticsTracker.logEvent(AnalyticsEvent.CHAT_PHOTOS_OPENED)
            viewModel.callbacks.onMediaPagerOpened.invoke(args)
            Unit
        }
        else -> {
            val item = p1 as ChatUiItem
            val userMessage = item.userMessage
            // A new chat is started only when the message has no parent response.
            if (userMessage.parentResponseId == null) {
                viewModel.createNewChat(allowSidekick = true)
            }
            viewModel.mutableState.update {
                it.copy(
                    message = userMessage.message,
                    allowEditInSameChat = true,
                    allowSidekick = true,
                    parentResponseId = userMessage.parentResponseId,
                )
            }
        }
    }
}
