/*
 * Base for permission requesters. Subclasses supply the platform checks and requests. request runs
 * RequestPermissionsContinuation on the coroutine context given to the constructor. It passes this
 * instance along, so the continuation can reach those checks and pendingRequest.
 */
package app.permission

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Asks the user for runtime permissions; one request is tracked at a time ([pendingRequest]). */
abstract class PermissionBase(private val context: CoroutineContext) {
    /**
     * Internal and mutable so the request flow in this package can set and clear it.
     */
    internal var pendingRequest: PendingRequest? = null

    abstract fun isGranted(permission: Permission): Boolean

    abstract suspend fun requestPermission(permission: Permission): Boolean

    abstract fun requestPermissions(list: List<Permission>)

    abstract fun shouldShowRationale(permission: Permission): Boolean

    abstract suspend fun isPermanentlyDenied(permission: Permission): Boolean

    /** Asks for [list] (after [rationale], when one is due) and waits for the user's answer. */
    suspend fun request(list: List<Permission>, rationale: PermissionRationale?): PermissionResult =
        withContext(context) { RequestPermissionsContinuation(list, this@PermissionBase, rationale).invoke(this) }
}
