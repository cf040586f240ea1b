/*
 * Keeps the objects that root navigation reuses while an Essenty InstanceKeeper retains this
 * instance: a PermissionRequester built once from the factory's providers, and a ComponentCache
 * that NavEffectHandler fills for the current user.
 */
package app.navigation

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.permission.ActivityPermissionHolder
import app.permission.PermissionRequester
import app.permission.PermissionRequesterFactory
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import dagger.Lazy
import java.util.Optional
import user.UserComponentHolder

/**
 * Retained holder of the activity owner, the permission requester and the components built for the current user.
 */
class ActivityPermissionsHost(
    val activityOwner: ActivityPermissionHolder,
    val credentialsRepository: AccountSessionStore,
    val grokAnalytics: Lazy<Analytics>,
    val userComponentProvider: UserComponentHolder,
    permissionRequesterFactory: PermissionRequesterFactory
) : InstanceKeeper.Instance {
    lateinit var optionalBinding: Optional<*>

    val permissionRequester: PermissionRequester

    init {
        val providers = permissionRequesterFactory.delegateFactory
        // The three provider values are read only here, at construction, so the requester keeps
        // them for as long as this host is retained.
        permissionRequester = PermissionRequester(
            activityOwner,
            providers.permissionChecker.get(),
            providers.configuration.get(),
            providers.storage.get(),
        )
    }

    val componentCache: ComponentCache = ComponentCache()

    override fun onDestroy() {
        // The keeper calls this when it drops the instance, so cached components do not outlive
        // the host.
        componentCache.clear()
    }
}
