package app.feed

/** A video generation of [prompt] has started (the media library's events, from VideoGenerationRepository.statusFlow). */
data class ImmediateTimelineReactionSerializer(val prompt: String) : FeedEvent
