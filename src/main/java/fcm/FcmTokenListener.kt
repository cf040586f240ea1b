/*
 * Handles the finished token request from the messaging library: a new token is synced with the
 * backend, and a failure is logged.
 */
package fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Receives the FCM token that FirebaseMessaging generates for the device and registers it with the backend through
 * [FcmTokenSync] in the repository's scope; a failed generation is only logged.
 */
class FcmTokenListener(private val repository: FcmTokenRepository) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Logger.d { "FCM token generated" }
            // The sync is launched in the repository's scope, so it keeps running after this
            // callback returns.
            repository.coroutineScope.launch { FcmTokenSync(repository, task.result).sync() }
        } else {
            Logger.e(null, task.exception) { "FCM token generation error" }
        }
    }
}
