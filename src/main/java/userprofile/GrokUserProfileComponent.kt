/*
 * Contract of the profile screen: observers read the state as a StateFlow, which always holds a
 * current value, and user actions come in through sendEvent.
 */
package userprofile

import grok.userprofile.State
import kotlinx.coroutines.flow.StateFlow

/** The profile settings screen: the profile as edited, and what the user does there. */
interface GrokUserProfileComponent {
    val state: StateFlow<State>

    fun sendEvent(event: Event)

    /** Something the user did on the profile screen. */
    interface Event
}
