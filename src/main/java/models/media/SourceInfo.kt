package models.media

import Dd.PostIdentifier
import Dd.UserIdentifier
import sg.SerialName
import sg.Serializable

/**
 * Links media to the post and user it came from, with a display name.
 */
@Serializable
@SerialName("com.x.models.media.SourceInfo")
data class SourceInfo(
    val sourcePostIdentifier: PostIdentifier,
    val sourceUserIdentifier: UserIdentifier,
    val sourceUserDisplayName: String
)
