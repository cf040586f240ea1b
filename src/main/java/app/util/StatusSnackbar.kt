/*
 * Maps each of four passkey statuses to a string resource and shows it in a snackbar, suspending
 * until the snackbar is dismissed.
 */
package app.util

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import passkeys.PasskeyData

suspend fun showStatusSnackbar(
  status: PasskeyData,
  snackbarHostState: SnackbarHostState,
  context: Context
) {
  // Each status ordinal picks one message resource; a new status needs a new branch here or this
  // throws.
  val messageId = when (status.ordinal) {
    0 -> 2131821067
    1 -> 2131821066
    2 -> 2131821068
    3 -> 2131821065
    else -> throw NoWhenBranchMatchedException()
  }
  snackbarHostState.showSnackbar(context.getString(messageId))
}
