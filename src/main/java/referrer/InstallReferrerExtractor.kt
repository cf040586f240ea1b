/*
 * A contract for reading the install referrer's parameters once, plus a helper that turns the
 * callback-based InstallReferrerClient into a suspending call. fetchInstallReferrer starts a
 * connection and suspends until setup finishes or the service drops. It resumes with the referrer
 * string or null, and it ends the connection in every case.
 */
package referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/** The Google Play install referrer's query parameters, taken once (app/grok/bridge/ConsumptionCache). */
interface InstallReferrerExtractor {
    /**
     * Paired with isConsumed so callers can tell whether the referrer has already been taken.
     */
    suspend fun extract(): Map<String, String>?

    suspend fun isConsumed(): Boolean

    companion object {
        /** Connects [client], reads its install referrer (null when the service fails) and closes it. */
        suspend fun fetchInstallReferrer(client: InstallReferrerClient): String? =
            try {
                suspendCancellableCoroutine { continuation ->
                    client.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            // A cancelled or already resumed continuation must not be resumed
                            // again, so late callbacks are dropped here.
                            if (!continuation.isActive) return
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                // The referrer details are read only after an OK setup, when the
                                // connection is ready.
                                val value = client.installReferrer.installReferrer
                                Logger.i("InstallReferrerExtractor", "Received install referrer: $value")
                                continuation.resume(value)
                            } else {
                                Logger.e("InstallReferrerExtractor", "InstallReferrerClient setup failed: $responseCode")
                                continuation.resume(null)
                            }
                        }

                        override fun onInstallReferrerServiceDisconnected() {
                            // A disconnect before setup finishes resumes with null instead of
                            // leaving the caller suspended.
                            if (continuation.isActive) continuation.resume(null)
                        }
                    })
                }
            } finally {
                // finally runs on success, failure and cancellation alike, so the client is always
                // disconnected.
                client.endConnection()
            }
    }
}
