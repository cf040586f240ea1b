/*
 * Serializable pair of a user identifier, encoded through UserIdentifierSerializer, and a display
 * name.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.MediaContent.TaggedUser")
data class TaggedUser(
    @Serializable(with = UserIdentifierSerializer::class)
    val userIdentifier: UserIdentifier,

    val displayName: String,
)
