/*
 * Sends the config request through the client's API service and returns the raw response body.
 */
package datagateway

import okhttp3.ResponseBody

internal class NetworkConfigFetch(
    private val gateway: DataGatewayNetworkClient,
) {
    suspend fun run(): ResponseBody = gateway.apiService.fetch()
}
