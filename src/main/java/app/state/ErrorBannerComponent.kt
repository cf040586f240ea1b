/*
 * A Decompose component that owns the banner state flow and a lifecycle-bound scope, and launches
 * ErrorBannerPoller on that scope on every resume. The poller receives the component itself.
 * fetchTrafficBanner suspends on the feature config repository and turns the raw traffic banner
 * entry into a TrafficBannerConfig.
 */
package app.state

import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.config.ErrorBannerPoller
import app.config.ErrorBannerState
import app.config.TrafficBannerConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The root screen's traffic banner (StateOwner kind 1): the banner state, refreshed from the traffic banner config each
 * time the screen resumes (ErrorBannerPoller).
 */
internal class ErrorBannerComponent(
    componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val featureConfigRepository: FeatureConfigRepositoryImpl,
) : ComponentContext by componentContext {
    /** A scope tied to this component's lifecycle, on the main context. */
    val scope: CoroutineScope = coroutineScope(mainContext)

    /** The banner flow starts with no content and both flags false. */
    val childState = MutableStateFlow(ErrorBannerState(enabled = false, dismissed = false, content = null))

    init {
        // Registered last, once every field is set, because the callback reads them.
        lifecycle.doOnResume { scope.launch { ErrorBannerPoller(this@ErrorBannerComponent) } }
    }

    /** Loads the traffic banner config from the feature config repository. */
    suspend fun fetchTrafficBanner(): TrafficBannerConfig {
        // Suspends until the repository returns the raw config stored under the traffic banner
        // key.
        val raw = featureConfigRepository.getConfig(ConfigKey.TRAFFIC_BANNER_CONFIG)
        // The boolean "enabled" and the "content" string, read with null as its fallback, become
        // the config's two fields.
        return TrafficBannerConfig(raw.getBoolean("enabled"), raw.getString("content", null))
    }
}
