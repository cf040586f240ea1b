package app.conversation.media

import app.analytics.FeatureConfigRepositoryImpl

/**
 * Builds a new PinnedChatsFlag on each get(), so each instance keeps its own cache.
 */
class PinnedChatsFlagProvider(
    val featureConfigRepository: of.a_2<FeatureConfigRepositoryImpl>
) : ne.c_2<PinnedChatsFlag> {

    override fun get(): PinnedChatsFlag {
        val repo =  featureConfigRepository.get()
        return PinnedChatsFlag(repo)
    }

    companion object {
    }
}
