package grok.userprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import userprofile.GrokUserProfileComponent.Event

/** The serial name is the one SerializerSupplier gives this event object. */
@Serializable
@SerialName("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked")
data object SaveClicked : Event
