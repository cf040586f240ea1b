/*
 * Declares a Compose snackbar content lambda that forwards to showSnackbar.
 */
package app.ui.dialogs

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

val SnackbarContentLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
    showSnackbar(snackbarData)
}
