/*
 * Shows LoginScreen inside a Robolectric ComponentActivity, with the component's work on
 * Dispatchers.Main.immediate so it runs on the main looper that the test advances by hand.
 * Choosing a provider makes the component call GetAuthUrl through the fake. The screen then starts
 * a view intent for the returned address, and the component keeps the returned cookie in
 * SessionCookieStorage. The test idles the looper until the activity records the started intent.
 */
package app.login

import ai.x.navigation.LoginArgs
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.auth.client.AnonCredentials
import app.auth.client.AuthProvider
import auth.mgmt.GetAuthUrlResponse
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.AuthFixture
import testing.FakeGrpcClient

/** The login screen in an activity: its effects run the component's actions (here the provider's page in the browser). */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun theLoginScreenOpensTheProvidersSignInPageInTheBrowserAndKeepsItsCookie() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ ->
            when (path) {
                "/selbetra.AuthFrontend/GetAuthUrl" -> GetAuthUrlResponse("https://sign-in.example/x?flow=f1", "oauth-cookie")
                else -> error(path)
            }
        })
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val cookies = SessionCookieStorage()
        // setup() takes the activity through create, start and resume, so setContent composes at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val login = GrokLoginComponent(
            DefaultComponentContext(LifecycleRegistry()), LoginArgs(), {},
            fixture.authService, fixture.store, cookies, fixture.analytics, idleFeatures(fixture), Dispatchers.Main.immediate,
        )
        activity.setContent { LoginScreen(login) }
        // Runs the first composition, so the screen is already collecting effects when the login
        // action is taken.
        ShadowLooper.idleMainLooper()

        login.onProviderLogin(AuthProvider.TWITTER, null)
        val opened = withTimeout(10_000) {
            // The intent comes only after GetAuthUrl answers and the effect reaches the screen, so
            // the loop alternates idling the looper with a 20 ms pause.
            while (shadowOf(activity).peekNextStartedActivity() == null) { ShadowLooper.idleMainLooper(); delay(20) }
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://sign-in.example/x?flow=f1", opened.dataString)
        // This is the field whose value the first test of GrokLoginComponentTest expects to find
        // in a code exchange.
        assertEquals("oauth-cookie", cookies.selection)
    }
}
