/*
 * Robolectric tests that start GrokActivity over a StandInGraph with a signed-in user and the
 * edit-profile gate on. They reach the profile page by polling: each poll either finds the wanted
 * node or takes one navigation step, which is the settings row, the edit-profile row, or PageLeft.
 * The first test saves a name and sets a birth date twice, once with the picker's calendar and
 * once by typing, and checks the stored credential and the age gate. The second test checks the
 * settings header and taps its avatar. The date picker's Compose root is found by walking the
 * dialog's decor view.
 */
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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.getCredential
import app.age.AgeStatus
import app.analytics.BooleanFlag
import app.auth.client.UserCredential
import app.login.FromTheStart
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import com.statsig.androidsdk.Statsig
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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

    @get:Rule val start = FromTheStart {
        // The activity is finished only when a test started it.
        started?.let(::finish)
        graph.stop()
    }

    /**
     * A signed-in user's profile, opened from the drawer's settings: the name typed is saved (EditUser with its field mask)
     * and the user read back (GetUser, GetSubscriptions) is stored; a birth date picked in the date picker's calendar, then one
     * typed in its input mode, is set at once (SetBirthDate), and the age gate reads it (18+).
     */
    @Test
    fun theProfileFromTheSettingsSavesTheNameAndTheBirthDate() {
        runBlocking { graph.signIn("bo@example.com") }
        Statsig.overrideGate(BooleanFlag.ANDROID_EDIT_PROFILE_ENABLED.key, true)
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // The controller is kept in started for the rule's cleanup.
        val activity = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)).also { started = it }.get()
        // A curried matcher: given a label, it returns a predicate for a clickable node that holds
        // the label.
        val clickable = { label: String -> { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(node) } }
        // A node of the profile page; the drawer, its settings and "Edit profile" open it (again once a stored user rebuilds the root).
        val onProfile = { match: (SemanticsNode) -> Boolean ->
            awaitValue {
                // When the node is absent, one navigation step is taken and null is returned, so
                // awaitValue polls again, because the root may be rebuilt between polls.
                find(root(activity), match) ?: null.also {
                    // The settings page's Scaffold composes its rows only when laid out.
                    val root = laidOut(activity)
                    // Edit profile is tried before the settings title, so on the settings page the
                    // step moves forward; with neither shown, PageLeft swipes toward the drawer.
                    val step = listOf(R.string.settings_edit_profile, R.string.settings_title).map(application::getString).firstNotNullOfOrNull { find(root, clickable(it)) }
                    (step?.config?.get(SemanticsActions.OnClick) ?: find(root) { it.config.getOrNull(SemanticsActions.PageLeft) != null }?.config?.get(SemanticsActions.PageLeft))?.action?.invoke()
                }
            }
        }

        val label = application.getString(R.string.profile_first_name)
        val firstName = onProfile { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }
        firstName.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bea"))
        click(activity, application.getString(R.string.profile_save))
        val store = application.component().credentialsRepository.get()
        // The stored credential is polled until the new given name arrives, because saving is
        // asynchronous.
        val user = awaitValue { (runBlocking { store.getCredential() } as? UserCredential)?.takeIf { it.givenName == "Bea" } }
        assertEquals(emptyList<Any>(), user.subscriptions!!.subscriptions)

        // The birth date's row opens the date picker (a dialog, its own window) in its calendar: a day picked, then OK.
        val openPicker = { label: String -> onProfile(clickable(label)).config[SemanticsActions.OnClick].action!!.invoke() }
        // Finds a node in the latest dialog's Compose root, polling until both the dialog and the
        // match exist.
        val picker = { match: (SemanticsNode) -> Boolean ->
            awaitValue { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::owner)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, match) } }
        }
        // The row is labelled with the unset text until a date is set; after that the date itself
        // labels it, as the second opening shows.
        openPicker(application.getString(R.string.profile_birth_date_unset))
        // The first of the current month is picked, since it is in the month the calendar shows
        // when it opens at the current month.
        val firstOfMonth = java.time.LocalDate.now().withDayOfMonth(1)
        // Month name, day and year in US English, the form the day cell's texts end with.
        val day = firstOfMonth.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        picker { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.endsWith(day) } }.config[SemanticsActions.OnClick].action!!.invoke()
        picker(clickable("OK")).config[SemanticsActions.OnClick].action!!.invoke()
        // The stored birth date is midnight UTC on the picked day, compared by its string form.
        awaitUntil { (runBlocking { store.getCredential() } as? UserCredential)?.birthDate.toString() == "${firstOfMonth}T00:00:00Z" }

        // Again, the date typed (MMDDYYYY) in the picker's input mode (its toggle), then OK.
        openPicker(firstOfMonth.toString())
        // The mode toggle is the clickable node holding an icon whose content description mentions
        // "input".
        picker { it.config.getOrNull(SemanticsActions.OnClick) != null && find(it) { icon -> icon.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> "input" in d } } != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The date is typed as eight digits in MMDDYYYY order with no separators, and it matches
        // the ISO date checked below.
        picker { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("01011990"))
        picker(clickable("OK")).config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { (runBlocking { store.getCredential() } as? UserCredential)?.birthDate.toString() == "1990-01-01T00:00:00Z" }
        // The age gate belongs to the user's component, which is looked up by the stored user's
        // id.
        val ageGate = application.component().userComponentHolder.getUserComponent(user.grokUserId).ageGateManagerProvider.get()
        // The age gate reads the user profile store, which takes the saved date a moment after the account's store.
        awaitUntil { runBlocking { ageGate.getAgeGroup() } == AgeStatus.OVER_AGE }
    }

    /**
     * The settings page's header (ProfileHeader) for a user signed in before the start: its name and e-mail, and its avatar,
     * whose tap (with the edit badge while editing is on) opens the profile page.
     */
    @Test
    fun theSettingsHeaderShowsTheUserAndItsAvatarOpensTheProfile() {
        // Signed in and the user read back (as the login does) before the start, so the stored user stays as it is.
        runBlocking { graph.signIn("bo@example.com"); graph.authService.getUserCredentials() }
        // Editing must be on for the header to show the avatar's edit badge that the match below
        // counts.
        Statsig.overrideGate(BooleanFlag.ANDROID_EDIT_PROFILE_ENABLED.key, true)
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // The controller is kept in started for the rule's cleanup.
        val activity = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)).also { started = it }.get()
        // The settings page, opened from the drawer, its avatar tapped; again if the stored user, read back when the profile
        // opens, rebuilds the root and takes the pager home.
        val settings = application.getString(R.string.settings_title)
        val label = application.getString(R.string.profile_first_name)
        // Counts polls so the avatar is tapped only every 50th poll, giving an opening profile
        // time to show before the tap is repeated.
        var waited = 0
        awaitValue {
            // The tree is read after a layout pass, so the settings page's rows are present.
            val root = laidOut(activity)
            find(root) { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) } ?: null.also {
                // The header once editing is on: the e-mail, the avatar and its edit badge (both taps without a text).
                val tap = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).isEmpty() }
                // The header is the node with a child showing the user's e-mail and exactly two
                // clickable children without text.
                val header = find(root) { node -> node.children.any { "bo@example.com" in texts(it) } && node.children.count(tap) == 2 }
                if (header != null) {
                    // waited++ % 50 == 0 taps on the 1st, 51st, 101st poll and so on.
                    if (waited++ % 50 == 0) header.children.first(tap).config[SemanticsActions.OnClick].action!!.invoke()
                } else {
                    (find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && settings in texts(it) }?.config?.get(SemanticsActions.OnClick)
                        ?: find(root) { it.config.getOrNull(SemanticsActions.PageLeft) != null }?.config?.get(SemanticsActions.PageLeft))?.action?.invoke()
                }
            }
        }
    }

    /**
     * Searches the view tree depth-first for the first Compose root; it is used on a dialog's
     * decor view.
     */
    private fun owner(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { owner(group.getChildAt(it)) } }
}
