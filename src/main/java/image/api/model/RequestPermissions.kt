/*
 * Permissions-flow action that asks for the permissions in the given request.
 */
package image.api.model

data class RequestPermissions(val pendingAction: PermissionsRequest) : PermissionsFlowAction
