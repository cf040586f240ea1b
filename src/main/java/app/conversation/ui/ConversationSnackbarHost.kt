/*
 * Hosts the conversation page's snackbars.
 */
package app.conversation.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalSnackbarHostState
import app.ui.dialogs.showSnackbar

/**
 * Reads the host state from LocalSnackbarHostState, the same one BindConversationEffects posts
 * errors to, and draws each message with showSnackbar.
 */
@Composable
fun ConversationSnackbarHost() {
    // Navigation bar padding keeps snackbars above the system navigation bar.
    SnackbarHost(
        hostState = LocalSnackbarHostState.current,
        modifier = Modifier.navigationBarsPadding(),
    ) { snackbarData ->
        showSnackbar(snackbarData)
    }
}
