/*
 * Starts GrokActivity from the launcher intent or the login deep link against StandInGraph and
 * checks how each sign-in path changes the stored credential and the root screen. SSO and e-mail
 * run through a real HTTP request to the page the activity opens, whose unfollowed redirect is fed
 * back as a new intent; Google runs through an account added to AccountManager. Each test waits on
 * credentialsRepository until the expected UserCredential is stored, then waits for a login option
 * to leave or come back on screen. Started activities are collected so the rule can finish them
 * before the graph stops.
 */
package app.login

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.getCredential
import app.auth.client.CreateSessionResult
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.conversations.ConversationHistoryEvents
import app.result.Success
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.EmailAndPassword
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import datacontrols.DataControlsSettingsComponentFactoryDelegate
import datacontrols.DataControlsSettingsComponentFactoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import selbetra.CreateSessionRequest
import testing.StandInGraph

/**
 * Signing in and out from the program's start (GrokActivity over the stand-ins): the root follows the stored account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFromStartTest {
    // The stand-ins (the app is pointed at them) and the auth graph as AppComponent2 joins it, over the same AccountManager.
    private val graph = StandInGraph()

    /**
     * Controllers the rule finishes after each test; an activity the test finishes itself is left
     * out.
     */
    private val started = mutableListOf<ActivityController<GrokActivity>>()

    @get:Rule val start = FromTheStart {
        started.forEach(::finish)
        // The graph stops only after every collected activity has finished.
        graph.stop()
    }

    /** A returning user (anonymous credentials from an earlier launch) opens the login link and its [option] (SSO): the provider's page ([query] added). */
    private fun openTheProvidersPage(query: String = "", option: Int = R.string.login_option_sso): Pair<ActivityController<GrokActivity>, okhttp3.Response> {
        // Credentials are generated before the activity starts, so it opens for a returning user
        // rather than a new one.
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val link = Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Login")
        // The intent names GrokActivity explicitly, so starting it does not depend on resolving
        // the deep link.
        val controller = startActivity(Intent(Intent.ACTION_VIEW, link).setClassName(application, GrokActivity::class.java.name)).also { started += it }
        val activity = controller.get()
        val button = application.getString(option)
        awaitUntil { button in texts(activity) }

        click(activity, button)
        // The option starts a view intent whose data is the provider page's address.
        val browser = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Redirects are not followed, so the response is the redirect itself and its Location
        // header can be read; the extra query begins with an ampersand, so the page's address must
        // already carry a query.
        return controller to OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(browser.dataString + query).build()).execute()
    }

    /**
     * The login link's screen over the root: its SSO button opens the provider's sign-in page (the stand-in's) in the
     * browser, the page's redirect comes back to the activity with the code, which the login exchanges for a session
     * (CreateSessionV2) whose user is stored; the root then shows the signed-in user's home.
     */
    @Test
    fun theProvidersPageSendsTheAppACodeThatSignsTheUserIn() {
        val (controller, page) = openTheProvidersPage()
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val activity = controller.get()
        val sso = application.getString(R.string.login_option_sso)
        // The page's redirect is the app's: Android hands it to GrokActivity, here the running one.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the redirect shows the manifest names GrokActivity as the handler for a
        // browsable view of that uri.
        assertEquals(GrokActivity::class.java.name, application.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        // Delivered to the running activity as a new intent, as Android does for an activity
        // already on top.
        controller.newIntent(redirect)

        // The signed-in user is read back (GetUser) with the subscriptions (GetSubscriptions: none here) and stored.
        val user = awaitValue { (runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential)?.takeIf { it.subscriptions != null } }
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
        // The stored subscriptions are present but empty.
        assertEquals(emptyList<Any>(), user.subscriptions!!.subscriptions)
        // The SSO option leaving the screen shows the root moved past the login.
        awaitUntil { sso !in texts(activity) }
    }

    /** "Continue with email" opens the e-mail sign-in page (the stand-in's); an e-mail account signed in there comes back as the login link's code, which signs it in. */
    @Test
    fun theEmailPageSignsInAnEmailAccount() {
        val email = CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword("ann@example.com", "secret")))
        // The e-mail account is created through graph.authService first, so the page's e-mail
        // sign-in finds it.
        val account = ((runBlocking { graph.authService.createSession(email) } as Success).value as CreateSessionResult.SessionCreated).session
        val (controller, page) = openTheProvidersPage("&email=ann@example.com&password=secret", R.string.login_option_email)
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))).addCategory(Intent.CATEGORY_BROWSABLE))

        val user = awaitValue { (runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential)?.takeIf { it.subscriptions != null } }
        // The code signs in that same account, not a new one.
        assertEquals(account.userId, user.userId)
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
        awaitUntil { application.getString(R.string.login_option_email) !in texts(controller.get()) }
    }

    /**
     * A provider's account whose e-mail already has an e-mail account: the login offers that account's sign-in or a new
     * account; a new one is made with the server's account token and signed in.
     */
    @Test
    fun anEmailThatHasAnAccountOffersItOrANewAccount() {
        val email = CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword("ann@example.com", "secret")))
        val existing = ((runBlocking { graph.authService.createSession(email) } as Success).value as CreateSessionResult.SessionCreated).session
        // The login query parameter gives the provider's account the e-mail of the account made
        // above.
        val (controller, page) = openTheProvidersPage("&login=ann@example.com")
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val activity = controller.get()
        // No browsable category is added: the redirect goes straight to the running activity, with
        // no resolution checked.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))))

        val create = application.getString(R.string.login_create_new_account)
        awaitUntil { create in texts(activity) }
        // Signing in to the existing account is offered beside creating a new one.
        assertTrue(application.getString(R.string.login_option_email) in texts(activity))
        click(activity, create)

        val user = awaitValue { runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential }
        // A different user id shows a new account was made rather than the existing one signed in.
        assertNotEquals(existing.userId, user.userId)
    }

    /**
     * An account with an authenticator: its session starts pending, the login lists the device (the only one is chosen at
     * once, which asks for its code), and the code typed and verified confirms the session.
     */
    @Test
    fun aPendingSessionIsConfirmedWithTheAuthenticatorsCode() {
        val (controller, page) = openTheProvidersPage("&login=mfa-ann")
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))))

        val store = application.component().credentialsRepository.get()
        // The first credential stored is already a UserCredential, with its session pending.
        val pending = awaitValue { runBlocking { store.getCredential() } as? UserCredential }
        assertEquals(ProfileTier.Pending, pending.sessionStatus)
        // The code is read from the graph for the pending user and awaited until it is non-empty.
        val code = awaitValue { graph.standIn.mfaCode(pending.userId)?.takeIf { it.isNotEmpty() } }
        // The first node with a SetText action is taken as the code field, so no other editable
        // node may come before it.
        val field = find(root(activity)) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        click(activity, application.getString(R.string.login_mfa_verify))

        // Confirmation counts only when the session is confirmed and the subscriptions are stored
        // too.
        awaitUntil { (runBlocking { store.getCredential() } as? UserCredential)?.let { it.sessionStatus == ProfileTier.Confirmed && it.subscriptions != null } == true }
        awaitUntil { application.getString(R.string.login_option_sso) !in texts(activity) }
    }

    /** Google: Credential Manager (its stand-in) answers with an ID token for the device's Google account; the login creates the session. */
    @Test
    fun googleSignInUsesTheDevicesGoogleAccount() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // An account of type com.google is added with no password or extras, for the Google
        // sign-in to use.
        AccountManager.get(application).addAccountExplicitly(Account("ann@example.com", "com.google"), null, null)
        val link = Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Login")
        val activity = startActivity(Intent(Intent.ACTION_VIEW, link).setClassName(application, GrokActivity::class.java.name)).also { started += it }.get()
        val google = application.getString(R.string.login_option_google)
        awaitUntil { google in texts(activity) }

        click(activity, google)

        val user = awaitValue { runBlocking { application.component().credentialsRepository.get().getCredential() } as? UserCredential }
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
        awaitUntil { google !in texts(activity) }
    }

    /** Google for an account with an authenticator, its code step skipped: the session stays pending, and the next start opens the app. */
    @Test
    fun aStartAfterTheCodeStepIsSkippedOpensTheApp() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // For this account the login goes on to the code step, as the awaited verify button shows.
        AccountManager.get(application).addAccountExplicitly(Account("mfa-ann@example.com", "com.google"), null, null)
        val main = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
        // Not added to started, because the test finishes this activity itself.
        val first = startActivity(main)
        click(awaitValue { first.get().takeIf { application.getString(R.string.login_option_google) in texts(it) } }, application.getString(R.string.login_option_google))
        awaitUntil { application.getString(R.string.login_mfa_verify) in texts(first.get()) }
        click(first.get(), application.getString(R.string.login_skip))
        // The first activity is finished before the second start, so the next start runs like a
        // new launch over the stored pending session.
        finish(first)
        assertEquals(ProfileTier.Pending, (runBlocking { application.component().credentialsRepository.get().getCredential() } as UserCredential).sessionStatus)

        val next = startActivity(main).also { started += it }.get()
        // The home tab's label on screen shows the app opened despite the pending session.
        awaitUntil { application.getString(R.string.home_tab_imagine) in texts(next) }
    }

    /** A signed-in user's sign out (the settings page as RootComponent builds it) clears the user's account: the login is back. */
    @Test
    fun signingOutBringsBackTheLogin() {
        // The user is signed in before any activity starts, so the first screen is the signed-in
        // one.
        runBlocking { graph.signIn() }
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val activity = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)).also { started += it }.get()
        val sso = application.getString(R.string.login_option_sso)
        // Idling the main looper runs the queued start work, so the missing SSO option reflects
        // the settled screen rather than one not yet drawn.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sso in texts(activity))

        val app = application.component()
        // The settings component is built by hand from the application component's parts, with a
        // fresh lifecycle and a back action that does nothing.
        val settings = DataControlsSettingsComponentFactoryImpl(DataControlsSettingsComponentFactoryDelegate(
            { ConversationHistoryEvents() }, { NetworkApi(graph.clients, graph.generator, Dispatchers.IO, graph.analytics) },
            app.credentialsRepository, app.grokAnalytics, app.featureConfigRepository, app.mainContext,
        )).create(DefaultComponentContext(LifecycleRegistry()), onBack = {})
        // Signs out through app.credentialsRepository, the same repository the final assertion
        // reads.
        settings.signOut()

        awaitUntil { sso in texts(activity) }
        // No UserCredential remains stored after signing out.
        assertFalse(runBlocking { app.credentialsRepository.get().getCredential() } is UserCredential)
    }
}
