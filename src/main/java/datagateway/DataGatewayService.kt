/*
 * Ties feature config reads to the signed-in account. On construction it watches the session's
 * account flow, turns each non-null account into a DataGatewayUser and skips repeats. Each new
 * user goes through UserDataCollector to updateUser, which records the user id and fetches that
 * user's config while holding a mutex. Reads take the same mutex to get the current user id, so
 * they wait while an update and its network fetch are running. They then look the value up in the
 * config store, or return the default when no user has been set.
 */
package datagateway

import app.account.AccountSessionStore
import app.datagateway.DataGatewayUser
import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.ConfigMap
import app.analytics.IntFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class DataGatewayService(
    private val configStore: DataGatewayConfigStoreImpl,
    private val networkClient: DataGatewayNetworkClient,
    session: AccountSessionStore,
    private val scope: CoroutineScope,
) {
    /**
     * Guards userId and stays held for the whole fetch in updateUser.
     */
    private val userMutex = Mutex()

    /** The config store whose overrides GrokActivity sets. */
    val holder: DataGatewayConfigStoreImpl get() = configStore
    private var userId: String? = null

    init {
        Logger.d(TAG) { "DataGatewayServiceImpl init" }
        val collector = UserDataCollector(this)
        // Null accounts are dropped, so signing out leaves the previous userId in place. An
        // account change that maps to an equal DataGatewayUser triggers no new fetch.
        session.accountFlow
            .filterNotNull()
            .map { account -> account.toDataGatewayUser() }
            .distinctUntilChanged()
            .onEach { user -> collector.collect(user) }
            .launchIn(scope)
    }

    suspend fun updateUser(user: DataGatewayUser) {
        Logger.d(TAG) { "Update user starts. User: $user" }
        userMutex.withLock {
            // The id is switched before the fetch and the fetch's Result is ignored, so a failed
            // fetch still leaves this user current.
            userId = user.userId
            networkClient.fetchFeatureConfig(user)
        }
        Logger.d(TAG) { "Update user ends. User: $user" }
    }

    /**
     * Returns false when no user has been set yet.
     */
    suspend fun isEnabled(flag: BooleanFlag): Boolean =
        currentUserId()?.let { userId -> configStore.getBoolean(userId, flag.key) } ?: false

    suspend fun getConfigMap(key: ConfigKey): ConfigMap =
        currentUserId()?.let { userId -> configStore.getMap(userId, key.name) } ?: ConfigMap()

    suspend fun getIntValue(flag: IntFlag, default: Int): Int =
        currentUserId()?.let { userId -> configStore.getInt(userId, flag.name, default) } ?: default

    suspend fun getStringValue(flag: IntFlag, default: String): String =
        currentUserId()?.let { userId -> configStore.getString(userId, flag.name, default) } ?: default

    /** The user whose config is read; waits while an update (and its fetch) is running. */
    private suspend fun currentUserId(): String? = userMutex.withLock { userId }

    companion object {
        private const val TAG = "DataGatewayServiceImpl"
    }
}
