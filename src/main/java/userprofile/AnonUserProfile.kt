package userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The profile of a user who has not signed in. */
@Serializable
@SerialName("ai.x.subsystem.grok.userprofile.UserProfileData.AnonUserProfile")
data object AnonUserProfile : UserProfileData
