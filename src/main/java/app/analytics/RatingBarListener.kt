/*
 * Reacts to a star rating in the satisfaction dialog. It logs the rating and tracks it as an
 * event, then branches on the star count. A top rating records a positive answer and starts the
 * in-app review flow when the review-info task has succeeded. A lower rating records a negative
 * answer and asks the owner to show the feedback prompt. Either way, the dialog is then dismissed.
 */
package app.analytics

import android.app.AlertDialog
import android.widget.RatingBar
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import logging.LogLevel
import logging.Logger
import tracking.trackWithProperties

class RatingBarListener(val owner: SatisfactionSurveyManager, val task: Task<ReviewInfo>, val openIntercom: Boolean, val dialog: AlertDialog) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Changes made in code rather than by the user are ignored, so setting the rating in code
        // neither tracks events nor dismisses the dialog.
        if (fromUser) {
            // toInt truncates, so a rating of 4.5 becomes 4 and goes to the low-rating branch, and
            // only a full 5 reaches the review flow.
            val starCount = rating.toInt()
            for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                sink.info(null, "UserSatisfaction: User rated $starCount stars", null)
            }
            owner.store.trackWithProperties(AnalyticsEvent.FEEDBACK_RATING, "rating" to starCount.toString())
            if (starCount >= 5) {
                owner.store.trackWithProperties(AnalyticsEvent.FEEDBACK_ENJOY_YES, "rating" to starCount.toString())
                val task = this.task
                if (task.isSuccessful) {
                    val info = task.result
                    owner.reviewManager.launchReviewFlow(owner.activity, info)
                        .addOnCompleteListener { Logger.i { "UserSatisfaction: Review flow completed" } }
                }
            } else {
                for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                    sink.info(null, "UserSatisfaction: User rated low, asking for feedback", null)
                }
                owner.store.trackWithProperties(AnalyticsEvent.FEEDBACK_ENJOY_NO, "rating" to starCount.toString())
                owner.showFeedbackPrompt(openIntercom)
            }
            // Runs after both branches, so the rating dialog closes once the review flow or the
            // feedback prompt has been started.
            dialog.dismiss()
        }
    }
}
