/*
 * Serializable screen state pairing the profile data with saving flags that both default to false.
 */
package grok.userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import userprofile.UserProfileData

@Serializable
@SerialName("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.State")
data class State(
  val userProfileData: UserProfileData,
  val isSaveEnabled: Boolean = false,
  val isSaving: Boolean = false
)
