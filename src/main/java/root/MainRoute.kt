/*
 * Packs a loaded user's created components into the root's child: the root screen component
 * becomes the session graph, and anonymous ActivityGraph and AppGraph objects forward to members
 * of the user component.
 */
package root

import app.navigation.CreatedComponents
import di.ActivityGraph
import di.AppGraph
import di.SessionGraph

/** The root's child for a known user: the user's root screen component and the graphs AppContent reads. */
internal class MainRoute(
    val screen: SessionGraph,
    val activityGraph: ActivityGraph,
    val appGraph: AppGraph,
)

/**
 * The components NavEffectHandler built for a loaded user as the root's route: the root screen, and from the user graph the
 * user's settings, preferences, media cache and playback controller.
 */
internal fun CreatedComponents.toMainRoute(): MainRoute = MainRoute(
    rootComponent,
    object : ActivityGraph {
        /**
         * These values are read from userComponent once, when the graph object is constructed.
         */
        override val appearanceSettings = userComponent.grokSettingsProviderProvider
        override val userPreferences = userComponent.booleanPreferenceStoreProviderProvider
        override val playbackController = userComponent.noOpProviderFactory
    },
    object : AppGraph {
        override val mediaCache = userComponent.userDatabaseProviderProvider
    },
)
