/*
 * Seed configuration carrying a main image and prompt under its own serial name.
 */
package app.media.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig.RabbitHole")
data class RabbitHole(
    override val mainImageWithPrompt: ImageWithPrompt,
) : SeedConfig, PromptHolder
