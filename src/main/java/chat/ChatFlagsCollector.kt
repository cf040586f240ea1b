/*
 * Reads the two history settings and three feature gates, then writes all five into the view model
 * state with a compare-and-set retry loop.
 */
package chat

import app.analytics.BooleanFlag

internal suspend fun ChatViewModel.collectChatFlags() {
    while (true) {
        val oldState = state.value
        val newState = oldState.copy(
            firstFlag = historyStore.isHistoryEnabled(),
            secondFlag = historyStore.isHistorySyncEnabled(),
            scrollToBottomFlag = featureGate.checkGate(BooleanFlag.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT),
            inlineFollowupFlag = featureGate.checkGate(BooleanFlag.ANDROID_CHAT_INLINE_FOLLOWUP_ENABLED),
            chartJsFlag = featureGate.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED)
        )
        // If another writer changed state in the meantime, the loop reads the flags again against
        // the newer state.
        if (state.compareAndSet(oldState, newState)) {
            return
        }
    }
}
