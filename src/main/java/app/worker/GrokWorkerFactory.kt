/*
 * Builds WorkManager workers that need a per-user component. The worker class name is looked up in
 * a registry, the user id is read from the work's input data, and the matching user component is
 * passed into the new worker. When either step fails, the factory returns null instead of a
 * worker.
 */
package app.worker

import ai.x.grok.image.work.VideoGenerationWorker
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import grok.model.GrokUserId
import logging.Logger
import user.UserComponentHolder

class GrokWorkerFactory(
    private val userComponentProvider: UserComponentHolder,
) : WorkerFactory() {
    // Workers this factory knows how to build, keyed by worker class name.
    private val creators: Map<String, WorkerCreator> = mapOf(
        VideoGenerationWorker::class.java.name to WorkerCreator()
    )

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        Logger.d("GrokWorkerFactory") { "GrokWorkerFactory.createWorker called for: $workerClassName" }

        // Only VideoGenerationWorker is registered, so any other name returns null before the
        // input data is read.
        val creator = creators[workerClassName]
        if (creator == null) {
            Logger.d("GrokWorkerFactory") { "No creator registered for: $workerClassName, returning null" }
            return null
        }

        val userId = workerParameters.inputData.getString("user_id")
        Logger.d("GrokWorkerFactory") { "Creating worker $workerClassName for userId: $userId" }

        // A missing or empty user_id returns null and is logged as an error, and no user component
        // is fetched.
        val userComponent = if (!userId.isNullOrEmpty()) {
            userComponentProvider.getUserComponent(GrokUserId(userId))
        } else {
            Logger.e("GrokWorkerFactory", "No user id found in work params for $workerClassName")
            return null
        }

        // The worker receives WorkManager's context and parameters along with the component for
        // that user.
        return VideoGenerationWorker(
            appContext,
            workerParameters,
            userComponent
        )
    }
}
