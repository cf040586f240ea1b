package userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The profile the settings show: anonymous, or the signed-in user's names, email, image and birth date. */
@Serializable
@SerialName("ai.x.subsystem.grok.userprofile.UserProfileData")
sealed interface UserProfileData
