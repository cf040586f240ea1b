package app.navigation

import grok.model.GrokUserId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root navigation state once the user is known, with the install referrer parameters if any.
 */
@Serializable
@SerialName("ai.x.grok.main.RootNavState.Loaded")
data class Loaded(
    val userId: GrokUserId,
    val installReferrer: Map<String, String>? = null,
) : RootNavState
