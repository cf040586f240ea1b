package app.analytics

import android.app.AlertDialog
import android.widget.RatingBar
import app.logging.LogLevel
import app.logging.LogRegistry
import app.messageactions.MessageScreens
import app.reviewdata.ReviewToken
import app.tasks.AsyncResult
import app.tracking.trackEvent

/**
 * Rating is handled on first user change only; the dialog is dismissed afterwards, so each dialog
 * yields one rating.
 */
class RatingBarListener(val owner: SatisfactionSurveyManager, val task: AsyncResult, val openIntercom: Boolean, val dialog: AlertDialog) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Programmatic changes, such as initial setup, are ignored so they do not count as
        // ratings.
        if (fromUser) {
            // Truncates fractional ratings, e.g. 4.5 becomes 4, which falls on the low side.
            val starCount = rating.toInt()
            for (sink in LogRegistry.sinks.values.filter { it.level() <= LogLevel.Info }) {
                sink.log(null, "UserSatisfaction: User rated $starCount stars", null)
            }
            trackEvent(owner.store, AnalyticsEvent.FEEDBACK_RATING, "rating" to starCount.toString())
            // Only a full five stars counts as enjoying; 1 to 4 stars go to the feedback prompt.
            if (starCount >= 5) {
                trackEvent(owner.store, AnalyticsEvent.FEEDBACK_ENJOY_YES, "rating" to starCount.toString())
                val task = this.task
                // If the review request has not succeeded the flow is skipped, but the yes event
                // is already tracked.
                if (task.isSuccessful()) {
                    val info = task.getResult() as ReviewToken
                    val settings = owner.surveyRepository as ReviewSettings
                    MessageScreens.createActivityTracer(settings.activity).launchReviewFlow(settings.activity, info)
                        .addOnCompleteListener(CallbackDispatcher(0))
                }
            } else {
                for (sink in LogRegistry.sinks.values.filter { it.level() <= LogLevel.Info }) {
                    sink.log(null, "UserSatisfaction: User rated low, asking for feedback", null)
                }
                trackEvent(owner.store, AnalyticsEvent.FEEDBACK_ENJOY_NO, "rating" to starCount.toString())
                owner.showFeedbackPrompt(openIntercom)
            }
            // Runs on both branches, after the follow-up is started.
            dialog.dismiss()
        }
    }
}
