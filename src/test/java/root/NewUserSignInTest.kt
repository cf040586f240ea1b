/*
 * Launches GrokActivity with nothing stored and waits for the login's SSO option, then clicks it
 * and takes the browser intent the activity starts. It fetches that URL with redirects turned off
 * and delivers the Location header to the running activity as a browsable VIEW intent, the way the
 * provider's redirect arrives. It then waits until a UserCredential with Confirmed status is
 * stored and the SSO option has left the screen.
 */
package root

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import app.account.getCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.login.FromTheStart
import app.login.awaitValue
import app.login.click
import app.login.root
import app.login.texts
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * The root over a user change: a new user's sign-in from the start (GrokActivity over the stand-ins, as
 * GrokActivityStartTest starts them).
 */
@RunWith(RobolectricTestRunner::class)
class NewUserSignInTest {
    private val standIns = StandIns()
    /**
     * The rule closes the StandIns after the test.
     */
    @get:Rule val start = FromTheStart(standIns::close)

    /**
     * Nothing stored: the login over home; its SSO button opens the provider's page, whose redirect brings the code back.
     * The session call first makes the anonymous user, whose root comes over the new user's; the sign-in goes on there
     * and ends with the signed-in user stored and shown.
     */
    @Test
    fun aNewUserSignsInFromTheStart() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.create().start().visible().get()
        val sso = application.getString(R.string.login_option_sso)
        // Unit.takeIf turns the condition into a nullable value: null until the SSO text is on
        // screen.
        awaitValue { Unit.takeIf { sso in texts(root(activity)) } }

        click(activity, sso)
        val browser = awaitValue { shadowOf(activity).nextStartedActivity }
        // Redirects are off, so the response keeps its Location header instead of being followed.
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(browser.dataString!!).build()).execute()
        // newIntent hands the redirect to the already running activity rather than starting a new
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))).addCategory(Intent.CATEGORY_BROWSABLE))

        // The cast drops anonymous credentials, so the wait ends only once a signed-in user is
        // stored.
        val user = awaitValue { runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential }
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
        // Waiting for the SSO option to disappear checks that the signed-in user's screen replaced
        // the login.
        awaitValue { Unit.takeIf { sso !in texts(root(activity)) } }
    }
}
