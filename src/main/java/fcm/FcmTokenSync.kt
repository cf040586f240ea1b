package fcm

import androidx.datastore.preferences.core.edit
import app.logging.LogLevel
import app.logging.Logger2
import app.network.withRetries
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
        // A stored token equal to the current one means the backend already has it, so no network
        // call is made and only the in-memory flag is set.
        if (repository.readToken() == token) {
            Logger2.sinks.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.log(null, "FCM token has been registered", null) }
            repository.registered = true
            return
        }

        // The backend call and its logging run on the repository dispatcher; the block yields true
        // only for a Success response.
        withContext(repository.dispatcher) {
            Logger2.sinks.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.log(null, "Registering FCM token", null) }
            // withRetries wraps the call with the auth helper and analytics, and its result is a
            // Failure or Success rather than a thrown error.
            val response = repository.grpcClientFactory.settingsClient().withRetries(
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
            when (response) {
                is Failure -> {
                    Logger2.sinks.values
                        .filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.log(null, "FCM token failed to be registered", null) }
                    false
                }

                is Success -> {
                    Logger2.sinks.values
                        .filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.log(null, "FCM token registered successfully", null) }
                    true
                }
            }
        }.takeIf {
            it
        } ?: return

        // The token is persisted only after a successful registration, so a later sync with the
        // same token skips the call.
        repository.dataStore.edit {
            it[FcmTokenRepository.fcmTokenKey] = token
        }
        repository.registered = true
    }
}
