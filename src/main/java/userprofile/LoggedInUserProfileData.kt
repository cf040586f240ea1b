/*
 * Holds the signed-in user's profile as the serializable UserProfileData variant, with the
 * nullable birth date encoded through InstantSerializer; displayName joins the non-null names, so
 * "Ann" and null give "Ann".
 */
package userprofile

import app.models.InstantSerializer
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name is the discriminator value the sealed serializer in UserProfileDataCompanion
 * matches.
 */
@OptIn(ExperimentalTime::class)
@Serializable
@SerialName("ai.x.subsystem.grok.userprofile.UserProfileData.LoggedInUserProfileData")
data class LoggedInUserProfileData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val profileImage: String?,
    @Serializable(with = InstantSerializer::class) val birthDate: Instant?,
    val xUserName: String?,
) : UserProfileData {
    // Serialized, but not part of equals, hashCode, toString or copy.
    val displayName: String = listOfNotNull(firstName, lastName).joinToString(" ")
}
