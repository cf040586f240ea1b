/*
 * An action that carries an untyped list of permissions to request.
 */
package image.api.model

data class RequestPermission(
    val permissions: List<Any?>
) : PermissionAction
