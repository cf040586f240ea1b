package ai.x.grok.main

import ai.x.grok.GrokApplication
import ai.x.grok.auth.GrokAuthenticatorService
import android.accounts.AccountManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StandIns

/**
 * Starts the app as Android does (the manifest's Application and AppComponentFactory, GrokActivity as the launcher) and
 * saves the window to target/start.png. Also the start command: `-Dstart.uri=<deep link>` hands it a deep link. The
 * server stand-ins (stubs/) run on 127.0.0.1 for each start, with the app's hosts pointed at them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GrokActivityStartTest {
    private val standIns = StandIns()

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun startsFromTheAppGraphAndSetsItsRoot() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
        System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        // Created, started and shown: resuming starts analytics, whose Firebase SDK is not all on this classpath yet.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(activity, application.component().activityState.activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun baselineProfileRunOverridesTheLoginGateAndWhatsNewConfig() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
            .putExtra("in_baseline_profile_run", true)
        Robolectric.buildActivity(GrokActivity::class.java, intent).create()

        val overrides = application.component().featureConfigRepository.get().overrideStore.holder.state.values
        assertEquals(mapOf("android_login_required" to false, "android_whats_new_config" to emptyMap<String, Any>()), overrides)
    }

    @Test
    fun authenticatorServiceIsSuppliedWithItsAuthenticator() {
        val service = Robolectric.buildService(GrokAuthenticatorService::class.java).create().get()

        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }
}
