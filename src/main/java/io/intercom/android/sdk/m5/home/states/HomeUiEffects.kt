/*
 * Defines the one-time effects the home screen can emit: start a new conversation, open a given
 * conversation by its id, or open the messages list.
 */
package io.intercom.android.sdk.m5.home.states

internal sealed class HomeUiEffects {
    data object NavigateToNewConversation : HomeUiEffects()
    data class NavigateToConversation(val conversationId: String) : HomeUiEffects()
    data object NavigateToMessages : HomeUiEffects()
}
