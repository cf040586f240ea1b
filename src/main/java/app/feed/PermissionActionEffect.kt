package app.feed

import image.api.model.PermissionAction

/** The camera-roll gate asks the screen for a permission (its ContinueEffect: the photo library's). */
data class PermissionActionEffect(val action: PermissionAction) : FeedEffect
