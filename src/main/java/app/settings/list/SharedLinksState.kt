/*
 * Serializable states of the shared links list. Each has a fixed serial name, so saved state is
 * encoded and decoded by that name rather than by the Kotlin class name.
 */
package app.settings.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of the shared links list: loading, loaded (SharedLinksData) or failed.
 */
@Serializable
@SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState")
sealed interface SharedLinksState {
    @Serializable
    @SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState.Error")
    data object Error : SharedLinksState

    @Serializable
    @SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState.Loading")
    data object Loading : SharedLinksState
}
