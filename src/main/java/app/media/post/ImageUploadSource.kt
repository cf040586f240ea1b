/*
 * A closed, serializable set of upload origins. Because the interface is sealed, a stored value
 * decodes back to the right case by its fixed serial name.
 */
package app.media.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the user picked an uploaded image from. */
@Serializable
@SerialName("ai.x.grok.image.args.ImageUploadSource")
sealed interface ImageUploadSource

/**
 * Each case is a singleton with no fields, so only its serial name is stored.
 */
@Serializable
@SerialName("ai.x.grok.image.args.ImageUploadSource.CreateButton")
data object CreateButtonSource : ImageUploadSource

@Serializable
@SerialName("ai.x.grok.image.args.ImageUploadSource.DeepLink")
data object DeepLinkSource : ImageUploadSource

@Serializable
@SerialName("ai.x.grok.image.args.ImageUploadSource.InFeedGallery")
data object InFeedGallerySource : ImageUploadSource

@Serializable
@SerialName("ai.x.grok.image.args.ImageUploadSource.Template")
data object TemplateSource : ImageUploadSource
