/*
 * Runs host initialization for each received config while holding the host's init lock.
 */
package app.analytics

import app.auth.client.ClientConfig

class SurveyCollectLambda(private val host: GrokAnalytics) {
  suspend operator fun invoke(event: ClientConfig) {
    host.initState.runInitialized { host.initializeAsync(event) }
  }
}
