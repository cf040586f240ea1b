/*
 * Holds what token registration needs. A DataStore named "fcm" keeps, under fcmTokenKey, the last
 * token the backend accepted. The registered flag records, for this process only, that the current
 * token is confirmed. FcmTokenSync reads and writes both, and uses the client, auth, analytics and
 * dispatcher.
 */
package fcm

import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class FcmTokenRepository(
    userPreferencesDataStoreFactory: UserPreferencesDataStoreFactory,
    internal val authHelper: AnonCredentialsGenerator,
    internal val grpcClientFactory: ClientRegistry,
    internal val analytics: Analytics,
    internal val coroutineScope: CoroutineScope,
    internal val dispatcher: CoroutineDispatcher
) {

    internal val dataStore = userPreferencesDataStoreFactory.create("fcm")

    // Set once the current token is known to be registered with the backend
    internal var registered: Boolean = false

    /**
     * Reads only the first emission, and returns null when nothing is emitted or the key was never
     * written.
     */
    suspend fun readToken(): String? = dataStore.data.firstOrNull()?.get(fcmTokenKey)

    companion object {
        val fcmTokenKey = stringPreferencesKey("token")
    }
}
