package app.permission

/** The request waiting for the system dialog's answer. */
class PendingRequest(val permissions: List<Permission>, val onResult: (PermissionResult) -> Unit)
