/*
 * Keeps the activity root as a one-entry Decompose stack keyed by session state and feeds it from
 * the account store. rootNavStates turns stored session states into root states, including the
 * wait while an anonymous account is set up. updateSession swaps the entry when the state differs,
 * and the stack's child factory builds the child for that state. top and topAsState both read the
 * active child; topAsState is the Compose form.
 */
package root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.account.AccountSessionStore
import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.navigation.Loaded
import app.navigation.Loading
import app.navigation.RootNavState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import grok.model.GrokUserId
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.withIndex
import user.UserComponentHolder

/**
 * The root's navigation: a one-entry stack of session states (Loading until the stored account is read, then Loaded with
 * its user id, see [rootNavStates]), each with the child [childFactory] makes for it (NavEffectHandler kind 0's).
 */
class RootNavigation(
    componentContext: ComponentContext,
    childFactory: (RootNavState, ComponentContext) -> Any,
) : ComponentContext by componentContext {
    private val navigation = StackNavigation<RootNavState>()

    /**
     * Starts at Loading; the serializer lets the stack's configuration be saved and restored with
     * the component's state.
     */
    val stack: Value<ChildStack<RootNavState, Any>> =
        childStack(navigation, RootNavState.serializer(), Loading, childFactory = childFactory)

    val session: RootNavState get() = stack.value.active.configuration

    fun top(): Any = stack.value.active.instance

    /** A new session state replaces the root's entry (and so its child); the same state keeps it. */
    fun updateSession(state: RootNavState) {
        // An equal state is ignored, so a repeated emission does not rebuild the child.
        if (state != session) navigation.replaceAll(state)
    }

    /** [top] in composition: recomposes when the entry changes. */
    @Composable
    fun topAsState(): Any {
        // Subscribing makes the caller recompose whenever replaceAll installs a new active child.
        val current by stack.subscribeAsState()
        return current.active.instance
    }
}

/**
 * The session store's states as root session states. With nothing stored (a new user, or signed out) the root stays
 * Loading while the empty user's graph makes the anonymous user, so the root opens for that user and a sign-in from its
 * login is not cut off by a change of user; if that fails, it opens for the empty user. A session still waiting for its
 * second factor is not one: the login that asked for the code stays until MfaVerifyAction stores it confirmed. One read at
 * the start (its code step left) opens the root for its user.
 */
fun AccountSessionStore.rootNavStates(users: UserComponentHolder) = sessionState.dropWhile { it !is LoadedCredential }.withIndex().transform { (index, state) ->
    if (index > 0 && ((state as? LoadedCredential)?.credential as? UserCredential)?.sessionStatus == ProfileTier.Pending) return@transform
    // LoadedCredential(null) means nothing is stored. Loading is emitted before the suspending
    // anonymous setup, so the root does not open for the empty user while that setup runs.
    if (state == LoadedCredential(null)) {
        emit(Loading)
        // Suspends this transform until the empty user's setup returns, so states stored in the
        // meantime are handled only after it.
        users.getUserComponent(GrokUserId.EMPTY).authInitialisationUseCase.get().generateWithRetry(0, 3, 1000L)
    }
    // A state is emitted only while it is still the store's current value. If setup stored an
    // account in the meantime, this stale state is dropped and the newer state is left to its own
    // emission.
    if (state == sessionState.value) emit(mapToUiState(state))
}
