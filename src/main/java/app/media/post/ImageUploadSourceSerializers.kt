// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.post

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Sealed serializer for ImageUploadSource over its object subtypes
object ImageUploadSourceSerializers {
    /**
     * Builds a polymorphic serializer for ImageUploadSource by pairing each subclass in the first
     * array with the serializer at the same index in the second. The two arrays must stay the same
     * length and order, and a subtype left out of them can't be encoded. Each subtype is an
     * object, so ObjectSerializer writes only its serial name and decodes back to the same single
     * instance.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ImageUploadSource> = SealedClassSerializer(
        "ai.x.grok.image.args.ImageUploadSource",
        ImageUploadSource::class,
        arrayOf<KClass<out ImageUploadSource>>(
            CreateButtonSource::class,
            DeepLinkSource::class,
            InFeedGallerySource::class,
            TemplateSource::class,
        ),
        arrayOf<KSerializer<out ImageUploadSource>>(
            ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.CreateButton", CreateButtonSource, emptyArray()),
            ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.DeepLink", DeepLinkSource, emptyArray()),
            ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.InFeedGallery", InFeedGallerySource, emptyArray()),
            ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.Template", TemplateSource, emptyArray()),
        ),
    )
}
