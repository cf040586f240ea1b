package app.permission

import app.config.CoroutineDispatcherContext
import app.inject.DependencyProvider

/**
 * Bundles the coroutine context with the providers the permission code depends on.
 */
internal class PermissionDeps(
    val configuration: CoroutineDispatcherContext, val permissionChecker: DependencyProvider<*>,
    val storage: DependencyProvider<*>
) {
    /**
     * Empty companion, so extension members can be declared on it.
     */
    companion object
}
