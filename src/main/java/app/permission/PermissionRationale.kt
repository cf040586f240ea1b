package app.permission

/**
 * The rationale a request shows first: [show] gets the permissions not granted yet and returns
 * whether to go on and ask; [beforeFirstRequest] also shows it for a permission never asked before.
 */
class PermissionRationale(
    val beforeFirstRequest: Boolean = false,
    val show: suspend (List<Permission>) -> Boolean,
)
