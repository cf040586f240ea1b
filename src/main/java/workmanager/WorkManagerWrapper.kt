/*
 * Wraps WorkManager for unique one-time work: cancelling by name, enqueueing with replacement, and
 * observing work info as a flow. The instance is fetched on first use and then reused.
 */
package workmanager

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import kotlinx.coroutines.flow.Flow

/**
 * The app's WorkManager (the video generation work): the instance is looked up on first use, after the
 * Application has initialised WorkManager.
 */
class WorkManagerWrapper(private val context: Context) {
    private val workManager: WorkManager by lazy { WorkManager.getInstance(context) }

    fun cancelUniqueWork(uniqueWorkName: String) {
        workManager.cancelUniqueWork(uniqueWorkName)
    }

    /** The caller cancels the earlier work of the name first; a request under a running name replaces it. */
    fun enqueueUniqueWork(uniqueWorkName: String, request: OneTimeWorkRequest) {
        // REPLACE cancels any pending or running work under the name and enqueues the new request
        // in its place.
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
    }

    fun getWorkInfosFlow(query: WorkQuery): Flow<List<WorkInfo>> = workManager.getWorkInfosFlow(query)
}
