package app.conversation.media

import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Caches the pinned-chats gate after the first successful read; a failed read stores nothing, so
 * the next call retries.
 */
class PinnedChatsFlag(val configRepository: FeatureConfigRepositoryImpl) {
    var cachedFlag: Boolean? = null
    val scope = Mutex()

    // The flag is fetched once and cached; the mutex keeps concurrent callers from fetching it twice.
    suspend fun fetchFlag(): Boolean {
        val mutex = scope
        mutex.lock()
        try {
            // Checked under the lock, so a caller that waited for another's fetch reuses its
            // result.
            if (cachedFlag != null) {
                return cachedFlag!!
            }
            val flag = configRepository.checkGate(BooleanFlag.ANDROID_PINNED_CHATS_ENABLED) as Boolean
            cachedFlag = flag
            return flag
        } finally {
            // Runs on return and on a thrown check, so a failing fetch never leaves the mutex
            // held.
            mutex.unlock(null)
        }
    }
}
