/*
 * Dagger factory that resolves the config repository on each get() call and returns a new
 * PinnedChatsFlag, so each instance has its own cache.
 */
package app.conversation.media

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class PinnedChatsFlagProvider(
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : Factory<PinnedChatsFlag> {

    override fun get(): PinnedChatsFlag {
        val repo =  featureConfigRepository.get()
        return PinnedChatsFlag(repo)
    }

    companion object {
    }
}
