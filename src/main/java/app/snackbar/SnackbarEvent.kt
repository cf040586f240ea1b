package app.snackbar

import androidx.compose.material3.SnackbarResult

/** A snackbar to show: its text and action label, what the action does, and what follows once it closes. */
class SnackbarEvent(
    val message: String,
    val actionLabel: String?,
    val onAction: () -> Unit,
    val onResult: (SnackbarResult) -> Unit,
)
