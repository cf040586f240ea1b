package datagateway

import app.account.AccountSessionStore
import app.datagateway.DataGatewayUser
import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.ConfigMap
import app.analytics.IntFlag
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

class DataGatewayService(
    private val configStore: DataGatewayConfigStore,
    private val networkClient: DataGatewayNetworkClient,
    session: AccountSessionStore,
    private val scope: CoroutineScope,
) {
    private val userStateFlow = r_2()

    /**
     * These fields are set before the account flow starts, so they exist before any user update
     * reaches them.
     */
    init {
        userStateFlow.z0 = this
        userStateFlow.x = Mutex()
        userStateFlow.Y = MutableStateFlow(false)
        debug(TAG) { "DataGatewayServiceImpl init" }
        val collector = UserDataCollector(this)
        // Null accounts are skipped and a user equal to the last one is not sent again, so
        // repeated account emissions cause no duplicate updates.
        session.accountFlow
            .filterNotNull()
            .map { account -> account.toDataGatewayUser() }
            .distinctUntilChanged()
            .onEach { user -> collector.collect(user) }
            .launchIn(scope)
    }

    suspend fun updateUser(user: DataGatewayUser) {
        debug(TAG) { "Update user starts. User: $user" }
        userStateFlow.x(user)
        debug(TAG) { "Update user ends. User: $user" }
    }

    /**
     * Without a current user id, this falls back to false without reading the store.
     */
    suspend fun isEnabled(flag: BooleanFlag): Boolean =
        userStateFlow.d()?.let { userId -> configStore.getBoolean(userId, flag.key) } ?: false

    /**
     * Without a current user id, an empty map is returned.
     */
    suspend fun getConfigMap(key: ConfigKey): ConfigMap =
        userStateFlow.d()?.let { userId -> configStore.getConfigMap(userId, key.name) } ?: ConfigMap(emptyList())

    /**
     * Without a current user id, the caller's default is returned and the store is not read.
     */
    suspend fun getIntValue(flag: IntFlag, default: Int): Int =
        userStateFlow.d()?.let { userId -> configStore.getInt(userId, flag.name, default) } ?: default

    suspend fun getStringValue(flag: IntFlag, default: String): String =
        userStateFlow.d()?.let { userId -> configStore.getString(userId, flag.name, default) } ?: default

    companion object {
        private const val TAG = "DataGatewayServiceImpl"
    }
}
