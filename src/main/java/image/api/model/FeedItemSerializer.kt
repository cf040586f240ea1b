/*
 * Converts a FeedItem to and from a structured form with 17 named elements for
 * kotlinx.serialization. The descriptor fixes each element's index and name and marks it optional
 * or required, and childSerializers lists one serializer per index, so the element order in both
 * and the when-cases in deserialize and serialize must all agree. Deserializing walks the elements
 * in whatever order the decoder yields them, records each in a bit mask, and requires prompt and
 * jobId. It then builds FeedItem from elements 0 to 10. Serializing writes the two required
 * elements always and omits the others when they match what decoding would rebuild, unless the
 * format asks for defaults.
 */
package image.api.model

import app.media.post.ImageWithPrompt
import app.media.post.ImageWithPromptSerializer
import app.media.post.PostId
import app.media.post.PostIdSerializer
import grok.model.GrokMedia
import grok.model.GrokMediaSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FeedItemSerializer : GeneratedSerializer<FeedItem> {
    /**
     * The third argument is the element count and must equal the number of addElement calls below,
     * since index checks and the 17 entries of childSerializers depend on it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.image.api.model.FeedItem",
        this,
        17
    ).apply {
        // The second argument marks the element optional; only prompt (index 3) and jobId (index
        // 5) pass false, which is why deserialize requires mask 0x8 or 0x20 = 0x28.
        addElement("image", true)
        addElement("previousImage", true)
        addElement("progress", true)
        addElement("prompt", false)
        addElement("fullPrompt", true)
        addElement("jobId", false)
        addElement("isLiked", true)
        addElement("postId", true)
        addElement("imagePostId", true)
        addElement("videoGenerations", true)
        addElement("isModerated", true)
        addElement("stableKey", true)
        addElement("imageWithPrompt", true)
        addElement("videoGenerationState", true)
        addElement("latestSuccessfulVideo", true)
        addElement("hasPlayableVideo", true)
        addElement("hasCaldaZa", true)
    }

    /**
     * Entry i must be the serializer for element i. Entries 5, 7 and 8 serialize wrapper types
     * (InlineStringId, PostId) while FeedItem holds plain strings, so both directions wrap and
     * unwrap around them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GrokMediaSerializer.nullable,
            GrokMediaSerializer.nullable,
            Float.serializer(),
            String.serializer(),
            String.serializer(),
            JobIdSerializer,
            Boolean.serializer(),
            PostIdSerializer.nullable,
            PostIdSerializer.nullable,
            VideoGenerationsSerializer,
            Boolean.serializer(),
            String.serializer(),
            ImageWithPromptSerializer.nullable,
            VideoStateSerializerHolder.serializer().nullable,
            SuccessVideoStateSerializer.nullable,
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Reads elements until the decoder signals the end. Each case stores its value and sets one
     * bit, bit i for element i (for example, element 9 sets 0x200). The mask is then used for the
     * required check and the fullPrompt fallback.
     */
    override fun deserialize(decoder: Decoder): FeedItem {
        val desc = descriptor
        val struct = decoder.beginStructure(desc)

        // bit mask of the elements present in the input
        var seen = 0
        // Locals start at null, false or 0f and stay so for absent elements; the constructor call
        // below substitutes defaults where that matters (fullPrompt, videoGenerations).
        var image: GrokMedia? = null
        var previousImage: GrokMedia? = null
        var progress = 0f
        var prompt: String? = null
        var fullPrompt: String? = null
        var jobId: String? = null
        var isLiked = false
        var postId: String? = null
        var imagePostId: String? = null
        var videoGenerations: VideoGenerations? = null
        var isModerated = false
        var stableKey: String? = null
        var imageWithPrompt: ImageWithPrompt? = null
        var videoGenerationState: VideoGenerationItem? = null
        var latestSuccessfulVideo: SuccessVideoState? = null
        var hasPlayableVideo = false
        var hasCaldaZa = false

        while (true) {
            // decodeElementIndex returns -1 when the structure is exhausted. Indices may arrive in
            // any order, and a repeated index overwrites the earlier value, which is passed in as
            // the previous value.
            when (val index = struct.decodeElementIndex(desc)) {
                -1 -> break
                0 -> {
                    // The last argument is the value decoded so far for this element, offered to
                    // the decoder as the old value.
                    image = struct.decodeNullableSerializableElement(desc, 0, GrokMediaSerializer, image)
                    seen = seen or 0x1
                }
                1 -> {
                    previousImage = struct.decodeNullableSerializableElement(desc, 1, GrokMediaSerializer, previousImage)
                    seen = seen or 0x2
                }
                2 -> {
                    progress = struct.decodeFloatElement(desc, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    prompt = struct.decodeStringElement(desc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    fullPrompt = struct.decodeStringElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // The stored string is rewrapped as InlineStringId to pass as the old value,
                    // and the decoded wrapper is unwrapped back to its string.
                    jobId = struct.decodeSerializableElement(desc, 5, JobIdSerializer, jobId?.let(::InlineStringId))?.value
                    seen = seen or 0x20
                }
                6 -> {
                    isLiked = struct.decodeBooleanElement(desc, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // Same wrap-and-unwrap for PostId; an explicit null in the input leaves postId
                    // null.
                    postId = struct.decodeNullableSerializableElement(desc, 7, PostIdSerializer, postId?.let(::PostId))?.value
                    seen = seen or 0x80
                }
                8 -> {
                    imagePostId = struct.decodeNullableSerializableElement(desc, 8, PostIdSerializer, imagePostId?.let(::PostId))?.value
                    seen = seen or 0x100
                }
                9 -> {
                    // Stays null when absent and becomes VideoGenerations.EMPTY at construction,
                    // mirroring serialize, which omits EMPTY.
                    videoGenerations = struct.decodeSerializableElement(desc, 9, VideoGenerationsSerializer, videoGenerations)
                    seen = seen or 0x200
                }
                10 -> {
                    isModerated = struct.decodeBooleanElement(desc, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    stableKey = struct.decodeStringElement(desc, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    imageWithPrompt = struct.decodeNullableSerializableElement(desc, 12, ImageWithPromptSerializer, imageWithPrompt)
                    seen = seen or 0x1000
                }
                13 -> {
                    videoGenerationState = struct.decodeNullableSerializableElement(desc, 13, VideoStateSerializerHolder.serializer(), videoGenerationState)
                    seen = seen or 0x2000
                }
                14 -> {
                    latestSuccessfulVideo = struct.decodeNullableSerializableElement(desc, 14, SuccessVideoStateSerializer, latestSuccessfulVideo)
                    seen = seen or 0x4000
                }
                15 -> {
                    hasPlayableVideo = struct.decodeBooleanElement(desc, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    hasCaldaZa = struct.decodeBooleanElement(desc, 16)
                    seen = seen or 0x10000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop so the decoder can finish consuming it before the
        // object is built.
        struct.endStructure(desc)
        // the mask lets FeedItem fill in defaults for absent optional elements
        // Only prompt and jobId are required; absent optional elements take the constructor
        // defaults, and the derived elements 11 to 16 are computed again by FeedItem.
        if (seen and 0x28 != 0x28) throwMissingFieldException(seen, 0x28, desc)
        // The required check guarantees bits 0x8 and 0x20, so prompt and jobId were decoded.
        // Example: input with only prompt "a" and jobId gives seen = 0x28; bit 0x10 is clear, so
        // fullPrompt becomes "a".
        return FeedItem(
            image = image,
            previousImage = previousImage,
            progress = progress,
            prompt = prompt!!,
            fullPrompt = if (seen and 0x10 != 0) fullPrompt!! else prompt,
            jobId = jobId!!,
            isLiked = isLiked,
            postId = postId,
            imagePostId = imagePostId,
            videoGenerations = videoGenerations ?: VideoGenerations.EMPTY,
            isModerated = isModerated,
        )
    }

    /**
     * Each optional element is written when shouldEncodeElementDefault allows it or when the value
     * differs from the one decoding would reconstruct. Omitting an element therefore loses nothing
     * on a round trip through deserialize.
     */
    override fun serialize(encoder: Encoder, value: FeedItem) {
        val desc = descriptor
        val struct = encoder.beginStructure(desc)

        if (struct.shouldEncodeElementDefault(desc, 0) || value.image != null)
            struct.encodeNullableSerializableElement(desc, 0, GrokMediaSerializer, value.image)

        if (struct.shouldEncodeElementDefault(desc, 1) || value.previousImage != null)
            struct.encodeNullableSerializableElement(desc, 1, GrokMediaSerializer, value.previousImage)

        // compareTo, not ==, decides this. -0f compares unequal to 0f and NaN compares equal to
        // itself, so -0f is written while 0f is skipped.
        if (struct.shouldEncodeElementDefault(desc, 2) || value.progress.compareTo(0f) != 0)
            struct.encodeFloatElement(desc, 2, value.progress)

        // prompt is always encoded (required field)
        struct.encodeStringElement(desc, 3, value.prompt)

        // When fullPrompt equals prompt it is omitted, and deserialize restores it from prompt.
        if (struct.shouldEncodeElementDefault(desc, 4) || value.fullPrompt != value.prompt)
            struct.encodeStringElement(desc, 4, value.fullPrompt)

        // jobId is required, so it is always written, wrapped in InlineStringId to suit
        // JobIdSerializer.
        struct.encodeSerializableElement(desc, 5, JobIdSerializer, InlineStringId(value.jobId))

        if (struct.shouldEncodeElementDefault(desc, 6) || value.isLiked)
            struct.encodeBooleanElement(desc, 6, value.isLiked)

        if (struct.shouldEncodeElementDefault(desc, 7) || value.postId != null)
            // The stored string is wrapped as PostId for the serializer; null stays null.
            struct.encodeNullableSerializableElement(desc, 7, PostIdSerializer, value.postId?.let(::PostId))

        if (struct.shouldEncodeElementDefault(desc, 8) || value.imagePostId != null)
            struct.encodeNullableSerializableElement(desc, 8, PostIdSerializer, value.imagePostId?.let(::PostId))

        if (struct.shouldEncodeElementDefault(desc, 9) || value.videoGenerations != VideoGenerations.EMPTY)
            struct.encodeSerializableElement(desc, 9, VideoGenerationsSerializer, value.videoGenerations)

        if (struct.shouldEncodeElementDefault(desc, 10) || value.isModerated)
            struct.encodeBooleanElement(desc, 10, value.isModerated)

        // stableKey: only encode if different from derived value
        if (struct.shouldEncodeElementDefault(desc, 11))
            // In defaults mode localJobId is written as element 11 without comparison.
            struct.encodeStringElement(desc, 11, value.localJobId)
        else {
            // The reference key is the image's itemStableKey, or "pending_" plus jobId when there
            // is no image. For example, jobId "j1" with no image gives "pending_j1", and
            // localJobId is written only if it differs.
            val derivedKey = value.image?.itemStableKey ?: ("pending_" + value.jobId)
            if (value.localJobId != derivedKey) struct.encodeStringElement(desc, 11, value.localJobId)
        }

        // imageWithPrompt: only encode if different from derived value
        if (struct.shouldEncodeElementDefault(desc, 12))
            struct.encodeNullableSerializableElement(desc, 12, ImageWithPromptSerializer, value.localImage)
        else {
            // The reference value is rebuilt from image, prompt, fullPrompt, isLiked and the
            // PostId-wrapped ids, or null without an image. The element is written when localImage
            // is not equal to it.
            val derivedIWP = if (value.image != null) ImageWithPrompt(value.image, value.prompt, value.fullPrompt, value.isLiked, value.postId?.let(::PostId), value.imagePostId?.let(::PostId)) else null
            if (value.localImage != derivedIWP)
                struct.encodeNullableSerializableElement(desc, 12, ImageWithPromptSerializer, value.localImage)
        }

        // videoGenerationState: only encode if different from derived
        if (struct.shouldEncodeElementDefault(desc, 13) || value.firstVideoGeneration != value.videoGenerations.getPrimaryGeneration())
            // firstVideoGeneration is written only when it is not equal to
            // videoGenerations.getPrimaryGeneration() or defaults are requested.
            struct.encodeNullableSerializableElement(desc, 13, VideoStateSerializerHolder.serializer(), value.firstVideoGeneration)

        // latestSuccessfulVideo: only encode if different from derived
        if (struct.shouldEncodeElementDefault(desc, 14) || value.lastVideoGeneration != value.videoGenerations.getFirstErrorGeneration())
            // lastVideoGeneration is compared against videoGenerations.getFirstErrorGeneration().
            struct.encodeNullableSerializableElement(desc, 14, SuccessVideoStateSerializer, value.lastVideoGeneration)

        // hasPlayableVideo: only encode if different from derived
        if (struct.shouldEncodeElementDefault(desc, 15) || value.hasFirstVideo != (value.videoGenerations.getFirstErrorGeneration() != null))
            // The reference flag is whether getFirstErrorGeneration() returns non-null. For
            // example, hasFirstVideo true with a null result gives true != false, so the flag is
            // written.
            struct.encodeBooleanElement(desc, 15, value.hasFirstVideo)

        // hasCaldaZa: only encode if different from derived
        if (struct.shouldEncodeElementDefault(desc, 16) || value.hasLastVideo != (value.videoGenerations.getPrimaryGeneration() != null))
            // The reference flag here is whether getPrimaryGeneration() returns non-null; the flag
            // is written when hasLastVideo differs.
            struct.encodeBooleanElement(desc, 16, value.hasLastVideo)

        // Must follow every element write so the encoder can close the structure.
        struct.endStructure(desc)
    }
}
