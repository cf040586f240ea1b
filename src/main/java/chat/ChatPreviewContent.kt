/*
 * Private preview composable that shows CaptureSessionHolder with remembered session state, zero
 * insets, a fresh MenuDialogData and the current color scheme's background.
 */
package chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import horizon.SharedTransitionScopeWrapper

@Composable
private fun SharedTransitionScopeWrapper.ChatPreviewContent(
  visibilityScope: AnimatedVisibilityScope,
) {
  // Not wrapped in remember, so a new MenuDialogData is built on every recomposition.
  val menuData = MenuDialogData()
  val insets = PaddingValues()

  CaptureSessionHolder(
    menuDialogData = menuData,
    sessionState = rememberCaptureSessionState(),
    captureLayoutInsets = insets,
    modifier = Modifier.background(ColorSchemeProvider.current().background)
  )
}
