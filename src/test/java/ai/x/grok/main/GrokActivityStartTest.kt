/*
 * Robolectric tests that launch the main activity through the application graph and check what it
 * shows. They cover the root screen on a cold start, saved as a PNG, a link delivered by a new
 * intent, and the feature overrides of a baseline-profile run. A last test checks that the
 * authenticator service binds. Screens are located by reading the private root component through
 * reflection, and by collecting the texts of the Compose semantics tree.
 */
package ai.x.grok.main

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.auth.GrokAuthenticatorService
import android.accounts.AccountManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ai.x.navigation.LoginArgs
import app.login.FromTheStart
import app.login.awaitUntil
import app.login.finish
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import navigation.AppNavigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import root.MainRoute
import root.RootComponent
import stubs.StandIns

/**
 * Starts the app as Android does (the manifest's Application and AppComponentFactory, GrokActivity as the launcher) and
 * saves the window to target/start.png. Also the start command: `-Dstart.uri=<deep link>` hands it a deep link. The
 * server stand-ins (stubs/) run on 127.0.0.1 for each start, with the app's hosts pointed at them. Robolectric creates the
 * manifest's content providers only when first resolved, not at launch as Android does: the start creates Firebase's
 * (FirebaseInitProvider, whose options are the app's resources) first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GrokActivityStartTest {
    private val standIns = StandIns()
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun startsFromTheAppGraphAndShowsTheRootScreen() {
        // The cast holds only while the manifest's Application is GrokApplication; any other class
        // throws ClassCastException here.
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
        // An empty property counts as absent, so "-Dstart.uri=" with no value starts without a
        // link.
        System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        // Created, started and shown: resuming starts analytics, whose Firebase SDK is not all on this classpath yet.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, intent).create().start().visible()
        val activity = controller.get()
        // Runs the work posted to the main thread during creation, such as composition, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        // The component's activity state must point at this exact instance once it has been
        // created.
        assertSame(activity, application.component().activityState.activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The activity's content must be a ComposeView placed first under android.R.id.content.
        assertTrue(content.getChildAt(0) is ComposeView)
        // A new user (no stored account) started without a link: its anonymous user's root screen, with the login over home;
        // with a link, the screen it opens over both. Then the screen's first loads are drawn.
        awaitUntil { rootScreen(activity)?.stack?.value?.active?.configuration.let { it is LoginArgs || it != null && intent.data != null } }
        // The deadline uses wall-clock milliseconds, so the extra wait lasts two seconds however
        // quickly awaitUntil polls.
        val settled = System.currentTimeMillis() + 2_000
        awaitUntil { System.currentTimeMillis() > settled }

        val window = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs leaves an existing directory
        // as it is.
        File("target").mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        finish(controller)
    }

    @Test
    fun aLinkInANewIntentOpensItsScreenOnTheRoot() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // Starts with no link, so the login is the first screen.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The label of one login option marks the login screen as drawn.
        val login = application.getString(R.string.login_option_google)
        awaitUntil { login in texts(activity) }

        // Delivered to the running activity through onNewIntent rather than through a fresh
        // launch. The path names the link's destination type and the query carries its argument.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Query?query=hello")))
        // Lets the navigation that the new intent causes run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The query's conversation is pushed over the login.
        assertFalse(login in texts(activity))
        finish(controller)
    }

    /** The root opens once the new user's anonymous user is made (the stand-in's answer): waits for it. */
    private fun rootScreen(activity: GrokActivity): AppNavigator? {
        // The component is reached by reflection on its getter. If the getter is renamed this
        // throws NoSuchMethodException instead of returning null.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as RootComponent
        // Gives null while there is no current root, or the top of its navigation is not a
        // MainRoute, or that route has no screen.
        return (root.currentRoot.orElse(null)?.navigation?.top() as? MainRoute)?.screen?.navigator
    }

    private fun texts(activity: GrokActivity): List<String> {
        // Expects the ComposeView's first child to be its Compose root, which implements
        // ViewRootForTest.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The unmerged tree keeps each text on its own node, instead of folding it into its
        // parent's.
        return texts((content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Walks depth-first, listing a node's own texts before those of its children; nodes without a
     * Text property add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun baselineProfileRunOverridesTheLoginGateAndWhatsNewConfig() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
            .putExtra("in_baseline_profile_run", true)
        // Only created: the overrides from the extra must already be in place after creation.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, intent).create()

        val overrides = application.component().featureConfigRepository.get().overrideStore.holder.state.values
        // The whole map is compared, so any extra override, or a changed value, fails the test.
        assertEquals(mapOf("android_login_required" to false, "android_whats_new_config" to emptyMap<String, Any>()), overrides)
        finish(controller)
    }

    @Test
    fun authenticatorServiceIsSuppliedWithItsAuthenticator() {
        val service = Robolectric.buildService(GrokAuthenticatorService::class.java).create().get()

        // The authenticator action must give a binder, not null.
        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }
}
