/*
 * Decides when to show a satisfaction survey or feedback prompt on the current activity, keeping a
 * satisfaction score and a seen flag in a preferences DataStore. Construction launches a
 * ConfigSyncCollector on the given scope, and each addUserSatisfactionPoints call launches a
 * SatisfactionSurveyContinuation with a count of 1. displayReview asks Play for a review flow and
 * passes the finished task to SurveyFlowLambda. SurveyFlowLambda reads the score, the seen flag
 * and the threshold through this class. showFeedbackPrompt returns early unless the activity is
 * still active.
 */
package app.analytics

import android.app.AlertDialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ai.x.grok.R
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.permission.ActivityPermissionHolder
import com.google.android.play.core.review.ReviewManager
import logging.LogLevel
import logging.Logger

class SatisfactionSurveyManager(
  private val activityHolder: ActivityPermissionHolder,
  internal val store: Analytics,
  internal val featureConfigRepository: FeatureConfigRepositoryImpl,
  internal val reviewManager: ReviewManager,
  internal val dataStoreProvider: DataStore<Preferences>,
  internal val scope: CoroutineScope,
  internal val dispatcher: CoroutineDispatcher,
) {
  /**
   * SurveyFlowLambda reads both keys through this class and sets seenKey to true after it offers a
   * survey.
   */
  internal val scoreKey = intPreferencesKey("satisfaction_score")
  internal val seenKey = booleanPreferencesKey("has_seen_survey")

  /**
   * Each read calls the holder's delegate, so no activity reference is cached in this class.
   */
  val activity: ComponentActivity by activityHolder

  init {
    // Started once for each instance; its lifetime follows scope, not this object.
    scope.launch { ConfigSyncCollector(this@SatisfactionSurveyManager).run() }
  }

  /**
   * Reads one snapshot of the preferences; a missing key counts as not seen.
   */
  suspend fun hasSeenSurvey(): Boolean {
    val preferences = dataStoreProvider.data.first()
    return preferences[seenKey] ?: false
  }

  /**
   * A missing key counts as 0, so a new install starts below any positive threshold.
   */
  suspend fun getSatisfactionScore(): Int {
    val dataStore = dataStoreProvider.data.first()
    return dataStore[scoreKey] ?: 0
  }

  /**
   * One point for each tracked event (the analytics event stream, ConfigSyncCollector); enough points show the survey.
   */
  fun addUserSatisfactionPoints(action: String) {
    scope.launch { SatisfactionSurveyContinuation(this@SatisfactionSurveyManager, 1).run() }
  }

  /**
   * Asks Play for a review flow; the survey runs once the request completes, successful or not.
   */
  fun displayReview() {
    // The completion listener is not a suspend context, so SurveyFlowLambda runs in a new
    // coroutine on scope.
    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
      scope.launch { SurveyFlowLambda(this@SatisfactionSurveyManager, task)(this) }
    }
  }

  /**
   * Picks the threshold flag by the config source's ordinal: 0 uses the legacy points flag and 1
   * the satisfaction score flag, both with a default of 12. Any other ordinal throws
   * NoWhenBranchMatchedException. For example, a score of 11 against the default of 12 means no
   * survey.
   */
  suspend fun getPointsToShowRate(): Int {
    val dataSource = featureConfigRepository.getConfigSource()
    return when (dataSource.ordinal) {
      0 ->
        featureConfigRepository.getIntParameter(
          defaultValue = 12,
          key = IntFlag.USER_SATISFACTION_POINTS_TO_SHOW_RATE_LEGACY,
          param = ClientHandle.GENERAL,
        )
      1 ->
        featureConfigRepository.getIntParameter(
          defaultValue = 12,
          key = IntFlag.SATISFACTION_SCORE,
          param = ClientHandle.GENERAL,
        )
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Asks a yes/no feedback question. Submit goes to SatisfactionDialogListener with showIntercom;
   * Not now has no listener and only dismisses.
   */
  fun showFeedbackPrompt(showIntercom: Boolean) {
    // When the activity is finishing or stopped, nothing is shown and nothing is logged.
    if (!isActivityActive()) {
      return
    }

    logFeedbackPrompt()

    AlertDialog.Builder(activity, R.style.Theme_App_Alert)
      .setMessage(activity.getString(R.string.does_knowing_we_re_doing_a_good_job_help))
      .setPositiveButton(
        activity.getString(R.string.submit),
        SatisfactionDialogListener(showIntercom, this),
      )
      .setNegativeButton(
        activity.getString(R.string.not_now),
        null,
      )
      .show()
  }

  /**
   * True only when the activity is not finishing and its lifecycle is STARTED or RESUMED.
   */
  fun isActivityActive(): Boolean {
    return !activity.isFinishing &&
      activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  }

  /**
   * Sends one info line to each sink whose minimum level allows Info; sinks with a stricter
   * minimum get nothing.
   */
  private fun logFeedbackPrompt() {
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Info }
      .forEach { it.info(null, "UserSatisfaction: Ask for feedback", null) }
  }
}
