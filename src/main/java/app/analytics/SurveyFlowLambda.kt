/*
 * Decides, after a Play review request completes, whether to show the satisfaction survey, and
 * then shows it. It logs a failure and stops if the request failed, the survey was already seen,
 * or the score is below the threshold. Otherwise two feature gates choose between a plain message
 * dialog and a star-rating dialog. The seen flag is then saved, so the survey is not offered
 * again.
 */
package app.analytics

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.RatingBar
import ai.x.grok.R
import androidx.datastore.preferences.core.edit
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import logging.LogLevel
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SurveyFlowLambda(
  private val manager: SatisfactionSurveyManager,
  private val session: Task<ReviewInfo>,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The threshold is read before any check, so an error from getPointsToShowRate surfaces even
    // when the review request failed.
    val pointsToShowRate = manager.getPointsToShowRate()

    if (!session.isSuccessful) {
      logSurveyFailed()
      return
    }

    if (manager.hasSeenSurvey()) {
      logSurveyFailed()
      return
    }

    // Example: a score of 11 against the default threshold of 12 stops here, while 12 goes on.
    if (manager.getSatisfactionScore() < pointsToShowRate) {
      logSurveyFailed()
      return
    }

    // AlertDialog has to be built and shown on a thread with a Looper, so this dispatcher must
    // provide one.
    withContext(manager.dispatcher) {
      // This gate does not choose the branch; it is only passed to the listeners.
      val featureGate =
        manager.featureConfigRepository.checkGate(
          gate = BooleanFlag.ANDROID_FEEDBACK_UI_TO_INTERCOM_CHAT
        )
      val shouldUseStarRating2 =
        manager.featureConfigRepository.checkGate(
          gate = BooleanFlag.ANDROID_FEEDBACK_UI_WITH_STAR_RATING
        )

      // When the star-rating gate is on, this branch shows a plain message dialog, not the rating
      // bar.
      if (shouldUseStarRating2) {
        logSurveyDisplayed()
        val activity = manager.activity
        AlertDialog.Builder(activity, R.style.Theme_App_Alert)
          .setMessage(activity.getString(R.string.tell_us_how_we_re_doing))
          .setPositiveButton(
            activity.getString(R.string.submit),
            FeedbackSubmitListener(manager, session),
          )
          .setNegativeButton(
            activity.getString(R.string.not_now),
            SatisfactionDialogListener(manager, featureGate),
          )
          .show()
      } else {
        logSurveyDisplayed()
        val ratingView =
          LayoutInflater.from(manager.activity).inflate(R.layout.layout_rating_dialog, null)
        // The !! throws if the inflated layout has no rating_bar view.
        val ratingBar = ratingView.findViewById<RatingBar>(R.id.rating_bar)!!

        // Null button texts leave the dialog with no buttons; the rating bar's listener drives the
        // next step.
        val ratingDialog =
          AlertDialog.Builder(manager.activity, R.style.Theme_App_Alert)
            .setView(ratingView)
            .setPositiveButton(null, null)
            .setNegativeButton(null, null)
            .create()

        ratingBar.setOnRatingBarChangeListener(
          RatingBarListener(manager, session, featureGate, ratingDialog)
        )
        // If the activity is no longer started, the dialog is never shown and
        // ReviewDisplayContinuation is launched instead.
        if (manager.isActivityActive()) {
          ratingDialog.show()
        } else {
          manager.scope.launch { ReviewDisplayContinuation(manager).run() }
        }
      }
    }
    // Runs after either branch, even when the rating dialog was not shown.
    manager.dataStoreProvider.edit { it[manager.seenKey] = true }
  }

  /**
   * Uses the same sink filter as the manager's prompt log.
   */
  private fun logSurveyFailed() {
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Info }
      .forEach { it.info(null, "UserSatisfaction: Display survey failed", null) }
  }

  private fun logSurveyDisplayed() {
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Info }
      .forEach { it.info(null, "UserSatisfaction: Display survey success", null) }
  }
}
