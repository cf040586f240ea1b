package root

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.account.AccountSessionStore
import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.navigation.Loaded
import app.navigation.Loading
import app.navigation.RootNavState
import grok.model.GrokUserId
import kotlinx.coroutines.flow.map

/**
 * The root's navigation: the session state (Loading until the stored account is read, then Loaded with its user id,
 * empty for a new user) and the child made for it by [childFactory]; RootHost draws [top].
 */
class RootNavigation(private val childFactory: (RootNavState) -> Any?) {
    var session: RootNavState by mutableStateOf<RootNavState>(Loading)
        private set

    private var child: Any? by mutableStateOf(childFactory(Loading))

    fun top(): Any? = child

    /** A new session state replaces the child; the same state keeps it. */
    fun updateSession(state: RootNavState) {
        if (state == session) return
        session = state
        child = childFactory(state)
    }
}

/** The root session state of a session store state: the signed-in (or anonymous) user, or none yet. */
fun CredentialState.toRootNavState(): RootNavState =
    if (this is LoadedCredential) Loaded(credential?.options ?: GrokUserId.EMPTY) else Loading

/** The session store's states as root session states. */
fun AccountSessionStore.rootNavStates() = sessionState.map { it.toRootNavState() }
