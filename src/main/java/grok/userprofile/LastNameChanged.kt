/*
 * Serializable event carrying a changed last name, encoded under a fixed serial name rather than
 * its Kotlin class name.
 */
package grok.userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import userprofile.GrokUserProfileComponent.Event

@Serializable
@SerialName("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.LastNameChanged")
data class LastNameChanged(
  val lastName: String
) : Event
