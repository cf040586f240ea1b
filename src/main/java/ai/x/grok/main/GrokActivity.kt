/*
 * Hosts the app's single Compose root. onCreate either relaunches a deep-link intent into a fresh
 * task with its parent stack and finishes, or builds root data from the intent URI (used at most
 * once per saved state), then streams session navigation states into that root and sets the
 * content. AppContent gives RootScreen its theme, device info, platform style, media environment
 * and an optional video autoplay controller. onNewIntent turns later deep links into navigator
 * arguments, and onPause/onResume stop and start the active-time analytics timer, sending failures
 * to the logger sinks.
 */
package ai.x.grok.main

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.statsig.androidsdk.Statsig
import app.account.AccountSessionStore
import app.state.DeepLinkResult
import dagger.Lazy as LazyDependency
import device.LocalDeviceInfo
import di.ActivityGraph
import app.di.AppComponent
import di.AppGraph
import ai.x.grok.GrokApplication
import di.SessionGraph
import display.WindowSetup
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.BooleanFlag
import host.State
import java.util.Optional
import kotlinx.coroutines.launch
import links.DeepLinkParser
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import media.LocalMediaEnvironment
import media.MediaEnvironment
import navigation.AppNavigator
import platform.DefaultPlatformMetrics
import platform.DefaultPlatformStyle
import device.DeviceInfo
import referrer.InstallReferrerExtractor
import root.MainRoute
import app.navigation.Loading
import root.RootComponent
import root.rootNavStates
import root.RootData
import root.RootHost
import root.RootScreen
import app.navigation.RootNavState
import androidx.compose.runtime.produceState
import app.navigation.Loaded
import ai.x.navigation.GrokRootNavigationArgs
import app.theme.AppTheme
import theme.LocalPlatformMetrics
import theme.LocalPlatformStyle
import theme.Theme
import ui.UiHelpers
import grok.model.GrokUserId
import video.LocalVideoAutoplayController
import video.VideoAutoplayController

/**
 * Wrapped dependencies are only built on their first get(), so the analytics, feature config and
 * referrer objects cost nothing until a lifecycle step or gate check needs them.
 */
