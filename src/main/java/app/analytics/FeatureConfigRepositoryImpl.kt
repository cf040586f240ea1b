/*
 * Routes each flag, config and parameter lookup to either Statsig or the data gateway, chosen
 * again on every call by a Statsig gate. Each public method first calls resolveDataSource,
 * switches on the returned DataSource, reads from that source and logs the source with the result
 * at debug level. The choice is never cached, so changing the gate changes routing on the next
 * call.
 */
package app.analytics

import datagateway.DataGatewayService
import logging.Logger

class FeatureConfigRepositoryImpl(
    private val statsigSource: StatsigManager,
    private val dataGatewaySource: DataGatewayService
) {
    /** The data gateway, whose config store takes GrokActivity's overrides. */
    val overrideStore: DataGatewayService get() = dataGatewaySource

    /**
     * On the Statsig path this makes two Statsig gate checks: one for the routing gate and one for
     * the requested gate.
     */
    suspend fun checkGate(gate: BooleanFlag): Boolean {
        // Re-evaluate the current data source
        val currentSource = resolveDataSource()

        val result = when (currentSource) {
            DataSource.DATA_GATEWAY -> dataGatewaySource.isEnabled(gate)
            DataSource.STATSIG -> statsigSource.checkGate(gate)
        }

        logParameterValue(currentSource, "checkGate: ${gate.key} = $result")

        return result
    }

    suspend fun getConfig(config: ConfigKey): ConfigMap {
        val currentSource = resolveDataSource()

        val result = when (currentSource) {
            DataSource.DATA_GATEWAY -> dataGatewaySource.getConfigMap(config)
            DataSource.STATSIG -> {
                val statsigResult = statsigSource.getConfig(config)
                // The Statsig config is unwrapped with getValue() and wrapped again so that both
                // branches return the same ConfigMap type.
                ConfigMap(statsigResult.getValue())
            }
        }

        val valuesStr = result.values.toString()
        // Only the first 500 characters of the values' string form are logged, which keeps large
        // configs out of a single log line.
        logParameterValue(currentSource, "getConfig: ${config.key} = ${valuesStr.take(500)}")

        return result
    }

    suspend fun getIntParameter(defaultValue: Int, key: IntFlag, param: ClientHandle): Int {
        val currentSource = resolveDataSource()
        val intVal = when (currentSource) {
            DataSource.DATA_GATEWAY -> dataGatewaySource.getIntValue(key, defaultValue)
            // Only the Statsig branch uses the ClientHandle; the data gateway reads by key and
            // default value alone.
            DataSource.STATSIG -> statsigSource.getIntParameter(defaultValue, key, param)
        }

        logParameterValue(currentSource, "getParameter: ${key.key} = $intVal")

        return intVal
    }

    suspend fun getStringParameter(key: IntFlag, param: ClientHandle, defaultValue: String): String {
        val currentSource = resolveDataSource()
        val intVal = when (currentSource) {
            DataSource.DATA_GATEWAY -> dataGatewaySource.getStringValue(key, defaultValue)
            DataSource.STATSIG -> statsigSource.getStringParameter(key, param, defaultValue)
        }

        logParameterValue(currentSource, "getParameter: ${key.key} = $intVal")

        return intVal ?: defaultValue
    }

    private fun logParameterValue(source: DataSource, message: String) {
        Logger.d(TAG) { "$source $message" }
    }

    suspend fun getConfigSource(): DataSource = resolveDataSource()

    /**
     * Re-evaluates the current data source based on the latest gate value.
     * Called on every operation.
     */
    private suspend fun resolveDataSource(): DataSource {
        // The routing gate is always read from Statsig, so Statsig is still queried even while the
        // data gateway serves the values.
        val useDataGateway = statsigSource.checkGate(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED)
        return if (useDataGateway) {
            DataSource.DATA_GATEWAY
        } else {
            DataSource.STATSIG
        }
    }

    enum class DataSource {
        STATSIG,
        DATA_GATEWAY
    }

    companion object {
        private const val TAG = "FeatureConfigRepositoryImpl"
    }
}
