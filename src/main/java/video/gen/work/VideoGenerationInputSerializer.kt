/*
 * Maps VideoGenerationInput to a six-element structure and back. Decoding records which elements
 * appeared in a bitmask and hands that mask to the class's internal constructor, which enforces
 * required fields and fills defaults. Encoding omits uuid when it is empty and omits userAssetId
 * or customPrompt when they are null, unless the encoder asks for defaults. Those omitted values
 * decode back to the same defaults, so a round trip preserves the object. Element indexes,
 * childSerializers order and the constructor's bit values must stay aligned.
 */
package video.gen.work

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object VideoGenerationInputSerializer : GeneratedSerializer<VideoGenerationInput> {
    /**
     * The boolean marks an element optional; only uuid, userAssetId and customPrompt are optional,
     * matching the constructor parameters that have defaults.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.work.VideoGenerationInput", this, 6).apply {
            addElement("uuid", true)
            addElement("imageUrl", false)
            addElement("userAssetId", true)
            addElement("customPrompt", true)
            addElement("mode", false)
            addElement("grokUserId", false)
        }

    /**
     * Positions follow the descriptor indexes; uuid is optional yet non-nullable, because its
     * default is a string, not null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer
        )
    }

    /**
     * For example, input holding only imageUrl, mode and grokUserId yields seen = 2 | 16 | 32 =
     * 50, which passes the check, and uuid becomes an empty string while the two optionals become
     * null.
     */
    override fun deserialize(decoder: Decoder): VideoGenerationInput {
        val descriptor = this.descriptor
        val decompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var uuid: String? = null
        var imageUrl: String? = null
        var userAssetId: String? = null
        var customPrompt: String? = null
        var mode: String? = null
        var grokUserId: String? = null
        var decoding = true
        while (decoding) {
            val idx = decompositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    uuid = decompositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    imageUrl = decompositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    // An explicit null still sets bit 4, which gives the same result as an absent
                    // element.
                    userAssetId = decompositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        userAssetId
                    )
                    seen = seen or 4
                }

                3 -> {
                    customPrompt = decompositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        customPrompt
                    )
                    seen = seen or 8
                }

                4 -> {
                    mode = decompositeDecoder.decodeStringElement(descriptor, 4)
                    // 0x10 and 0x20 are bits 16 and 32, which the constructor's mask 50 requires.
                    seen = seen or 0x10
                }

                5 -> {
                    grokUserId = decompositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        decompositeDecoder.endStructure(descriptor)
        // The mask goes with the values so the constructor can tell an absent element from a
        // decoded one.
        return VideoGenerationInput(seen, uuid, imageUrl, userAssetId, customPrompt, mode, grokUserId)
    }

    override fun serialize(encoder: Encoder, value: VideoGenerationInput) {
        val serialDesc = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // An empty uuid is skipped unless defaults are requested; on read its clear bit restores
        // the same empty string.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.uuid != "") {
            compositeEncoder.encodeStringElement(serialDesc, 0, value.uuid)
        }
        compositeEncoder.encodeStringElement(serialDesc, 1, value.imageUrl)
        // A null optional is skipped unless defaults are requested, and on read its clear bit
        // restores null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.userAssetId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.userAssetId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.customPrompt != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.customPrompt)
        }
        // Required elements are always written, since decoding without them throws.
        compositeEncoder.encodeStringElement(serialDesc, 4, value.mode)
        compositeEncoder.encodeStringElement(serialDesc, 5, value.grokUserId)
        compositeEncoder.endStructure(serialDesc)
    }
}
