/*
 * Builds the activity's root navigation. createRoot ties the activity's Decompose context to a
 * retained permissions host and rebinds that host to the current activity. It parses the launch
 * deep link and hands both to a child factory driven by session state, whose products
 * RootNavigation shows. Components for a loaded user are wrapped as a MainRoute, and anything else
 * the factory returns is used as is.
 */
package root

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.net.Uri
import app.launch.LaunchState
import app.navigation.ActivityPermissionsHost
import app.navigation.CreatedComponents
import app.navigation.NavEffectHandler
import app.permission.ActivityPermissionHolder
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import dagger.internal.DoubleCheck
import java.util.Optional
import links.DeepLinkParser

/**
 * The activity's component (GrokActivity's rootComponent, made by [Factory] in onCreate): builds the activity's root, a
 * Decompose component over the activity (its lifecycle, saved state, retained instances and back button), and keeps it.
 * Not app.di.RootComponent, the per-user retained graph that the root's child factory builds.
 */
class RootComponent {
    /**
     * Empty until a root is stored here; createRoot only returns its result and does not set this
     * field.
     */
    var currentRoot: Optional<RootData> = Optional.empty()

    /**
     * The root's child for a session state is NavEffectHandler kind 0's: LoadingChild, or for a loaded user the components
     * it builds (shown as a [MainRoute]), over the retained host of the activity's permissions and the user's components,
     * with the launch's deep link in its LaunchState.
     */
    fun createRoot(activity: GrokActivity, uri: Uri?): RootData? {
        val context = activity.defaultComponentContext()
        val app = (activity.application as GrokApplication).component()
        // The instance keeper retains the host across configuration changes, so it is made once
        // per retained scope and reused by later activities.
        val host = context.instanceKeeper.getOrCreate {
            ActivityPermissionsHost(
                ActivityPermissionHolder(activity),
                activity.credentialsRepository,
                DoubleCheck.lazy(app.grokAnalytics),
                app.userComponentHolder,
                app.permissionRequesterFactory,
            )
        }
        // Rebound on every call, since a retained host may still point at an earlier activity.
        host.activityOwner.activity = activity
        // With no launch uri, the LaunchState holds a null deep link.
        val launchState = LaunchState(uri?.let { DeepLinkParser.from(it, activity.intent) })
        val childFactory = NavEffectHandler(0, host, launchState)
        return RootData(RootNavigation(context) { state, childContext ->
            when (val child = childFactory(state, childContext)) {
                is CreatedComponents -> child.toMainRoute()
                else -> child!!
            }
        })
    }

    fun interface Factory {
        fun create(activity: GrokActivity): RootComponent
    }
}
