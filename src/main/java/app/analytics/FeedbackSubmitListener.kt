/*
 * Handles clicks on two survey dialogs, and the constructor used sets kind. With kind 0 it holds
 * the pending review-info task: a click records a positive answer and, if the task succeeded,
 * starts the in-app review flow. With kind 1 it holds the feedback text field: a click submits the
 * entered text as an analytics event. Each constructor sets only the field its kind reads, so the
 * !! in onClick depends on that pairing.
 */
package app.analytics

import android.content.DialogInterface
import android.widget.EditText
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import logging.LogLevel
import logging.Logger

class FeedbackSubmitListener : DialogInterface.OnClickListener {
    private val owner: SatisfactionSurveyManager
    private val feedbackInput: EditText?
    private val kind: Int
    private val task: Task<ReviewInfo>?

    constructor(owner: SatisfactionSurveyManager, task: Task<ReviewInfo>) {
        this.kind = 0
        this.owner = owner
        this.task = task
        this.feedbackInput = null
    }

    constructor(feedbackInput: EditText, owner: SatisfactionSurveyManager) {
        this.kind = 1
        this.feedbackInput = feedbackInput
        this.owner = owner
        this.task = null
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                    sink.info(null, "UserSatisfaction: User rated good", null)
                }
                owner.store.track(AnalyticsEvent.FEEDBACK_ENJOY_YES)
                val task = this.task!!
                // A task that has not succeeded, whether still running or failed, means no review
                // flow, but the positive answer has already been tracked.
                if (task.isSuccessful) {
                    val info = task.result
                    owner.reviewManager.launchReviewFlow(owner.activity, info)
                        .addOnCompleteListener { Logger.i { "UserSatisfaction: Review flow completed" } }
                }
            }
            1 -> {
                val feedback = feedbackInput!!.text.toString()
                // Only a zero-length string counts as empty, so whitespace-only text is still
                // logged and tracked as feedback.
                if (feedback.length > 0) {
                    for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                        sink.info(null, "UserSatisfaction: Submitting feedback: $feedback", null)
                    }
                    // The text is sent under the "feedback" property, and the line above also
                    // writes it in full to the Info log.
                    owner.store.track(AnalyticsEvent.FEEDBACK_TEXT, mapOf("feedback" to feedback))
                } else {
                    for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                        sink.info(null, "UserSatisfaction: Empty feedback submitted", null)
                    }
                }
            }
        }
    }
}
