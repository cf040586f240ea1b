/*
 * Declares the data controls page's contract: a state flow to render, an event flow of one-off
 * results, and the toggles, confirmations and sign-out it calls. Both delete handlers take the
 * user's answer to a confirmation.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The data controls page: memory, training and X personalization toggles, account and history deletion, sign out. */
interface FeedItem {
    val state: StateFlow<SettingsState>

    val eventFlow: Flow<Any>

    fun toggleCommon()

    fun onDeleteAccountConfirmation(confirmed: Boolean)

    fun toggleMemory()

    fun onBackClicked()

    fun toggleTraining()

    fun onDeleteAllConversationsConfirmation(confirmed: Boolean)

    fun signOut()
}
