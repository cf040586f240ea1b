package app.navigation

import app.permission.ActivityOwner
import app.permission.PermissionRequester
import app.core.CredentialsRepository
import app.core.GrokAnalytics
import app.di.ClientComponentProvider
import app.permission.PermissionRequesterFactory
import java.util.Optional

/**
 * Retained holder of the activity owner, the permission requester and the components built for the current user.
 */
class ActivityPermissionsHost(
    val activityOwner: ActivityOwner,
    val credentialsRepository: CredentialsRepository,
    val grokAnalytics: me.a_2<GrokAnalytics>,
    val userComponentProvider: ClientComponentProvider,
    permissionRequesterFactory: PermissionRequesterFactory
) : b9.b_2 {
    /**
     * Must be set before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var optionalBinding: Optional<*>

    val permissionRequester: PermissionRequester

    /**
     * The requester is built once per host from fresh provider values, so it lives as long as the
     * host.
     */
    init {
        val providers = permissionRequesterFactory.delegateFactory
        permissionRequester = PermissionRequester(
            activityOwner,
            providers.checkerProvider.get(),
            providers.contextProvider.get(),
            providers.launcherProvider.get(),
        )
    }

    val componentCache: ComponentCache = ComponentCache()

    /**
     * Clearing the cache forces the next Loaded state to rebuild the user's retained component.
     */
    override fun a() {
        componentCache.clear()
    }
}
