package app.settings.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the encoded form independent of the Kotlin class name.
 */
@Serializable
@SerialName("com.x.grok.history.settings.sharedlinks.GrokSharedLinksComponent.State")
data class SharedLinksComponentState(
    val sharedLinksState: SharedLinksState = SharedLinksState.Loading,
) {
    override fun toString(): String = "State(sharedLinksState=$sharedLinksState)"
}
