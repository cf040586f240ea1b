/*
 * Each accessor waits for initialization, then maps its enum to a lowercased key and calls the
 * SDK's static method. The SDK starts from the constructor, because async with the default start
 * begins at once.
 */
package app.analytics

import android.app.Application
import com.statsig.androidsdk.DynamicConfig
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Gates, dynamic configs and parameters from Statsig. [initialization] completes once the SDK has
 * started; every read waits for it.
 */
class StatsigManager(application: Application, scope: CoroutineScope) {
    /**
     * If initialize throws, this Deferred fails and every await below rethrows that error.
     */
    val initialization: Deferred<Unit> = scope.async {
        // The key is a placeholder (a client key must start with "client-"): the SDK starts offline with its defaults.
        Statsig.initialize(application, "client-<statsig-client-key>", StatsigUser(null), StatsigOptions(initializeOffline = true))
        Unit
    }

    suspend fun checkGate(gate: BooleanFlag): Boolean {
        initialization.await()
        return Statsig.checkGate(gate.key)
    }

    suspend fun getConfig(config: ConfigKey): DynamicConfig {
        initialization.await()
        return Statsig.getConfig(config.key)
    }

    suspend fun getIntParameter(defaultValue: Int, key: IntFlag, param: ClientHandle): Int {
        initialization.await()
        // Parameter stores read numbers as doubles: the Int default is widened, and a stored 2.7
        // comes back as 2.
        return Statsig.getParameterStore(param.key).getDouble(key.key, defaultValue.toDouble()).toInt()
    }

    suspend fun getStringParameter(key: IntFlag, param: ClientHandle, defaultValue: String): String? {
        initialization.await()
        return Statsig.getParameterStore(param.key).getString(key.key, defaultValue)
    }

    /**
     * Waiting first keeps updateUser from running before initialize.
     */
    suspend fun updateUser(user: StatsigUser) {
        initialization.await()
        Statsig.updateUser(user)
    }
}
