/*
 * Sends analytics events to Statsig and Mixpanel, ties the signed-in account to Firebase, Mixpanel
 * and Intercom, and measures how long screens, the feed and UAMS stay active. Every tracked event
 * goes through trackEvent. While initState reports initialization, events are queued in
 * pendingEvents; otherwise sendEvent adds conversation, model and authentication metadata and
 * sends them. initializeAsync waits for Statsig, identifies the user on ioContext, then
 * setupInternal sends and clears the queue. The timers keep monotonic start marks, and each stop
 * call reports the elapsed milliseconds only if the duration passes a sanity check.
 */
package app.analytics

import app.account.AccountSessionStore
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.auth.client.AnonCredentials
import app.auth.client.ClientConfig
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import chat.ActiveConversationState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.statsig.androidsdk.Statsig
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.exceptions.IntercomIntegrationException
import io.intercom.android.sdk.identity.Registration
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import tracking.trackWithProperties

public class GrokAnalytics(
  private val scope: CoroutineScope,
  private val context: Context,
  private val conversationState: ActiveConversationState,
  private val credentials: AccountSessionStore,
  private val featureConfigRepository: FeatureConfigRepositoryImpl,
  private val statsig: StatsigManager,
  private val ioContext: CoroutineContext,
) : Analytics {

  // Start marks for active-time tracking
  private var uamsActiveStart: TimeSource.Monotonic.ValueTimeMark? = null
  /**
   * Set by startFeedTimer and cleared by stopFeedTimer only after a successful report.
   */
  private var feedActiveStart: TimeSource.Monotonic.ValueTimeMark? = null
  /**
   * Set when startUamsTimer gets true and read by stopUamsTimer(true), which tags the event with
   * background=true.
   */
  private var uamsBackgroundStart: TimeSource.Monotonic.ValueTimeMark? = null
  /**
   * Keyed by screen name, so showing a screen again before hiding it restarts its timer.
   */
  private val screenStartTimes = mutableMapOf<String, TimeSource.Monotonic.ValueTimeMark>()

  /**
   * Synchronized because trackEvent can queue from any thread while setupInternal copies and
   * clears the list.
   */
  private val pendingEvents = Collections.synchronizedList(mutableListOf<PendingEvent>())
  /**
   * The unbounded extra buffer lets tryEmit in sendEvent return without suspending; with no
   * collectors an emitted name is simply not delivered.
   */
  private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)
  internal val initState = InitializationHelper()

  @Volatile
  private var mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, "<mixpanel-token>", false)
  init {
    //Intercom setup
    Intercom.initialize(context as Application, "<intercom-api-key>", "<intercom-app-id>")

    // Each credential that reaches the loaded state is handed to SurveyCollectLambda for as long
    // as scope lives.
    scope.launch {
      credentials.sessionState.mapNotNull { (it as? LoadedCredential)?.credential }
        .collect { SurveyCollectLambda(this@GrokAnalytics)(it) }
    }

    // Install source info
    try {
      val packageManager: PackageManager = context.applicationContext.packageManager
      val packageName = context.applicationContext.packageName
      // API 30 and later use getInstallSourceInfo, where a missing installer yields null and is
      // stored as the string "null"; older versions fall back to "Unknown".
      val vendor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
      } else {
        packageManager.getInstallerPackageName(packageName) ?: "Unknown"
      }
      Firebase.analytics.setUserProperty("install_vendor", vendor ?: "null")
    } catch (e: Exception) {
      // Any lookup failure, such as an unknown package name, is recorded as "Error" instead of
      // failing construction.
      Firebase.analytics.setUserProperty("install_vendor", "Error")
      val message = "Failed to get install vendor: ${e.message}"
      Logger.i("GrokAnalyticsImpl", message, e)
    }
  }

  override fun openMessageComposer(message: String) {
    Intercom.client().displayMessageComposer(message)
  }

  override fun openSupport() {
    // If Intercom is not ready to present, the catch identifies the current user in the background
    // and gives up this request; nothing is shown until a later call.
    try {
      Intercom.client().present(IntercomSpace.Home)
    } catch (e: IntercomIntegrationException) {
      // With no loaded credential there is nobody to identify, so the method just returns.
      val credentials = (credentials.sessionState.value as? LoadedCredential)?.credential ?: return
      scope.launch {
        identifyUser(credentials)
      }
    }
  }

  override fun startUamsTimer(isActiveInformationUAMS: Boolean) {
    if (isActiveInformationUAMS) {
      uamsBackgroundStart = TimeSource.Monotonic.markNow()
    } else {
      uamsActiveStart = TimeSource.Monotonic.markNow()
    }
  }

  override fun stopFeedTimer() {
    val start = feedActiveStart ?: return
    val delta = start.elapsedNow()
    // A rejected duration returns before the reset, so feedActiveStart keeps its old mark.
    if (delta.isSuspiciousLongActiveTime()) return
    track(
      event = AnalyticsEvent.FEED_ACTIVE_MS,
      value = delta.inWholeMilliseconds.toDouble()
    )
    feedActiveStart = null
  }

  override fun stopUamsTimer(isInformationUAMS: Boolean) {
    if (isInformationUAMS) {
      val start = uamsBackgroundStart ?: return
      val delta = start.elapsedNow()
      if (delta.isSuspiciousLongActiveTime()) return

      track(
        event = AnalyticsEvent.UAMS,
        properties = mapOf("background" to "true"),
        value = delta.inWholeMilliseconds.toDouble()
      )
      uamsBackgroundStart = null
    } else {
      val start = uamsActiveStart ?: return
      val delta = start.elapsedNow()
      if (delta.isSuspiciousLongActiveTime()) return

      track(
        event = AnalyticsEvent.UAMS,
        value = delta.inWholeMilliseconds.toDouble()
      )
      uamsActiveStart = null
    }
  }

  private fun Duration.isSuspiciousLongActiveTime(): Boolean {
    // Accepts only durations above zero and under one whole day: 90 seconds passes, while zero or
    // 25 hours (inWholeDays = 1) is logged as an error and dropped.
    if (this > 0.seconds && inWholeDays < 1) return false
    val e = IllegalStateException("Suspicious background active time: ${inWholeMilliseconds}ms")
    Logger.e("GrokAnalyticsImpl", e) { e.message ?: "" }
    return true
  }

  override fun screenShown(screen: String) {
    screenStartTimes[screen] = TimeSource.Monotonic.markNow()
  }

  override fun screenHidden(screen: String) {
    val startTime = screenStartTimes[screen]?.elapsedNow() ?: return
    if (startTime.isSuspiciousLongActiveTime()) return
    trackWithProperties(
      AnalyticsEvent.APP_SCREEN_STATE,
      "screen" to screen,
      "timeElapsed" to (startTime.inWholeMilliseconds / 1000.0F).toString()
    )
    screenStartTimes.remove(screen)
  }



  override fun startFeedTimer() {
    feedActiveStart = TimeSource.Monotonic.markNow()
  }

  override fun trackedEvents(): Flow<String> = eventFlow

  override fun track(
    event: AnalyticsEvent,
    properties: Map<String, String>?,
    value: Double?,
    mixpanelOnly: Boolean,
  ) {
    trackEvent(value, event.eventName, properties, mixpanelOnly)
  }

  override fun trackEvent(
    value: Double?,
    eventString: String,
    properties: Map<String, String>?,
    mixpanelOnly: Boolean,
  ) {
    // While initialization is in progress the event is queued instead of sent.
    if (!initState.isInitializingFlow.value) {
      val message = buildString {
        append("trackEvent: ", eventString)
        append(" properties: ", properties)
        append(" ")
        if (value != null) {
          append(", value: $value")
        }
      }
      Logger.d("GrokAnalyticsImpl", message)
      sendEvent(value, eventString, properties, mixpanelOnly)
      return
    }

    // Events tracked before initialization are queued and sent in [setupInternal]
    val message = "trackEvent: Queuing event before initialization: $eventString"
    Logger.i("GrokAnalyticsImpl", message)
    // The value is not stored with the queued event, so setupInternal later sends it without one.
    pendingEvents.add(PendingEvent(eventString, properties, mixpanelOnly))
  }

  fun sendEvent(value: Double?, eventString: String, properties: Map<String, String>?, mixpanelOnly: Boolean) {
    // Caller properties go in first, so the conversation, model, app name and authentication
    // entries replace any caller keys with the same names.
    val statsigMetadata = buildMap<String, String> {
      if (properties != null) {
        putAll(properties)
      }

      conversationState.activeConversation.value?.id?.let {
        put("conversation_id", it)
      }

      conversationState.selectedModelId.value?.value?.let {
        put("model_id", it)
      }

      put("app_name", "Grok Android")

      val accountState = credentials.sessionState.value

      // Anonymous and signed-in credentials map to "anon" and "authed"; with no loaded credential
      // the key is left out.
      val authenticatedKey = when ((accountState as? LoadedCredential)?.credential) {
        is AnonCredentials -> "anon"
        is UserCredential -> "authed"
        null -> null
      }
      if (authenticatedKey != null) {
        put("authentication", authenticatedKey)
      }
    }
    if (value == null) {
      Statsig.logEvent(eventString, metadata = statsigMetadata)
    } else {
      Statsig.logEvent(eventString, value, metadata = statsigMetadata)
    }

    // When the flag is set the event goes to Statsig only, and Mixpanel, eventFlow and the debug
    // log are skipped.
    if (mixpanelOnly) return

    //Add the value to the mixpanel call
    val mixpanelMetadata: Map<String, Any>? = if (value == null) statsigMetadata else statsigMetadata + ("value" to value.toString())
    mixpanel.trackMap(eventString, mixpanelMetadata)
    eventFlow.tryEmit(eventString)
    val message = "trackEvent:" + buildString {
      append(
        " $eventString",
        ", statsigMetadata: $statsigMetadata",
        ", mixpanelMetadata: $mixpanelMetadata"
      )
    }
    Logger.d("GrokAnalyticsImpl", message)
  }

  private fun identifyUser(credentials: ClientConfig) {
    // The Firebase user id is set for both anonymous and signed-in credentials.
    Firebase.analytics.setUserId(credentials.grokUserId.value)
    when (credentials) {
      is AnonCredentials -> Intercom.client().loginUnidentifiedUser()
      is UserCredential -> {
        // Prefer the name, then the username, as display name
        val displayName = if (!credentials.displayName.isNullOrBlank()) {
          credentials.displayName
        } else if (!credentials.xUserName.isNullOrBlank()) {
          credentials.xUserName
        } else {
          null
        }
        val profile = UserProfile(
          credentials.email,
          displayName,
          credentials.displayName,
          credentials.tierLabels,
          credentials.subscriptionSummary,
          credentials.tierLabels,
        )
        mixpanel.identify(credentials.userId)
        // setOnceMap only writes profile properties the Mixpanel person does not already have.
        mixpanel.people.setOnceMap(profile.toProperties())

        val attributes = UserAttributes.Builder()
          .withName(profile.displayName() ?: "Grok Android User")
          .withEmail(profile.email())
          .withCustomAttributes(profile.toProperties())
          .build()
        // If Intercom is already logged in as this user id, the attributes are updated; otherwise
        // a new identified login is registered.
        if (credentials.userId == Intercom.client().fetchLoggedInUserAttributes()?.userId) {
          Intercom.client().updateUser(attributes)
        } else {
          Intercom.client().loginIdentifiedUser(
            Registration.create().withUserId(credentials.userId).withUserAttributes(attributes)
          )
        }
      }
    }
  }

  internal suspend fun initializeAsync(credentials: ClientConfig) {
    // Waits for Statsig so that the flushed events are logged after Statsig has started.
    statsig.initialization.await()
    withContext(ioContext) {
      identifyUser(credentials)
    }
    setupInternal()
  }

  suspend fun setupInternal() {
    // The await is repeated so the method is also correct when called directly.
    statsig.initialization.await()
    try {
      // The loop works on a copy, so events added while it runs do not disturb iteration.
      for (event in pendingEvents.toList()) {
        sendEvent(null, event.event, event.properties as Map<String, String>?, event.statsigOnly)
      }
    } catch (e: NullPointerException) {
      // A NullPointerException stops the remaining sends, but the list is still cleared
      // afterwards.
      Logger.e("GrokAnalyticsImpl", e) { "setupInternal: Error processing pending events" }
    }
    pendingEvents.clear()
  }

  companion object
}
