/*
 * Reads the ANDROID_ENABLE_GROK_TASKS gate from the feature config repository and keeps the answer
 * in memory for each instance.
 */
package grok.tasks

import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GrokTasksFlag(featureConfigRepository: FeatureConfigRepositoryImpl) {
    private val featureConfigRepository: FeatureConfigRepositoryImpl = featureConfigRepository
    private val mutex: Mutex = Mutex()
    private var cachedEnabled: Boolean? = null

    // The gate is looked up once and then served from the cache.
    suspend fun isEnabled(): Boolean {
        // The mutex makes concurrent first callers wait, so checkGate runs once. If it throws,
        // nothing is cached and the next call asks again.
        return mutex.withLock {
            val cached = cachedEnabled
            if (cached != null) {
                return@withLock cached
            }
            val enabled: Boolean = featureConfigRepository.checkGate(BooleanFlag.ANDROID_ENABLE_GROK_TASKS)
            cachedEnabled = enabled
            enabled
        }
    }
}
