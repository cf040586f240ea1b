/*
 * Turns the system's download-complete broadcast into a cold flow of download ids.
 */
package download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The ids of the system DownloadManager's downloads as they complete (ACTION_DOWNLOAD_COMPLETE),
 * while collected.
 */
class DownloadConfig(private val context: Context) {
    /**
     * Each collector registers its own receiver, and awaitClose unregisters it when that
     * collection ends or is cancelled.
     */
    val downloadIds: Flow<Long> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast that carries no id gives -1. trySend drops the id if the flow's
                // buffer is full.
                trySend(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
            }
        }
        // The receiver is exported because the broadcast comes from the system's download service,
        // outside this app.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
