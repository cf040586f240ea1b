package network.logging

import analytics.FeatureGate
import collectors.StateCollector
import flowutil.FlowConversions
import settings.NetworkSettings

internal class NetworkLogCheckJob(
  private val config: NetworkLogConfig,
  private val settings: NetworkSettings,
) {
  suspend fun run() {
    val enabled = config.featureConfig.checkGate(FeatureGate.ANDROID_NETWORK_LOGGING_ENABLED)
    // When the gate is off, run returns at once and no settings updates are collected.
    if (!enabled) return
    // Waits 250 ms between settings changes before they are collected.
    val updates = dg.z_2.l(FlowConversions.asFlow(settings.source), 250L)
    updates.collect(StateCollector(2, config))
  }
}
