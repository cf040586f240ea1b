/*
 * Seed configuration that points to one post by its PostId, without image.
 */
package app.media.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig.OpenPost")
data class OpenPost(val postId: PostId) : SeedConfig
