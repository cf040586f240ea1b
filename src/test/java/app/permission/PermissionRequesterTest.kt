/*
 * Runs PermissionRequester against a real ComponentActivity. One case denies the system prompt
 * through onRequestPermissionsResult and checks that the denial is stored as permanent. The other
 * declines a rationale and checks that the system is never asked. The requester runs on the
 * Unconfined dispatcher, so a request proceeds up to its first suspension at once.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    /**
     * Only created here; each test starts and resumes it before making a request.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    /**
     * The same store instance is given to the requester and read back by the assertions.
     */
    private val store = PermissionStore(activity.application, CoroutineScope(Dispatchers.IO), Dispatchers.IO)
    private val requester =
        PermissionRequester(ActivityPermissionHolder(activity), PermissionChecker(activity.application), Dispatchers.Unconfined, store)

    @Test
    fun microphoneDeniedWithoutRationaleIsRememberedAsPermanentlyDenied() = runBlocking {
        controller.start().resume()
        // Unconfined async runs request until it waits for the result, so lastRequestedPermission
        // is already set on the next line.
        val answer = async(Dispatchers.Unconfined) { requester.request(listOf(Permission.RECORD_AUDIO), null) }

        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Answers with the request code the shadow recorded. With no rationale shown, this denial
        // is remembered as permanent.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(mapOf(Permission.RECORD_AUDIO to false), answer.await().grants)
        assertTrue(store.isPermanentlyDenied(Permission.RECORD_AUDIO))
    }

    @Test
    fun declinedRationaleDeniesWithoutAskingTheSystem() = runBlocking {
        controller.start().resume()
        var shownFor: List<Permission>? = null
        // beforeFirstRequest shows the rationale before the system prompt. Its lambda records the
        // permissions it was shown for and returns false to decline.
        val rationale = PermissionRationale(beforeFirstRequest = true) { shownFor = it; false }

        val result = requester.request(listOf(Permission.RECORD_AUDIO), rationale)

        assertEquals(listOf(Permission.RECORD_AUDIO), shownFor)
        assertEquals(mapOf(Permission.RECORD_AUDIO to false), result.grants)
        // Null here shows that no system request was ever made.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
