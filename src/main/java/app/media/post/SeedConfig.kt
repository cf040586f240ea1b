package app.media.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an image feed starts from. Each kind is stored under its own serial name, so a restored
 * navigation stack reopens the same feed.
 */
@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig")
sealed interface SeedConfig

/** The main feed, with no image or post to start from. */
@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig.MainFeed")
data object MainFeedSource : SeedConfig
