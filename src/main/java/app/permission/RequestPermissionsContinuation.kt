/*
 * Runs one permission request as a suspend function. It returns at once when nothing needs asking,
 * completes any earlier pending request as denied, and may show a rationale. It then waits for a
 * result through a PendingRequest tied to a CompletableDeferred. requester.pendingRequest is the
 * shared slot, and await returns only once that request's onResult is invoked. Afterwards, every
 * permission that is still not granted and has no rationale to show is flagged as permanently
 * denied.
 */
package app.permission

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import logging.LoggedException
import logging.Logger

class RequestPermissionsContinuation(
    @JvmField val list: List<Permission>,
    @JvmField val requester: PermissionBase,
    @JvmField val options: PermissionRationale?
) : suspend (CoroutineScope) -> PermissionResult {

    override suspend fun invoke(scope: CoroutineScope): PermissionResult {
        // An empty list yields a result with an empty map.
        if (list.isEmpty() || (requester as PermissionRequester).permissionChecker.areAllGranted(list)) {
            return PermissionResult(list.associateWith { true })
        }

        val previous = requester.pendingRequest
        if (previous != null) {
            val message = "Concurrent permission requests detected: $list, ${previous.permissions}"
            Logger.e(null, LoggedException(Logger.format(null, message), null)) { message }
            // The earlier caller is released with an all-denied result; its slot is overwritten
            // below.
            previous.onResult.invoke(PermissionResult.denied(previous.permissions))
        }

        if (options != null) {
            // A rationale is needed if the system would show one for any permission, or, with
            // beforeFirstRequest, if any permission was never requested. For example, two
            // never-requested permissions with beforeFirstRequest true trigger it even when both
            // flags are false.
            val showRationale = list.associateWith { requester.shouldShowRationale(it) }
            val needsRationale = list.any { showRationale.getValue(it) } ||
                (options.beforeFirstRequest && list.any {
                    !(requester as PermissionRequester).permissionChecker.hasBeenRequested(it)
                })
            if (needsRationale) {
                val notGranted = list.filter { !(requester as PermissionRequester).isGranted(it) }
                // Declining the rationale denies the whole list without asking the system.
                if (!options.show(notGranted)) {
                    return PermissionResult.denied(list)
                }
            }
        }

        val deferred = CompletableDeferred<PermissionResult>()
        // complete ignores any result after the first.
        val request = PendingRequest(list) { deferred.complete(it) }
        requester.pendingRequest = request
        val activityRequester = requester as PermissionRequester
        val manifestPermissions = list.mapNotNull { it.nameOrNull }
        // Permissions with a null nameOrNull are never sent to the launcher. If all are null, the
        // deferred is completed before await, so await returns immediately.
        if (manifestPermissions.isEmpty()) {
            // Nothing to ask the system for, so every permission counts as granted.
            val granted = list.associateWith { true }
            val pending = activityRequester.pendingRequest
            activityRequester.pendingRequest = null
            if (pending != null) {
                pending.onResult.invoke(PermissionResult(granted))
            }
        } else {
            activityRequester.launcher.launch(manifestPermissions.toTypedArray())
        }

        val result = try {
            deferred.await()
        } finally {
            // Runs on cancellation too. The slot is cleared only if it still holds this request;
            // otherwise a newer request owns it and is left in place.
            if (requester.pendingRequest == request) {
                requester.pendingRequest = null
            } else {
                val message =
                    "Concurrent permission requests detected: $list, ${requester.pendingRequest?.permissions}"
                Logger.e(null, LoggedException(Logger.format(null, message), null)) { message }
            }
        }

        // Rationale flags are read again after the result, because the answer can change once the
        // user responds.
        val showRationaleAfter = list.associateWith { requester.shouldShowRationale(it) }
        for (permission in list) {
            val showRationale = showRationaleAfter.getValue(permission)
            // Denied without a rationale being offered: remember it as permanently denied.
            if (result.grants[permission] != true && !showRationale) {
                val store = (requester as PermissionRequester).store
                // For example, a denied permission with no rationale is flagged, while a granted
                // one is left untouched. This loop never clears a flag.
                store.permissionState.edit { it[PermissionStore.permanentlyDeniedKey(permission)] = true }
            }
        }
        return result
    }
}
