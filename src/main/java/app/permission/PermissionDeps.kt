/*
 * Bundles providers for a coroutine context, a permission checker and a permission store.
 */
package app.permission

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class PermissionDeps(
    val configuration: Provider<out CoroutineContext>, val permissionChecker: Provider<PermissionChecker>,
    val storage: Provider<PermissionStore>
) {
    companion object
}
