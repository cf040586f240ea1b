/*
 * Describes one step of an image or other media generation, with coverage, final and moderation
 * flags, and an optional link to the previous step.
 */
package chat

import grok.model.GrokMedia

data class ImageGenerationData (
    val media: GrokMedia?,
    val requestId: String,
    val imageUrl: String,
    val coverage: Float,
    val isFinal: Boolean,
    val isModerated: Boolean = false,
    val renderStyle: DisplayMode = DisplayMode.SWEEP_FROM_TOP,
    val previousImageGenerationData: ImageGenerationData? = null,
    val type: MediaType = MediaType.IMAGE,
)
