package grok.userprofile

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.getCredential
import app.age.AgeStatus
import app.analytics.BooleanFlag
import app.auth.client.UserCredential
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.find
import app.login.finish
import app.login.root
import app.login.startActivity
import app.login.texts
import com.google.firebase.provider.FirebaseInitProvider
import com.statsig.androidsdk.Statsig
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.StandInGraph

/** The profile page from the program's start (GrokActivity over the stand-ins): the drawer's settings open it. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class ProfileFromTheStartTest {
    private val graph = StandInGraph()
    private var started: ActivityController<GrokActivity>? = null

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
    }

    @After
    fun stop() {
        started?.let(::finish)
        graph.stop()
    }

    /**
     * A signed-in user's profile, opened from the drawer's settings: the name typed is saved (EditUser with its field mask)
     * and the user read back (GetUser, GetSubscriptions) is stored; a birth date typed in the date picker is set at once (SetBirthDate), and
     * the age gate reads it (18+).
     */
    @Test
    fun theProfileFromTheSettingsSavesTheNameAndTheBirthDate() {
        runBlocking { graph.signIn("bo@example.com") }
        Statsig.overrideGate(BooleanFlag.ANDROID_EDIT_PROFILE_ENABLED.key, true)
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val activity = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)).also { started = it }.get()
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        for (label in listOf(R.string.settings_title, R.string.settings_edit_profile).map(application::getString)) {
            awaitUntil { label in texts(activity) }
            click(activity, label)
        }

        val label = application.getString(R.string.profile_first_name)
        val firstName = awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) } }
        firstName.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bea"))
        click(activity, application.getString(R.string.profile_save))
        val store = application.component().credentialsRepository.get()
        val user = awaitValue { (runBlocking { store.getCredential() } as? UserCredential)?.takeIf { it.givenName == "Bea" } }
        assertEquals(emptyList<Any>(), user.subscriptions!!.subscriptions)

        val birthDate = application.getString(R.string.profile_birth_date, "")
        find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.startsWith(birthDate) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The date picker (a dialog, its own window): the date typed (MMDDYYYY), then OK.
        val picker = { match: (SemanticsNode) -> Boolean ->
            awaitValue { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::owner)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, match) } }
        }
        picker { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("01011990"))
        picker { it.config.getOrNull(SemanticsActions.OnClick) != null && "OK" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { (runBlocking { store.getCredential() } as? UserCredential)?.birthDate.toString() == "1990-01-01T00:00:00Z" }
        val ageGate = application.component().userComponentHolder.getUserComponent(user.options).ageGateManagerProvider.get()
        assertEquals(AgeStatus.OVER_AGE, runBlocking { ageGate.getAgeGroup() })
    }

    private fun owner(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { owner(group.getChildAt(it)) } }
}
