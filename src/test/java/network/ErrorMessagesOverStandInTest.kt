/*
 * Drives the chat view model of the empty user's graph against the services of StandIns and reads
 * the error each sent message ends with. send posts one message, then idles the main looper every
 * 20 ms until streaming stops or 20 seconds pass, and returns the last message's error content.
 * After making the anonymous user, the test sends a clean message, one holding a rejected word,
 * and one past a message limit of one. It expects no error, then the moderator text, then the free
 * rate-limit text with the upgrade action.
 */
package network

import ai.x.grok.GrokApplication
import ai.x.grok.R
import android.os.Looper
import app.login.FromTheStart
import chat.ErrorAction
import chat.ErrorItem
import grok.model.GrokUserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The chat of the user's graph (as the root builds it) over the stand-in: failed messages show the app's user-facing text. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessagesOverStandInTest {
    private val standIns = StandIns()
    /**
     * The rule closes the StandIns services once the test ends, passing or failing.
     */
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun failedMessagesShowTheirUserFacingText() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        testing.StatsigOnce.start()
        val user = app.component().userComponentHolder.getUserComponent(GrokUserId.EMPTY)
        // A new user chats once the root has opened, and it opens once the empty user's graph has made the anonymous user
        // (RootNavigation); else the chat's send and its model list, each finding no credential, make one each, and the
        // first message's conversation belongs to the one that the later messages no longer send as (NOT_FOUND).
        runBlocking { user.authInitialisationUseCase.get().generateWithRetry(0, 3, 1000L) }
        val chat = user.chatViewModelFactoryProvider.get()
        fun send(message: String): ErrorItem? {
            chat.sendMessage(message)
            val end = System.currentTimeMillis() + 20_000
            // The 20-second deadline ends the wait even if streaming never stops; the last message
            // is then read as it stands.
            while (chat.readOnlyState.value.isStreaming && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // last() throws NoSuchElementException if the chat holds no messages.
            return chat.readOnlyState.value.messages.last().errorContent
        }

        assertNull(send("hello"))
        // Only the second message contains the rejected word, so the first send is unaffected.
        standIns.services.rejectedWords += "forbidden"
        assertEquals(app.getString(R.string.grpc_error_general_grok_moderator), send("a forbidden thing")!!.message)
        // The limit is set after two sends, so the third message is already over a limit of one.
        standIns.services.messageLimit = 1
        val limited = send("once more")!!
        assertEquals(app.getString(R.string.grpc_error_ratelimited_free), limited.message)
        assertEquals(ErrorAction.UPGRADE, limited.action)
    }
}
