/*
 * Holds the config store, API service, interceptor, SDK info and IO context, which the fetch
 * helpers read back from the client. fetchFeatureConfig switches to the IO context and runs a
 * FeatureConfigFetchJob. That job calls fetchConfigFromNetwork, which hands the request metadata
 * to the interceptor before the API request is made.
 */
package datagateway

import app.coroutines.runSuspendCatching
import app.datagateway.DataGatewayRequestMetadata
import app.datagateway.DataGatewayUser
import app.di.SdkInfo
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import logging.Logger

class DataGatewayNetworkClient(
    val configStore: DataGatewayConfigStoreImpl,
    val apiService: DataGatewayApiService,
    val interceptor: DataGatewayInterceptor,
    val sdkInfo: SdkInfo,
    val ioContext: CoroutineContext,
) {
    suspend fun fetchConfigFromNetwork(
        metadata: DataGatewayRequestMetadata,
    ): Result<String> {
        Logger.d(TAG) { "Fetching config for user: ${metadata.userData.userId}" }
        // Set before the request inside runSuspendCatching starts, so the interceptor already
        // holds this user's metadata when the call runs.
        interceptor.set(metadata)
        // The API call and the reading of the body both run inside this block, and its Result goes
        // back to the caller unchanged.
        return runSuspendCatching(EmptyCoroutineContext) {
            NetworkConfigFetch(this@DataGatewayNetworkClient).run().string()
        }
    }

    suspend fun fetchFeatureConfig(
        user: DataGatewayUser,
    ): Result<Unit> =
        withContext(ioContext) {
            FeatureConfigFetchJob(this@DataGatewayNetworkClient, user).run()
        }

    companion object {
        private const val TAG = "DataGatewayNetworkImpl"
    }
}
