/*
 * Wraps a MediaPostFeedSource built from the factory's gateway and storage providers, and
 * republishes its paging state as a single preset FeedGroup. feedState maps each snapshot through
 * toPresetFeedGroup and shares the result in the combined scope and context.
 */
package app.flow2

import media.MediaServiceProvider
import app.grok.chat.MediaPostFeedSource
import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import image.api.model.ImagineMediaPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import mapping.FeedItemMapper
import paging.State as FeedSnapshot
import kotlin.coroutines.CoroutineContext

class PresetFeedRepository(config: MediaServiceProvider, scope: CoroutineScope, context: CoroutineContext) {
    val feedSource: MediaPostFeedSource
    val feedState: StateFlow<FeedGroup>

    init {
        val factory = config.factory
        feedSource = MediaPostFeedSource(factory.gatewayProvider.get(), 20, factory.storageProvider.get())
        val state = feedSource.state
        // distinctUntilChanged drops a group equal to the previous one. Sharing starts on the
        // first subscriber, and the initial value is mapped from state.value so feedState has
        // content right away.
        feedState = state.map { toPresetFeedGroup(it) }
            .distinctUntilChanged()
            .stateIn(scope + context, SharingStarted.Lazily, toPresetFeedGroup(state.value))
    }

    /** 将数据源快照转换为预设 feed 分组 */
    fun toPresetFeedGroup(snapshot: FeedSnapshot): FeedGroup {
        // Each item is cast to ImagineMediaPost, so any other item type throws ClassCastException.
        // The two middle arguments are null, and the entry's cursor is kept.
        val items = snapshot.items.map { entry ->
            FeedItemMapper.toFeedItem(entry.item as ImagineMediaPost, null, null, entry.cursor)
        }
        return FeedGroup(FeedGroupId("PRESET_FEED_GROUP"), null, items)
    }
}
