/*
 * Uses the real application graph to check that the user component holder caches one graph per
 * user id. On a switch to another user, it must cancel the old graph's scope and release its media
 * cache folder.
 */
package user

import ai.x.grok.GrokApplication
import androidx.media3.datasource.cache.SimpleCache
import grok.model.GrokUserId
import java.io.File
import kotlinx.coroutines.isActive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app graph keeps the signed-in user's graph: the same user gets it back, another user's replaces it and closes it. */
@RunWith(RobolectricTestRunner::class)
class UserComponentHolderTest {
    @Test
    fun anotherUserReplacesTheGraphAndClosesTheOldOne() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val holder = application.component().userComponentHolder

        val first = holder.getUserComponent(GrokUserId("user-1"))
        assertSame(first, holder.getUserComponent(GrokUserId("user-1")))
        // The test expects this call to leave the user's media cache folder locked, which the next
        // assertion checks.
        first.userDatabaseProviderProvider.get()
        val firstCache = File(application.cacheDir, "media/user-1")
        assertTrue(SimpleCache.isCacheFolderLocked(firstCache))

        val second = holder.getUserComponent(GrokUserId("user-2"))
        assertNotSame(first, second)
        // Once another user's graph has been made, the old scope is cancelled and, further down,
        // its cache folder lock released.
        assertFalse(first.scopeSource.isActive)
        assertTrue(second.scopeSource.isActive)
        assertFalse(SimpleCache.isCacheFolderLocked(firstCache))
    }
}
