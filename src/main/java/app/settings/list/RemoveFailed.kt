/*
 * Data class wrapping one ShareLinkId, compared and hashed by that id.
 */
package app.settings.list

data class RemoveFailed(
    val shareLinkId: ShareLinkId
)
