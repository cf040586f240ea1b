package image.api.model

/** The next step once an action's requirements have been checked. */
sealed interface PermissionsFlowAction
