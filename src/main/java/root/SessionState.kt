package root

import grok.model.GrokUserId

/** Who the root screen is shown for: nobody signed in yet, or a user with the install referrer parameters, if any. */
sealed interface SessionState

data object NoSession : SessionState

data class UserSession(val userId: GrokUserId, val installReferrer: Map<String, String>? = null) : SessionState
