/*
 * Registers a Play referrer service with the shadow package manager and binds it to a stub that
 * counts its calls. It then turns on the referrer gate and makes the anonymous user. The main
 * activity is started twice; each time the test waits for a loaded navigation session with a
 * non-empty user, keeps its installReferrer and finishes the activity. The first session must
 * carry the parsed utm pairs and the second null, with one service read in all. The session is
 * reached through the activity's getRootComponent by reflection.
 */
package referrer

import ai.x.grok.main.GrokActivity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.analytics.BooleanFlag
import app.login.FromTheStart
import app.login.awaitValue
import app.login.finish
import app.login.startActivity
import app.navigation.Loaded
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.statsig.androidsdk.Statsig
import grok.model.GrokUserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import root.RootComponent
import testing.StandInGraph

/** Play's install referrer as the program reads it at a signed-in start: taken at the first start only. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerFromTheStartTest {
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication()

    /**
     * The rule stops the graph after the test.
     */
    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theReferrerIsTakenAtTheFirstSignedInStartOnly() {
        // Play's referrer service, as the library finds and binds it.
        var reads = 0
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(application.packageManager)
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        packages.getInternalMutablePackageInfo("com.android.vending").versionCode = 80837300
        // bindService on this component now hands back the stub. Its one method adds one to reads
        // on each call and returns a bundle with a fixed referrer string.
        shadowOf(application).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { reads++; putString("install_referrer", "utm_source=google-play&utm_medium=organic") }
        })
        Statsig.overrideGate(BooleanFlag.ANDROID_GOOGLE_PLAY_INSTALL_REFERRER_ENABLED.key, true)
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }

        // List(2) runs the block twice, in order. The first element is the referrer of the first
        // start and the second that of the restart.
        val sessions = List(2) {
            val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
            // The block yields null until the session is Loaded for a user other than
            // GrokUserId.EMPTY.
            val session = awaitValue { (session(controller.get()) as? Loaded)?.takeIf { it.userId != GrokUserId.EMPTY } }
            finish(controller)
            session.installReferrer
        }

        // The referrer string comes back split into a map of its query pairs; the second start has
        // none.
        assertEquals(listOf(mapOf("utm_source" to "google-play", "utm_medium" to "organic"), null), sessions)
        // A single read shows that the second start never called the service.
        assertEquals(1, reads)
    }

    /**
     * Returns null when the root component has no current root.
     */
    private fun session(activity: GrokActivity): Any? {
        // The method is reached by reflection because it is not public on the activity.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as RootComponent
        return root.currentRoot.orElse(null)?.navigation?.session
    }
}
