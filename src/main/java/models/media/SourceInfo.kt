/*
 * Records where media came from: the source post, the source user and that user's display name,
 * all required, with no defaults.
 */
package models.media

import app.models.PostIdentifier
import app.models.UserIdentifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.media.SourceInfo")
data class SourceInfo(
    val sourcePostIdentifier: PostIdentifier,
    val sourceUserIdentifier: UserIdentifier,
    val sourceUserDisplayName: String
)
