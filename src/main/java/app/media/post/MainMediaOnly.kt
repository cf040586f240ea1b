/*
 * Seed configuration holding just one main image with its prompt, exposed through PromptHolder.
 */
package app.media.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig.MainMediaOnly")
data class MainMediaOnly(
    override val mainImageWithPrompt: ImageWithPrompt,
) : SeedConfig, PromptHolder
