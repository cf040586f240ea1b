/*
 * Holds grant outcomes per permission. denied marks every listed permission false, and a
 * permission listed twice becomes a single key.
 */
package app.permission

/** The answer to one permission request: granted or not, per permission. */
data class PermissionResult(val grants: Map<Permission, Boolean>) {
    companion object {
        fun denied(list: List<Permission>): PermissionResult = PermissionResult(list.associateWith { false })
    }
}
