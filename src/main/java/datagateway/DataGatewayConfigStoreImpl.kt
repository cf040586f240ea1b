/*
 * Answers typed config lookups for a user. A lookup first checks the in-memory override map.
 * Otherwise it reads that user's stored config string, which loadConfig parses once into a
 * per-user cache under a mutex. set writes a new string through the data store and drops the
 * cached parse, so the next lookup parses the new string.
 */
package datagateway

import app.analytics.ConfigMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class DataGatewayConfigStoreImpl(private val dataStore: DataGatewayDataStoreImpl) {
    /**
     * Holds parsed configs keyed by user id. Only loadConfig fills it, and set removes entries.
     */
    private val cache = mutableMapOf<String /* userId */, ConfigMap>()
    /**
     * Empty unless overridden (GrokActivity's baseline profile run sets [state]), so lookups normally fall
     * through to loadConfig.
     */
    private var cachedConfig: ConfigMap = ConfigMap()

    var state: ConfigMap
        get() = cachedConfig
        set(value) {
            cachedConfig = value
        }
    private val mutex = Mutex()

    /**
     * A key that is absent from the override, or present with a non-Boolean value, falls through
     * to the user's stored config.
     */
    suspend fun getBoolean(userId: String, key: String): Boolean {
        val value = cachedConfig.values[key]
        return if (value is Boolean) value
        else {
            val config = loadConfig(userId)
            config.getBoolean(key)
        }
    }

    /**
     * The found map is wrapped in a new ConfigMap. A key missing from both sources yields an empty
     * ConfigMap.
     */
    suspend fun getMap(userId: String, key: String): ConfigMap {
        val value = cachedConfig.getMap(key, null)
        return if (value != null) ConfigMap(value)
        else {
            val config = loadConfig(userId)
            ConfigMap(config.getMap(key, emptyMap()) ?: emptyMap())
        }
    }

    /**
     * A Number in the override is truncated by toInt, so 2.9 becomes 2. Any other value falls
     * through to the stored config and defaultValue.
     */
    suspend fun getInt(userId: String, key: String, defaultValue: Int): Int {
        val value = cachedConfig.values[key]
        return if (value is Number) value.toInt()
        else {
            val config = loadConfig(userId)
            config.getInt(key, defaultValue)
        }
    }

    suspend fun getString(userId: String, key: String, defaultValue: String): String {
        val value = cachedConfig.values[key]
        return if (value is String) value
        else {
            val config = loadConfig(userId)
            config.getString(key, defaultValue) ?: defaultValue
        }
    }

    // Checked again under the lock so each user's stored config is read and parsed only once.
    private suspend fun loadConfig(userId: String): ConfigMap =
        cache[userId] ?: mutex.withLock {
            cache[userId] ?: run {
                val config = dataStore.getConfig(userId)
                if (config != null) {
                    val result = ConfigMap.parse(config)
                    cache[userId] = result
                    result
                } else {
                    Logger.e("DataGatewayConfigStoreImpl") { "getStoredConfig is called but no stored config found for userId: $userId, returning empty config" }
                    ConfigMap()
                }
            }
        }

    /**
     * A null config deletes the stored value. The cache entry is removed only after the save
     * completes.
     */
    suspend fun set(userId: String, config: String?) {
        dataStore.saveConfig(userId, config)
        cache.remove(userId)
    }

    companion object
}
