package referrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/** Reads the Google Play install referrer once and gives its query parameters, or null when there is none. */
class InstallReferrerExtractor(private val context: Context) {
    suspend fun extract(): Map<String, String>? {
        val client = InstallReferrerClient.newBuilder(context).build()
        val referrer = try {
            suspendCancellableCoroutine<String?> { continuation ->
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (!continuation.isActive) return
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            val value = client.installReferrer.installReferrer
                            Logger.i("InstallReferrerExtractor", "Received install referrer: $value")
                            continuation.resume(value)
                        } else {
                            Logger.e("InstallReferrerExtractor", "InstallReferrerClient setup failed: $responseCode")
                            continuation.resume(null)
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
            }
        } finally {
            client.endConnection()
        }
        return referrer?.let { parseQueryParams(it) }
    }

    // Same parsing as SharedHelpers.parseQueryParams (app/animation, not yet in the build): a name without a value
    // maps to "", a repeated name keeps its first value.
    private fun parseQueryParams(str: String): Map<String, String> {
        val parsed = Uri.parse("?$str")
        return parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it) ?: "" }
    }
}
