package app.theme

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf

/** The snackbar host of the screen drawn below (the conversation page provides its own; ConversationSnackbarHost shows it). */
val LocalSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }
