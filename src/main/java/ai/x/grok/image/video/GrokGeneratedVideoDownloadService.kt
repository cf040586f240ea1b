package ai.x.grok.image.video

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that downloads generated videos. Only the class so far: its queue and download (app/video/download's
 * DownloadQueueWorker and GrokGeneratedVideoDownloadServiceFactory) come in with that folder; not in the manifest until then.
 */
class GrokGeneratedVideoDownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
