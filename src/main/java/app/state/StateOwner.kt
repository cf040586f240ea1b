/*
 * Implements ScreenState in two ways, selected by the constructor and recorded in kind. Kind 0
 * stores its own lifecycle, registrar, keeper and back handler, creating any that are missing.
 * Kind 2 forwards every getter to a parent ScreenState and reuses the same fields for an auth
 * service, a session store, a coroutine scope and a search suggestions component. The kind 2
 * constructor builds the component, launches loadSuggestions in that scope and then registers
 * LifecycleCallbacks on the parent lifecycle. Because the fields are typed Any, each getter casts
 * them according to kind.
 */
package app.state

import app.coroutine3.D_2
import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.auth.client.UserCredential
import app.compose.util.UiHelpers
import app.instance.SavedStateAttachers
import app.modelselector.LifecycleCallbacks
import app.chat.search.SearchSuggestionsComponent
import app.search.SearchSuggestionsDependenciesHolder
import app.search.SearchSuggestionsEvents
import app.search.SearchSuggestionsState
import app.ui.helpers2.ComposeParcelHelpers
import com.google.android.gms.internal.measurement.l2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Screen state with variants selected by [kind]: kind 0 owns its lifecycle
 * and keepers, kind 2 delegates them to a parent [ScreenState]. (Kind 1, the traffic banner, is ErrorBannerComponent.)
 */
class StateOwner : ScreenState {

    /** Which constructor built this instance. */
    val kind: Int
    /**
     * Holds the lifecycle in kind 0 and the parent ScreenState in kind 2.
     */
    val parent: Any
    /**
     * Holds the registrar in kind 0 and the AuthServiceImpl in kind 2.
     */
    val dependencies: Any
    val instanceKeeper: Any
    /**
     * Holds an a9.f_2 in kind 0 and the coroutine scope used to launch loadSuggestions in kind 2.
     */
    val backHandler: Any
    /**
     * Holds the ViewModelStore object in kind 0 and the SearchSuggestionsComponent in kind 2.
     */
    val childState: Any

    /**
     * Kind 0: owns the given lifecycle and creates any keeper that is not supplied.
     */
    constructor(
        lifecycle: c9.d_2,
        registrar: e9.f_2?,
        savedState: b9.a_2?,
        backHandler: a9.f_2?
    ) {
        this.kind = 0
        this.parent = lifecycle
        this.dependencies = registrar ?: e9.f_2(null)
        // Only a keeper created here is attached to the lifecycle; a keeper that is passed in is
        // stored without being attached.
        this.instanceKeeper = savedState ?: b9.a_2().apply {
            SavedStateAttachers.attach(this, lifecycle)
        }
        this.backHandler = backHandler ?: a9.h_2()
        this.childState = ViewModelStore
    }

    /**
     * Kind 2: delegates to the parent context and hosts the search suggestions
     * component in the child context keyed "searchSuggestionsComponent".
     */
    constructor(
        componentContext: ScreenState,
        initialState: SearchSuggestionsState,
        initialEvents: SearchSuggestionsEvents,
        mainContext: CoroutineContext,
        repo: AuthServiceImpl,
        sessionStore: AccountSessionStore,
        configManager: SearchSuggestionsDependenciesHolder
    ) {
        this.kind = 2
        this.parent = componentContext
        this.dependencies = repo
        this.instanceKeeper = sessionStore

        // With CoroutineContext plus, elements from D_2.e() replace any element with the same key
        // in mainContext.
        val merged = mainContext + D_2.e()
        // The scope must be assigned before the launch below, which casts backHandler to
        // CoroutineScope.
        this.backHandler = ComposeParcelHelpers.createLifecycleScope(this, merged)

        val shared = l2_2.m(this, "searchSuggestionsComponent") as ScreenState

        // The component receives new wrapper objects built from the current values, not the
        // objects that were passed in.
        val st = SearchSuggestionsState(initialState.value)
        val ev = SearchSuggestionsEvents(initialEvents.value)
        val deps = configManager.dependencies

        // Must be assigned before the launch, because loadSuggestions casts childState to
        // SearchSuggestionsComponent.
        childState = SearchSuggestionsComponent(
            shared,
            st,
            ev,
            deps.mainContext.get(),
            deps.repo.get(),
            deps.configManager.get(),
            deps.featureConfigRepository.get(),
            deps.analytics.get()
        )

        (this.backHandler as CoroutineScope).launch {
            loadSuggestions(this@StateOwner)
        }

        val lifecycle = componentContext.getLifecycle()
        // Registered last, after the component exists and loading has been launched.
        lifecycle.d(LifecycleCallbacks(lifecycle, this, 9))
    }

    /** Factory getter. */
    override fun getSettings(): ViewModelStore =
        when (kind) {
            0 -> childState as ViewModelStore
            else -> (parent as ScreenState).getSettings()
        }

    /** Lifecycle getter. */
    override fun getLifecycle(): c9.d_2 =
        when (kind) {
            0 -> parent as c9.d_2
            else -> (parent as ScreenState).getLifecycle()
        }

    /** Store getter. */
    override fun getStore(): b9.a_2 =
        when (kind) {
            0 -> instanceKeeper as b9.a_2
            else -> (parent as ScreenState).getStore()
        }

    /** SavedState getter. */
    override fun getSavedState(): e9.f_2 =
        when (kind) {
            0 -> dependencies as e9.f_2
            else -> (parent as ScreenState).getSavedState()
        }

    /** BackHandler getter. */
    override fun getBackHandler(): a9.f_2 =
        when (kind) {
            0 -> backHandler as a9.f_2
            else -> (parent as ScreenState).getBackHandler()
        }

    companion object {

        /** Does nothing unless a user is signed in; otherwise refreshes on the auth context and collects the result. */
        suspend fun loadSuggestions(owner: StateOwner) {
            // This cast holds only for kind 2; in kind 0, dependencies is an e9.f_2 and the cast
            // throws ClassCastException.
            val authService = owner.dependencies as AuthServiceImpl
            val session = ComposeParcelHelpers.getCurrentState(
                owner.instanceKeeper as AccountSessionStore
            )
            // Any session that is not a UserCredential, including null, returns before any refresh
            // or fetch.
            if (session !is UserCredential) return

            // The refresh finishes before the profile fetch starts, because the two withContext
            // calls run one after the other.
            withContext(authService.ioContext) {
                authService.credentialsRefresh()
            }

            val updates = withContext(authService.ioContext) {
                authService.fetchProfileAndUser(session)
            }
            // The values from updates are passed through UiHelpers.mapSuspending to the
            // component's updateUser.
            UiHelpers.mapSuspending(updates) { value ->
                (owner.childState as SearchSuggestionsComponent).updateUser(value)
            }
        }
    }
}
