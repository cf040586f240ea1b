/*
 * Signs the graph in, starts the main activity, and walks the root component's navigation down to
 * the home page's conversation. It then checks that the banner's UI state shows the same selected
 * model its dependencies loaded. The banner's state only loads models once it is collected, so a
 * collector is launched in the banner's scope before the test waits for a SelectorUiState.
 * awaitValue retries each lookup until it gives a non-null value, because navigation and loading
 * finish asynchronously.
 */
package app.modelselector

import ai.x.grok.main.GrokActivity
import android.content.Intent
import app.core.GrokModelSelectorState
import app.login.FromTheStart
import app.login.awaitValue
import app.result.Success
import children.RootChild
import grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import home.HomeComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import root.MainRoute
import root.RootScreenComponent
import testing.StandInGraph

/** The conversation's model selector banner (ModelSelectorComponent) from the program's start, for a user signed in with an account. */
@RunWith(RobolectricTestRunner::class)
class ModelSelectorBannerTest {
    /**
     * Shared by the rule and the test: signIn runs before the activity starts, and stop is handed
     * to FromTheStart.
     */
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theBannerShowsTheSignedInUsersSelectedModel() {
        // Signing in before the activity is built makes the banner under test the one for a
        // signed-in user.
        runBlocking { graph.signIn() }
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
            .create().start().resume().visible().get()
        // The conversation may not exist yet when the activity resumes, so the chain of safe casts
        // yields null until it does.
        val banner = awaitValue { conversation(activity)?.homeBanner }
        // Collected as a screen collects it: its models load from the first collection on.
        banner.scope.launch { banner.uiState.collect {} }

        // The state may first hold another type, so waiting on the cast waits for a
        // SelectorUiState.
        val shown = awaitValue { banner.uiState.value as? SelectorUiState }
        // Cast straight to Success: if the dependencies hold any other result, the test fails with
        // a ClassCastException.
        val loaded = (banner.dependencies.selectedModel.value as Success<GrokModelSelectorState>).value
        assertTrue(shown.isLoggedIn)
        assertEquals(loaded.selectedModelName, shown.selectedModelState.selectedModelName)
        assertEquals(loaded.selectedModel.mode, shown.selectedModelState.selectedModelMode)
    }

    /** The home page's conversation, as the root shows it. */
    private fun conversation(activity: GrokActivity): app.session.DefaultGrokConversationComponent? {
        // getRootComponent is reached by reflection with access forced on, so renaming it breaks
        // this lookup only at run time.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as root.RootComponent
        // Each step is a safe cast, so an unexpected screen or an empty stack ends in null, which
        // awaitValue then retries.
        val screen = (root.currentRoot.get().navigation.top() as? MainRoute)?.screen?.navigator as? RootScreenComponent
        val home = screen?.stack?.value?.items?.firstOrNull()?.instance as? RootChild
        val pager = home?.component as? DefaultGrokHomeAndHistoryPagerComponent
        // The pager's pages are searched for the first HomeComponent rather than indexed, so its
        // position among the pages does not matter.
        val page = pager?.pages?.value?.items?.firstNotNullOfOrNull { it.instance?.component as? HomeComponent }
        // The home page's first page must be a ConversationPage. Its component is the conversation
        // that holds homeBanner.
        return (page?.pages?.value?.items?.firstOrNull()?.instance as? home.ConversationPage)?.component
    }
}
