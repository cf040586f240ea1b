package root

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.getCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.login.FromTheStart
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
        awaitValue { Unit.takeIf { sso in texts(root(activity)) } }

        click(activity, sso)
        val browser = awaitValue { shadowOf(activity).nextStartedActivity }
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(browser.dataString!!).build()).execute()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))).addCategory(Intent.CATEGORY_BROWSABLE))

        val user = awaitValue { runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential }
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
        awaitValue { Unit.takeIf { sso !in texts(root(activity)) } }
    }

    private fun <T : Any> awaitValue(get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun root(activity: GrokActivity): SemanticsNode {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the clickable node that holds [label]. */
    private fun click(activity: GrokActivity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { find(it) } ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
        find(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
