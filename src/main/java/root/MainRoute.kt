package root

import di.ActivityGraph
import di.AppGraph
import di.SessionGraph

/** The root's child for a known user: the user's root screen component and the graphs AppContent reads. */
internal class MainRoute(
    val screen: SessionGraph,
    val activityGraph: ActivityGraph,
    val appGraph: AppGraph,
)
