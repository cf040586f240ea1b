package app.permission

class RequestPermissionsContinuation(
    @JvmField val list: List<Permission>,
    @JvmField val requester: PermissionRequester,
    @JvmField val options: De.g_2?
) : suspend (app.coroutine3.A_2) -> PermissionResult {

    override suspend fun invoke(scope: app.coroutine3.A_2): PermissionResult {
        // An empty list, or one already fully granted, resolves at once with every entry true. No
        // prompt is launched and pendingRequest is left unchanged.
        if (list.isEmpty() || (requester as DefaultPermissionRequester).permissionChecker.areAllGranted(list)) {
            return PermissionResult(list.associateWith { true })
        }

        // Only one request is tracked at a time. An earlier one still pending is logged and
        // completed as denied, so its caller stops waiting before it is replaced.
        val previous = requester.pendingRequest
        if (previous != null) {
            val message = "Concurrent permission requests detected: $list, ${previous.permissions}"
            val error = Cd.b_2(Cd.c_2.a(null, message), null)
            Cd.c_2.a.values
                .filter { (it as Cd.d_2).d() <= Cd.a_2.Error }
                .forEach { (it as Cd.d_2).f(null, error, message) }
            previous.onResult.invoke(PermissionResult.denied(previous.permissions))
        }

        if (options != null) {
            val showRationale = list.associateWith { requester.shouldShowRationale(it) }
            val needsRationale = list.any { showRationale.getValue(it) } ||
                (options.x && list.any {
                    !(requester as DefaultPermissionRequester).permissionChecker.hasBeenRequested(it)
                })
            // The rationale callback receives only the permissions not yet granted. Returning
            // false denies the whole list without asking the system.
            if (needsRationale) {
                val notGranted = list.filter { !(requester as DefaultPermissionRequester).isGranted(it) }
                if (!((options.Y as f1.e_2).invoke(notGranted) as Boolean)) {
                    return PermissionResult.denied(list)
                }
            }
        }

        val deferred = app.coroutine3.D_2.a()
        val request = PendingRequest(
            list,
            CompleteCallbackReference(
                1,
                8,
                ag.p::class.java,
                deferred,
                "complete",
                "complete(Ljava/lang/Object;)Z"
            )
        )
        requester.pendingRequest = request
        val activityRequester = requester as DefaultPermissionRequester
        val manifestPermissions = list.mapNotNull { I8.q_2.l0(it) }
        // With nothing to launch, the deferred completes right here, so the await below returns
        // immediately.
        if (manifestPermissions.isEmpty()) {
            // Nothing to ask the system for, so every permission counts as granted.
            val granted = list.associateWith { true }
            val pending = activityRequester.pendingRequest
            activityRequester.pendingRequest = null
            if (pending != null) {
                pending.onResult.invoke(PermissionResult(granted))
            }
        } else {
            activityRequester.launcher.a(manifestPermissions.toTypedArray())
        }

        val result = try {
            deferred.s() as PermissionResult
        } finally {
            // This runs even on cancellation. The slot is cleared only if it still holds this
            // request; a newer request that replaced it keeps it.
            if (requester.pendingRequest == request) {
                requester.pendingRequest = null
            } else {
                val message =
                    "Concurrent permission requests detected: $list, ${requester.pendingRequest?.permissions}"
                val error = Cd.b_2(Cd.c_2.a(null, message), null)
                Cd.c_2.a.values
                    .filter { (it as Cd.d_2).d() <= Cd.a_2.Error }
                    .forEach { (it as Cd.d_2).f(null, error, message) }
            }
        }

        val showRationaleAfter = list.associateWith { requester.shouldShowRationale(it) }
        for (permission in list) {
            val showRationale = showRationaleAfter.getValue(permission)
            // Denied without a rationale being offered: remember it as permanently denied.
            if (result.grants[permission] != true && !showRationale) {
                val store = (requester as DefaultPermissionRequester).store
                va.a_2.u(store.permissionState, PermanentlyDeniedUpdate(permission, true, null))
            }
        }
        return result
    }
}
