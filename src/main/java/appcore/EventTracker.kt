/*
 * Sends the selected video's play-state events to the app's analytics. A composable builds the
 * tracker from the application's dependency graph once per context.
 */
package appcore

import ai.x.grok.GrokApplication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.Analytics
import image.api.model.SuccessVideoState
import playback.PlayState

/** Tracks what the user does with the main media in the app's analytics. */
class EventTracker(private val analytics: Analytics) {
    /** The selected video started or stopped playing. */
    fun trackPlayState(playState: PlayState, video: SuccessVideoState) {
        // The event name comes from the play state's name, lowercased. For example, a state named
        // Playing gives imagine_video_playing, and the video's id is the only property sent.
        analytics.trackEvent(null, "imagine_video_" + playState.name.lowercase(), mapOf("video_id" to video.videoId), false)
    }
}

/** The app's tracker, over the app graph's analytics. */
@Composable
fun rememberEventTracker(): EventTracker {
    val context = LocalContext.current
    // The application context must be a GrokApplication or the cast throws. remember keyed on
    // context keeps one tracker per context.
    return remember(context) { EventTracker((context.applicationContext as GrokApplication).component().grokAnalytics.get()) }
}
