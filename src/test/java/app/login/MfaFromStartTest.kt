package app.login

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.getCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.StandInGraph

/** The second factor from the program's start (GrokActivity over the stand-ins, as AccountFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class MfaFromStartTest {
    private val graph = StandInGraph()

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private val started = mutableListOf<ActivityController<GrokActivity>>()

    @After
    fun stop() {
        started.forEach(::finish)
        graph.stop()
    }

    /**
     * An account with an authenticator: its session starts pending, the login lists the device (the only one is chosen at
     * once, which asks for its code), and the code typed and verified confirms the session.
     */
    @Test
    fun aPendingSessionIsConfirmedWithTheAuthenticatorsCode() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val link = Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Login")
        val controller = startActivity(Intent(Intent.ACTION_VIEW, link).setClassName(application, GrokActivity::class.java.name)).also { started += it }
        val activity = controller.get()
        val sso = application.getString(R.string.login_option_sso)
        awaitUntil { sso in texts(activity) }
        click(activity, sso)
        val browser = awaitValue { shadowOf(activity).nextStartedActivity }
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browser.dataString + "&login=mfa-ann").build()).execute()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))))

        val store = application.component().credentialsRepository.get()
        val pending = awaitValue { runBlocking { store.getCredential() } as? UserCredential }
        assertEquals(ProfileTier.Pending, pending.sessionStatus)
        val code = awaitValue { graph.standIn.mfaCode(pending.userId)?.takeIf { it.isNotEmpty() } }
        val field = find(root(activity)) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        click(activity, application.getString(R.string.login_mfa_verify))

        awaitUntil { (runBlocking { store.getCredential() } as? UserCredential)?.sessionStatus == ProfileTier.Confirmed }
        awaitUntil { sso !in texts(activity) }
    }
}
