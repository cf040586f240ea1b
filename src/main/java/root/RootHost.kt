/*
 * Renders the root's current child, recomposing when navigation replaces it, and passes a main
 * route's graphs and navigator to AppContent.
 */
package root

import ai.x.grok.main.GrokActivity
import androidx.compose.runtime.Composable

/** Draws the root's top child: a known user's main route through the activity's AppContent; nothing while loading. */
@Composable
fun RootHost(navigation: RootNavigation, activity: GrokActivity) {
    val route = navigation.topAsState()
    if (route is MainRoute) {
        activity.AppContent(route.screen, route.activityGraph, route.appGraph, route.screen.navigator)
    }
}
