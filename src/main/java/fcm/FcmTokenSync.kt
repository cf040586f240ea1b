/*
 * Registers a given token only if it differs from the stored one. A match just sets registered.
 * Otherwise the add_mobile_device_notification_token RPC runs on the repository's dispatcher. Only
 * on Success is the token stored and registered set, so a Failure leaves both unchanged and a
 * later sync() tries again.
 */
package fcm

import androidx.datastore.preferences.core.edit
import logging.Logger
import rpc.executeRpc
import pellevo.AddMobileDeviceNotificationTokenRequest
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.withContext

/**
 * Sync use case for registering current FCM token with backend
 */
class FcmTokenSync(
    private val repository: FcmTokenRepository,
    private val token: String
) {

    suspend fun sync() {
        // A null stored value also fails this check, so a first run always reaches the network
        // call.
        if (repository.readToken() == token) {
            Logger.d { "FCM token has been registered" }
            repository.registered = true
            return
        }

        withContext(repository.dispatcher) {
            Logger.d { "Registering FCM token" }
            val response = repository.grpcClientFactory.settingsClient().executeRpc(
                repository.authHelper,
                repository.analytics,
                "add_mobile_device_notification_token",
                {
                    it.AddMobileDeviceNotificationToken().execute(
                        AddMobileDeviceNotificationTokenRequest(
                            token,
                            AddMobileDeviceNotificationTokenRequest.DeviceType.ANDROID
                        )
                    )
                }
            )
            // The when yields a Boolean, which becomes the result of withContext.
            when (response) {
                is Failure -> {
                    Logger.d { "FCM token failed to be registered" }
                    false
                }

                is Success -> {
                    Logger.d { "FCM token registered successfully" }
                    true
                }
            }
        }.takeIf {
            it
        } ?: return

        // Storing only after Success keeps the check at the top from skipping a token the backend
        // never accepted.
        repository.dataStore.edit {
            it[FcmTokenRepository.fcmTokenKey] = token
        }
        repository.registered = true
    }
}
