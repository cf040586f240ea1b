package network.logging

import app.analytics.BooleanFlag
import app.network.ContentContext
import app.network.NetworkInfo
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

internal class NetworkLogCheckJob(
  private val config: NetworkLogConfig,
  private val networkState: ContentContext,
) {
  @OptIn(FlowPreview::class)
  suspend fun run() {
    val enabled = config.featureConfig.checkGate(BooleanFlag.ANDROID_NETWORK_LOGGING_ENABLED)
    // When the gate is off, run returns at once and no network state updates are collected.
    if (!enabled) return
    // Waits 250 ms between network state changes before they are collected.
    var previous: NetworkInfo? = null
    val changes = networkState.networkInfo.map { current -> (previous to current).also { previous = current } }
    val updates = changes.debounce(250L)
    updates.collect { (before, current) -> config.report(before, current) }
  }
}