public class GrokActivity(
    public val grokAnalytics: LazyDependency<Analytics>,
    public val featureConfigRepository: LazyDependency<FeatureConfigRepositoryImpl>,
    public val credentialsRepository: AccountSessionStore,
    public val installReferrerExtractor: LazyDependency<InstallReferrerExtractor>,
    public val rootProviderFactory: RootComponent.Factory,
) : BaseActivity() {

    /**
     * The cast fails with ClassCastException unless the application is a GrokApplication; every
     * lazy field below depends on it.
     */
    private val grokComponent: AppComponent by lazy {
        (application as GrokApplication).component()
    }
    /**
     * Shared activity state; onCreate stores this activity in it before any root is built.
     */
    private val firstState: State by lazy {
        grokComponent.activityState
    }
    /**
     * Built once per activity instance; its currentRoot is written in onCreate and read again in
     * onNewIntent.
     */
    private val rootComponent: RootComponent by lazy {
        rootProviderFactory.create(this)
    }
    /**
     * Reads the provider's value once on first access and keeps that snapshot for the activity's
     * lifetime.
     */
    private val deviceInfo: DeviceInfo by lazy {
        grokComponent.deviceInfoProvider.get().deviceInfo.value
    }

    // Attaches Google Play install referrer parameters to a signed-in session when the gate allows it.
    private suspend fun withInstallReferrer(state: RootNavState): RootNavState {
        // Loading passes through. A Loaded state comes back unchanged when the user id is empty or
        // the gate is off; otherwise it is rebuilt from the user id plus the extracted referrer.
        return when (state) {
            is Loading -> state
            is Loaded -> {
                // A signed-out state with GrokUserId.EMPTY returns here before the gate is checked
                // or the extractor is created.
                val session = state.takeIf { it.userId != GrokUserId.EMPTY } ?: return state
                val enabled = featureConfigRepository.get()
                    .checkGate(BooleanFlag.ANDROID_GOOGLE_PLAY_INSTALL_REFERRER_ENABLED)
                val eligible = session.takeIf { enabled } ?: return state
                val installReferrer = installReferrerExtractor.get().extract()
                Loaded(eligible.userId, installReferrer)
            }
        }
    }

    @Composable
    internal fun AppContent(
        session: SessionGraph,
        activityGraph: ActivityGraph,
        appGraph: AppGraph,
        navigator: AppNavigator,
    ) {
        val appearanceSettings = activityGraph.appearanceSettings.get()
        // Keyed on appearanceSettings, so recompositions reuse the same flow and collectAsState
        // does not restart its collection.
        val themeFlow = remember(appearanceSettings) {
            appearanceSettings.themeVariant
        }
        // Stays null until the flow first emits, which triggers the system-theme fallback below.
        val savedTheme = themeFlow.collectAsState(initial = null).value
        val darkTheme = UiHelpers.isDarkTheme()
        // With no saved theme, a dark system gives LIGHTS_OUT and a light one gives STANDARD.
        val theme = savedTheme ?: if (darkTheme) Theme.LIGHTS_OUT else Theme.STANDARD

        // Starts false and changes only after the gate check returns, so the first frames always
        // render with autoplay off.
        val autoplayGate = produceState(false) {
            value = featureConfigRepository.get().checkGate(BooleanFlag.ANDROID_IMAGINE_FEED_VIDEO_AUTOPLAY)
        }.value
        // The preference stores "autoplay off", hence the negation: an unset value (false) means
        // autoplay on. With the gate closed, the preference is never read.
        val videoAutoplay = if (autoplayGate) {
            !activityGraph.userPreferences.get()
                .observe("imagine_feed_video_auto_play_off")
                .collectAsState(initial = false)
                .value
        } else {
            false
        }
        // Consumers get null when autoplay is off. The controller's scope comes from this
        // composition and is cancelled when it leaves.
        val autoplayController = if (videoAutoplay) {
            val scope = rememberCoroutineScope()
            remember { VideoAutoplayController(scope) }
        } else {
            null
        }

        CompositionLocalProvider(
            LocalDeviceInfo provides deviceInfo,
            LocalPlatformStyle provides DefaultPlatformStyle,
            LocalPlatformMetrics provides DefaultPlatformMetrics,
            LocalMediaEnvironment provides MediaEnvironment(
                appGraph.mediaCache.get(),
                activityGraph.playbackController.get()
            ),
            LocalVideoAutoplayController provides autoplayController,
        ) {
            AppTheme(theme) {
                RootScreen(session, navigator)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firstState.activity = this
        val createRoot: (Uri?) -> RootData? = { uri -> rootComponent.createRoot(this, uri) }
        val data = intent.data
        // Relaunch happens only for an intent with data, NEW_TASK set and CLEAR_TASK unset. The
        // relaunched intent carries CLEAR_TASK, so its own onCreate takes the else branch and does
        // not loop.
        val rootData: Optional<RootData> =
            if (data != null && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0) {
                // Relaunch the deep link with its parent stack in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // On API 31 and up, the policy is relaxed so the received intent can be
                // relaunched. The finally block restores the old policy even if startActivities
                // throws.
                val vmPolicy = StrictMode.getVmPolicy()
                val policy = if (Build.VERSION.SDK_INT >= 31) {
                    StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build()
                } else {
                    vmPolicy
                }
                StrictMode.setVmPolicy(policy)
                try {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
                } finally {
                    StrictMode.setVmPolicy(vmPolicy)
                }
                // Finishes with no transition. The empty Optional makes the check below return
                // before any content or session collection starts.
                finish()
                overridePendingTransition(0, 0)
                Optional.empty()
            } else {
                // On a fresh start nothing is restored, so deepLinkHandled is false.
                val savedDeepLinkState =
                    savedStateRegistry.consumeRestoredStateForKey("SAVED_DEEP_LINK_STATE")
                val deepLinkHandled: Boolean =
                    savedDeepLinkState?.getBoolean("DEEP_LINK_HANDLED") ?: false
                // After recreation with the link already handled, the root is built with a null
                // URI, so the link does not open twice.
                val uri = if (data == null || deepLinkHandled) null else data
                // Re-registers under the same key read above, so the next saved state carries this
                // deep-link result.
                savedStateRegistry.registerSavedStateProvider(
                    "SAVED_DEEP_LINK_STATE",
                    DeepLinkResult(deepLinkHandled, uri)
                )
                Optional.ofNullable(createRoot(uri))
            }
        rootComponent.currentRoot = rootData
        // Returns without setContent when there is no root, whether after a relaunch or when
        // createRoot returned null.
        val rootRestData = rootComponent.currentRoot.orElse(null) ?: return

        // Collection is cancelled with the activity lifecycle. Each session state passes through
        // withInstallReferrer before it reaches the root's navigation.
        lifecycleScope.launch {
            credentialsRepository.rootNavStates(grokComponent.userComponentHolder).collect { rootRestData.navigation.updateSession(withInstallReferrer(it)) }
        }
        WindowSetup.apply(this)
        // Each override is applied both to Statsig and to the local override store. The store's
        // map is copied, changed and written back with withValues.
        if (intent?.getBooleanExtra("in_baseline_profile_run", false) == true) {
            // Baseline profile runs skip the login gate and the what's new config.
            val repository = featureConfigRepository.get()
            Statsig.overrideGate("android_login_required", false)
            val overrideStore = repository.overrideStore
            val gateHolder = overrideStore.holder
            val gateState = gateHolder.state
            val gateValues = gateState.values.toMutableMap()
            gateValues["android_login_required"] = false
            gateHolder.state = gateState.withValues(gateValues)
            val emptyConfig = emptyMap<String, Any>()
            Statsig.overrideConfig("android_whats_new_config", emptyConfig)
            // Reads the holder again, so the config update keeps the gate change written just
            // above. Swapping the two blocks would not lose it either, since each reads fresh
            // state.
            val configHolder = overrideStore.holder
            val configState = configHolder.state
            val configValues = configState.values.toMutableMap()
            configValues["android_whats_new_config"] = emptyConfig
            configHolder.state = configState.withValues(configValues)
        }
        setContent {
            RootHost(rootRestData.navigation, this@GrokActivity)
        }
    }

    /**
     * The new intent is not stored with setIntent, so intent still returns the launching one.
     * Links are ignored unless a root exists and its top route is MainRoute.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        val deepLink = if (data != null) DeepLinkParser.from(data, intent) else null
        val currentRoot = rootComponent.currentRoot.orElse(null)
        val route = currentRoot?.navigation?.top()
        if (route is MainRoute) {
            val navigator = route.screen.navigator
            if (deepLink != null) {
                // Arguments come from the parsed link and a snapshot of the current stack, then
                // are spread into one navigate call.
                val navArgs = GrokRootNavigationArgs.collect(deepLink, UiHelpers.snapshotOf(navigator.stack))
                    .toTypedArray()
                navigator.navigate(*navArgs)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Failures are logged instead of thrown, so a tracking error never breaks the pause.
        try {
            grokAnalytics.get().stopUamsTimer(false)
        } catch (e: Exception) {
            reportTrackingError("Failed to stop active ms tracking", e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Restarts the timer stopped in onPause. Errors are handled the same way.
            grokAnalytics.get().startUamsTimer(false)
        } catch (e: Exception) {
            reportTrackingError("Failed to start active ms tracking", e)
        }
    }

    /**
     * Wraps the cause in a LoggedException and sends it to every sink whose minLevel is at or
     * below Error. If no sink qualifies, nothing is recorded.
     */
    private fun reportTrackingError(message: String, e: Exception) {
        val error = LoggedException(Logger.format(null, message), e)
        Logger.sinks.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(null, error, message) }
    }
}
