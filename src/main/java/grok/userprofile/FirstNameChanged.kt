/*
 * An event carrying the edited first name; its serial name is a fixed string, independent of this
 * class's path.
 */
package grok.userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import userprofile.GrokUserProfileComponent.Event

@Serializable
@SerialName("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.FirstNameChanged")
data class FirstNameChanged(
  val firstName: String
) : Event
