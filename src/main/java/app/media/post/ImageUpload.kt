/*
 * Seed configuration for an image picked from a local URI, with its upload source and optional
 * caldaZaMode settings, offered through PromptHolder as an ImageWithPrompt that has no prompt, ids
 * or like.
 */
package app.media.post

import grok.model.GrokMedia
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new random itemStableKey is drawn per instance, so two equal ImageUploads can carry different
 * keys.
 */
@Serializable
@SerialName("ai.x.grok.image.args.GrokImagineSeedConfig.ImageUpload")
data class ImageUpload(
    val localImageUri: String,
    val uploadSource: ImageUploadSource,
    val caldaZaMode: AnimateMode? = null,
    val forceCaldaZa: Boolean = false,
) : SeedConfig, PromptHolder {
    // Declared outside the constructor, so equals, hashCode and toString ignore it.
    override val mainImageWithPrompt: ImageWithPrompt = ImageWithPrompt(
        image = GrokMedia(
            id = null,
            url = "",
            itemStableKey = UUID.randomUUID().toString(),
            memoryCacheKey = localImageUri,
        ),
        prompt = "",
        fullPrompt = "",
        isLiked = false,
        postId = null,
        imagePostId = null,
    )
}
