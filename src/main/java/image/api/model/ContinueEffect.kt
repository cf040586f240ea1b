package image.api.model

import permission.PhotoLibraryPermission

/** The gate was continued: ask for the photo library permission. */
data class ContinueEffect(val permission: PhotoLibraryPermission) : PhotoAssetEvent, PermissionAction
