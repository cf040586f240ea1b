package root

import ai.x.grok.main.GrokActivity
import android.net.Uri
import java.util.Optional

/**
 * The activity's component (GrokActivity's rootComponent, made by [Factory] in onCreate): builds the activity's root
 * and keeps it. Not app.di.RootComponent, the per-user retained graph that the root's child factory builds.
 */
class RootComponent {
    var currentRoot: Optional<RootData> = Optional.empty()

    /**
     * The root's child for a session state is NavEffectHandler kind 0's (LoadingChild / CreatedComponents, with the
     * launch deep link in its LaunchState): it joins here when the user graph compiles; until then the root has none.
     */
    fun createRoot(activity: GrokActivity, uri: Uri?): RootData? = RootData(RootNavigation { null })

    fun interface Factory {
        fun create(activity: GrokActivity): RootComponent
    }
}
