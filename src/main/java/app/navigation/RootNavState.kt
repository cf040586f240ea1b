/*
 * Serializable root navigation states. Loading's fixed serial name keeps its saved form
 * independent of the Kotlin class's package and name.
 */
package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Root navigation state: the user is still being loaded, or known ([Loaded]). */
@Serializable
sealed interface RootNavState

@Serializable
@SerialName("ai.x.grok.main.RootNavState.Loading")
data object Loading : RootNavState
