package root

import ai.x.grok.main.GrokActivity
import android.net.Uri
import app.navigation.LoadingChild
import com.arkivanov.decompose.defaultComponentContext
import java.util.Optional

/**
 * The activity's component (GrokActivity's rootComponent, made by [Factory] in onCreate): builds the activity's root, a
 * Decompose component over the activity (its lifecycle, saved state, retained instances and back button), and keeps it.
 * Not app.di.RootComponent, the per-user retained graph that the root's child factory builds.
 */
class RootComponent {
    var currentRoot: Optional<RootData> = Optional.empty()

    /**
     * The root's child for a session state is NavEffectHandler kind 0's (LoadingChild / CreatedComponents, with the
     * launch deep link in its LaunchState): it joins here when the user graph compiles; until then every state shows
     * LoadingChild.
     */
    fun createRoot(activity: GrokActivity, uri: Uri?): RootData? =
        RootData(RootNavigation(activity.defaultComponentContext()) { _, _ -> LoadingChild })

    fun interface Factory {
        fun create(activity: GrokActivity): RootComponent
    }
}
