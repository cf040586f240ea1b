package app.analytics

import android.app.AlertDialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.permission.PermissionRequester2

class SatisfactionSurveyManager(
  private val activityHolder: PermissionRequester2,
  private val store: AgeVerificationAction,
  internal val feedbackClient: FeatureConfigRepositoryImpl,
  private val surveyRepository: FeedbackInfoSerializer,
  internal val dataStoreProvider: InputLinkTypeSerializer,
  internal val scope: CoroutineScope,
  internal val dispatcher: CoroutineDispatcher,
) {
  private val scoreKey = LazyKey("satisfaction_score")
  private val seenKey = createNamedToken("has_seen_survey")

  /**
   * Delegated to activityHolder, so each read goes through the holder.
   */
  val activity: ComponentActivity by activityHolder

  init {
    // Starts ConfigSyncCollector as soon as the manager is constructed.
    scope.launch(block = ConfigSyncCollector(this))
  }

  suspend fun hasSeenSurvey(): Boolean {
    val preferences = dataStoreProvider.data.first()
    // A missing key means the survey has not been seen.
    return preferences[seenKey] ?: false
  }

  suspend fun getSatisfactionScore(): Int {
    val dataStore = dataStoreProvider.data.first()
    return dataStore[scoreKey] ?: 0
  }

  suspend fun getPointsToShowRate(): Int {
    val dataSource = feedbackClient.resolveDataSource()
    // Ordinal 0 reads the legacy flag and 1 reads SATISFACTION_SCORE. Any other value throws.
    // Reordering the enum changes which flag is used.
    return when (dataSource.ordinal) {
      0 ->
        feedbackClient.getIntParameter(
          checkLogin = 12,
          flag = IntFlag.USER_SATISFACTION_POINTS_TO_SHOW_RATE_LEGACY,
          handle = ClientHandle.GENERAL,
        )
      1 ->
        feedbackClient.getIntParameter(
          checkLogin = 12,
          flag = IntFlag.SATISFACTION_SCORE,
          handle = ClientHandle.GENERAL,
        )
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun showFeedbackPrompt(showIntercom: Boolean) {
    // Neither logs nor shows while the activity is finishing or below STARTED.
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
        JsInstrumentationInputSerializer(0),
      )
      .show()
  }

  fun isActivityActive(): Boolean {
    // RESUMED also counts as active.
    return !activity.isFinishing &&
      activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  }

  private fun logFeedbackPrompt() {
    Logger2.loggers.values
      .filter { it.level <= LogLevel.Info }
      .forEach { it.info(null, "UserSatisfaction: Ask for feedback", null) }
  }
}
