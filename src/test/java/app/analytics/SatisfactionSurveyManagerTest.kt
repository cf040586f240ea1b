/*
 * Tests the satisfaction prompt. Twelve tracked events raise the score until the star-rating
 * dialog appears, and the rating then decides the path. Five stars records enjoy-yes, closes the
 * dialog and marks the survey as seen; fewer records enjoy-no and opens a second dialog. The
 * controller gets the recording analytics with its event flow swapped for one the test emits into.
 * waitFor pumps the main looper while the controller's work on the IO scope catches up.
 */
package app.analytics

import ai.x.grok.R
import android.app.Application
import android.app.AlertDialog
import android.os.Looper
import android.widget.RatingBar
import androidx.activity.ComponentActivity
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import app.permission.ActivityPermissionHolder
import com.google.android.play.core.review.testing.FakeReviewManager
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import grok.model.GrokUserId
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import satisfaction.SatisfactionPromptControllerFactory
import testing.AuthFixture
import testing.FakeGrpcClient
import testing.RecordingAnalytics

@RunWith(RobolectricTestRunner::class)
class SatisfactionSurveyManagerTest {
    /**
     * Fields are per test instance, so each test starts with an empty list of recorded events.
     */
    private val recorded = RecordingAnalytics()

    @Test
    fun enoughTrackedEventsShowTheStarRatingAndFiveStarsOpenTheReview() {
        val (manager, dialog) = ratingDialogAfterTwelveEvents()
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
        // A user-made change to five stars.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)

        assertFalse(dialog.isShowing)
        assertEquals(listOf("FEEDBACK_RATING", "FEEDBACK_ENJOY_YES"), recorded.events)
        // The seen flag is written asynchronously, so it is polled rather than asserted at once.
        waitFor { runBlocking { manager.hasSeenSurvey() } }
    }

    @Test
    fun fewerThanFiveStarsAskForFeedbackInstead() {
        val (_, dialog) = ratingDialogAfterTwelveEvents()
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
        // 4.5 is below five, so it takes the feedback path.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4.5f, true)

        assertEquals(listOf("FEEDBACK_RATING", "FEEDBACK_ENJOY_NO"), recorded.events)
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        // The latest dialog must be a new one, not the rating dialog, and it must be showing.
        assertTrue(prompt !== dialog && prompt.isShowing)
    }

    /** The default threshold is 12 points, one a tracked event: the twelfth brings up the star rating. */
    private fun ratingDialogAfterTwelveEvents(): Pair<SatisfactionSurveyManager, AlertDialog> {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The spare buffer lets tryEmit succeed without suspending while the collector is behind.
        val events = MutableSharedFlow<String>(extraBufferCapacity = 64)
        // Delegation sends every call to the recorder except trackedEvents, which is served from
        // the test's flow.
        val analytics = object : Analytics by recorded { override fun trackedEvents() = events }
        val scope = CoroutineScope(Dispatchers.IO)
        val store = UserPreferencesDataStoreFactory(Dispatchers.IO, scope, fixture.context, GrokUserId("u1")).create("user_preferences")
        val statsig = StatsigManager(fixture.context as Application, scope)
        val features = features(fixture, statsig)
        val manager = SatisfactionPromptControllerFactory(
            { ActivityPermissionHolder(activity) }, { analytics }, { features }, { FakeReviewManager(activity) }, { store }, { scope },
        ).get()
        // The flow has no replay, so values emitted before the controller subscribes would be
        // dropped.
        waitFor { events.subscriptionCount.value > 0 }
        for (points in 1..12) {
            events.tryEmit("chat_message_complete")
            // Each event must be counted before the next is sent: after event n, the score is n,
            // reaching 12 on the last.
            waitFor { runBlocking { manager.getSatisfactionScore() } == points }
        }
        // The dialog is shown through the main thread, which waitFor keeps idling.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return manager to ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 60 seconds; check then throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs pending main-thread work, then sleeps 20 ms so work on the IO threads can
            // progress before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun features(fixture: AuthFixture, statsig: StatsigManager): FeatureConfigRepositoryImpl {
        // Already cancelled, so the gateway store and service start no background work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle))
    }
}
