/*
 * Builds the profile page through ProfileComponentFactoryImpl after signing in. It uses a
 * UserProfileManagerFactory whose dependencies all come from StandInGraph, under a resumed
 * lifecycle. awaitState idles the main looper every 20 ms until a predicate holds and fails after
 * 10 seconds. The test edits the first name, saves, waits for the save to finish with the new name
 * loaded, and checks that the auth service returns it as givenName. It then checks that Save is
 * enabled only while the edited name differs from the stored one.
 */
package profile

import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import app.result.Success
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import grok.userprofile.FirstNameChanged
import grok.userprofile.SaveClicked
import grok.userprofile.State
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StandInGraph
import userprofile.LoggedInUserProfileData
import userprofile.UserProfileManagerFactory

/** The settings' profile page as RootComponent builds it, over the user's auth graph and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileComponentFactoryImplTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun profilePageSavesAnEditedNameOnlyWhenItDiffersAndShowsTheReloadedUser() = runBlocking {
        graph.signIn()
        // Each dependency is passed as a lambda returning the graph's instance, and the scope
        // lambda builds a new IO scope on every call.
        val profiles = UserProfileManagerFactory(
            { graph.generator }, IoContextProvider(), { CoroutineScope(Dispatchers.IO) },
            { graph.clients }, { graph.analytics }, { graph.authService }, { graph.store },
        )
        val factory = ProfileComponentFactoryImpl(ProfileComponentFactoryDelegate(CoroutineContextHolder(), Provider { profiles.get() }))
        // The lifecycle is resumed before the page is created from it.
        val page = factory.create(DefaultComponentContext(LifecycleRegistry().apply { resume() }))
        suspend fun awaitState(done: (State) -> Boolean) = withTimeout(10_000) {
            while (!done(page.state.value)) { ShadowLooper.idleMainLooper(); delay(20) }
        }
        fun firstName() = (page.state.value.userProfileData as? LoggedInUserProfileData)?.firstName

        // The edit waits for the loaded profile, so that it applies to the signed-in user's data.
        awaitState { it.userProfileData is LoggedInUserProfileData }
        page.sendEvent(FirstNameChanged("Bea"))
        assertTrue(page.state.value.isSaveEnabled)
        page.sendEvent(SaveClicked)
        // Waiting for both conditions makes sure the save has finished and the reloaded user is
        // the one shown.
        awaitState { !it.isSaving && firstName() == "Bea" }
        assertFalse(page.state.value.isSaveEnabled)
        // The new name is read back from the auth service, so it was sent, not only held in the
        // page's state.
        assertEquals("Bea", (graph.authService.getUserCredentials() as Success).value.givenName)

        // Back to the stored name: nothing left to save.
        page.sendEvent(FirstNameChanged("Cy"))
        // One differing name is enough to enable Save.
        assertTrue(page.state.value.isSaveEnabled)
        page.sendEvent(FirstNameChanged("Bea"))
        // Typing the stored name again disables Save, since nothing differs from the loaded
        // profile any more.
        assertFalse(page.state.value.isSaveEnabled)
    }
}
