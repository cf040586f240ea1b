package root

import androidx.compose.runtime.Composable
import di.SessionGraph
import navigation.AppNavigator

/**
 * The user's root screen. Draws nothing yet: its content (the per-user RootScreenComponent's screens, app/di/RootComponent.kt's
 * rootContentFactory) comes with the user graph.
 */
@Composable
fun RootScreen(session: SessionGraph, navigator: AppNavigator) {
}
