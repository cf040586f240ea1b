/*
 * Feeds hand-built WorkInfo values to VideoGenerationWorkObserver.handleWorkInfo. It checks the
 * update emitted, the errors passed to the error callback, the pendingEntries map and whether the
 * completion callback ran. The repository's gRPC fake throws for any path, so the observer must
 * map work states without calling the server.
 */
package app.caldaza

import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.workDataOf
import grok.model.GrokConversationId
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.VideoGenerationErrorType
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient
import video.gen.work.CaldaZaWorkProgress
import video.gen.work.VideoGenerationError
import workmanager.WorkManagerWrapper

/** How the states of the video generation work become the image's generation and its errors. */
@RunWith(RobolectricTestRunner::class)
class VideoGenerationWorkObserverTest {
    private val url = "https://assets.example/images/cat.jpg"
    /**
     * Filled by the error callback of every observer built in the same test.
     */
    private val errors = mutableListOf<VideoGenerationError>()

    private fun observer(): VideoGenerationWorkObserver {
        val grpc = FakeGrpcClient { path, _ -> error(path) }
        val fixture = AuthFixture(grpc)
        val scope = CoroutineScope(Dispatchers.IO)
        val service = CaldaZaChatRepository(scope, grpc, fixture.analytics, fixture.generator, Dispatchers.IO)
        return VideoGenerationWorkObserver(service, WorkManagerWrapper(fixture.context), scope, Dispatchers.IO) { errors += it }
    }

    /**
     * Each info carries a random id and the tag uuid:u1. Output and progress default to empty
     * Data.
     */
    private fun info(state: WorkInfo.State, output: Data = Data.EMPTY, progress: Data = Data.EMPTY) =
        WorkInfo(UUID.randomUUID(), state, setOf("uuid:u1"), output, progress)

    private fun handle(observer: VideoGenerationWorkObserver, workInfo: WorkInfo): Pair<CaldaZaUpdate, Boolean> = runBlocking {
        var done = false
        // UNDISPATCHED start subscribes to updates before handleWorkInfo emits, so the first
        // emission is not missed.
        val update = async(start = CoroutineStart.UNDISPATCHED) { observer.updates.first() }
        observer.handleWorkInfo(workInfo, "u1", url, "wave") { done = true }
        update.await() to done
    }

    @Test
    fun progressBecomesTheInProgressStateAndRemembersTheConversationToCancel() {
        val observer = observer()
        // Progress data is this JSON under the progress key. Its video id, fraction and
        // conversation id reappear in the expected in-progress state.
        val progress = Json.encodeToString(CaldaZaWorkProgress.serializer(), CaldaZaWorkProgress("v1", 0.4f, "c1"))
        val (update, done) = handle(observer, info(WorkInfo.State.RUNNING, progress = workDataOf("progress" to progress)))

        assertEquals(InProgressVideoState("u1", url, "wave", 0.4f, "v1", GrokConversationId("c1")), update.state)
        // A running state stores the conversation under the (url, user) pair and does not call the
        // completion callback.
        assertEquals(GrokConversationId("c1"), observer.pendingEntries[url to "u1"])
        assertTrue(!done)
    }

    @Test
    fun failuresWithAnUnknownTypeOrWithoutAVideoEndAsOtherErrors() {
        val observer = observer()
        // Seeded, so the test can see that failures remove the entry.
        observer.pendingEntries[url to "u1"] = GrokConversationId("c1")
        val (failed, failedDone) = handle(
            observer,
            info(WorkInfo.State.FAILED, output = workDataOf("error" to "NOT_A_TYPE", "error_message" to "boom")),
        )
        // SUCCEEDED with empty output has no video, so it is handled as a failure.
        val (missing, missingDone) = handle(observer, info(WorkInfo.State.SUCCEEDED))

        assertTrue(failed.state is FailedVideoState && missing.state is FailedVideoState)
        // An unknown error name maps to OTHER but keeps its message. The missing-video case gets
        // the fixed fallback message.
        assertEquals(
            listOf(
                VideoGenerationError(VideoGenerationErrorType.OTHER, "boom"),
                VideoGenerationError(VideoGenerationErrorType.OTHER, "Something went wrong"),
            ),
            errors,
        )
        assertTrue(failedDone && missingDone && observer.pendingEntries.isEmpty())
    }
}
