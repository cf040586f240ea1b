package image.api.model

/** An event asking for Android permissions. */
interface PermissionAction
