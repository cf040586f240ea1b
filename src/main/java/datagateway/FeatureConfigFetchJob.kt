/*
 * Fetches one user's feature config through the network client and retries failures with backoff
 * delays. On success it stores the returned string in the client's config store under the user's
 * id. Each job has its own RetryBackoff, so the delays start over for every run.
 */
package datagateway

import app.datagateway.DataGatewayRequestMetadata
import app.datagateway.DataGatewayStaticInfo
import app.datagateway.DataGatewayUser
import kotlinx.coroutines.delay
import retry.RetryBackoff
import logging.Logger

internal class FeatureConfigFetchJob(
    private val repository: DataGatewayNetworkClient,
    private val userData: DataGatewayUser,
) {
    private val stopwatch = RetryBackoff()

    suspend fun run(): Result<Unit> {
        // Keeps the text before the first hyphen, so the version sent here is "1.0.66".
        val version =
            "1.0.66-release.02"
                .split("-")
                .firstOrNull() ?: "1.0.66-release.02"
        val userId = userData.userId
        // Failed attempts are retried with a delay; the last attempt's result is taken as is
        val maxRetries = 2
        var result: Result<String>

        var attempt = 0
        // With maxRetries = 2 there are at most three calls. After a failure at attempt 0 or 1 the
        // loop waits and tries again, and at attempt 2 the third result is taken without a check.
        // A success at any point ends the loop.
        while (true) {
            if (attempt >= maxRetries) {
                result = repository.fetchConfigFromNetwork(
                    DataGatewayRequestMetadata(userData, DataGatewayStaticInfo(version)))
                break
            }
            result = repository.fetchConfigFromNetwork(
                DataGatewayRequestMetadata(userData, DataGatewayStaticInfo(version)))
            if (result.isFailure) {
                delay(stopwatch.nextDelayMillis())
                attempt++
            } else break
        }

        return result
            .onSuccess { etag ->
                Logger.d(TAG) { "Successfully fetched feature config from network for $userId" }
                // Only a successful fetch updates the store, so after a failure the user's stored
                // value is left as it was.
                repository.configStore.set(userId, etag)
            }
            .onFailure { t ->
                val msg = "Failed to fetch feature config from network for $userId"
                Logger.e(TAG, t) { msg }
            }
            .map { }
    }

    companion object {
        private const val TAG = "DataGatewayNetworkImpl"
    }
}
