/*
 * Reads and writes GrokMedia as a six-element structure: an optional nested GrokHistoryItemId, a
 * required url and itemStableKey, and optional memoryCacheKey, localContentUri and
 * sharedElementId. deserialize gathers fields in any order into locals and a bit mask, requires
 * url and itemStableKey, and picks a GrokMedia constructor by whether sharedElementId arrived.
 * serialize always writes url and itemStableKey. It writes the optional fields only when they
 * differ from their defaults or the format encodes defaults, comparing sharedElementId against
 * GrokMedia.deriveKey. When sharedElementId is omitted, decoding leaves it to GrokMedia.
 */
package grok.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object GrokMediaSerializer : GeneratedSerializer<GrokMedia> {

    /**
     * Element indices here must match the branches in deserialize, the mask bits and
     * childSerializers. sharedElementId may be absent, but its serializer is non-nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.model.GrokMedia", this, 6).apply {
        addElement("id", true)
        addElement("url", false)
        addElement("itemStableKey", false)
        addElement("memoryCacheKey", true)
        addElement("localContentUri", true)
        addElement("sharedElementId", true)
    }

    /**
     * id uses IdSerializer, so it nests as an object; localContentUri uses LocalContentUri's own
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            IdSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            LocalContentUri.serializer().nullable,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): GrokMedia {
        val pluginGeneratedSerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)

        var id: GrokHistoryItemId? = null
        var url: String? = null
        var itemStableKey: String? = null
        var memoryCacheKey: String? = null
        var localContentUri: LocalContentUri? = null
        var sharedElementId: String? = null
        // Bit n marks element n as seen: id 1, url 2, itemStableKey 4, memoryCacheKey 8,
        // localContentUri 16, sharedElementId 32.
        var seen = 0
        var decode = true
        while (decode) {
            // -1 ends the loop; indices above 5 throw UnknownFieldException.
            when (val index = input.decodeElementIndex(pluginGeneratedSerialDescriptor)) {
                -1 -> decode = false
                0 -> {
                    id = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        0,
                        IdSerializer,
                        id
                    )
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    itemStableKey = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    memoryCacheKey = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        3,
                        StringSerializer,
                        memoryCacheKey
                    )
                    seen = seen or 8
                }
                4 -> {
                    localContentUri = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        4,
                        LocalContentUri.serializer(),
                        localContentUri
                    )
                    seen = seen or 16
                }
                5 -> {
                    sharedElementId = input.decodeStringElement(pluginGeneratedSerialDescriptor, 5)
                    seen = seen or 32
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // After the structure closes, mask 6 (url and itemStableKey) is checked. For example,
        // input with only url gives seen 2; 2 and 6 is 2, so it throws for itemStableKey.
        input.endStructure(pluginGeneratedSerialDescriptor)

        // the seen mask lets GrokMedia check required fields and fill in defaults
        if (6 != (seen and 6)) throwMissingFieldException(seen, 6, pluginGeneratedSerialDescriptor)
        // The infix and binds tighter than !=, so this tests (seen and 32). For example, seen 7
        // has bit 32 clear, so the five-argument constructor lets GrokMedia fill in
        // sharedElementId.
        return if (seen and 32 != 0) {
            GrokMedia(id, url!!, itemStableKey!!, memoryCacheKey, localContentUri, sharedElementId!!)
        } else {
            GrokMedia(id, url!!, itemStableKey!!, memoryCacheKey, localContentUri)
        }
    }

    override fun serialize(encoder: Encoder, value: GrokMedia) {
        val pluginGeneratedSerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        // id is written only when non-null or when the format encodes defaults; the same rule
        // governs memoryCacheKey and localContentUri below.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                0,
                IdSerializer,
                value.id
            )
        }

        // url and itemStableKey are always written, matching their required status on decode.
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.url)
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.itemStableKey)
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.memoryCacheKey != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                3,
                StringSerializer,
                value.memoryCacheKey
            )
        }

        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || value.localContentUri != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                4,
                LocalContentUri.serializer(),
                value.localContentUri
            )
        }

        // sharedElementId is skipped when it equals the value derived from itemStableKey and url
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) ||
            value.sharedElementId != GrokMedia.deriveKey(value.itemStableKey, value.url)
        ) {
            // When deriveKey returns the stored value, this element is dropped and decoding relies
            // on GrokMedia's default. A value that differs from deriveKey's result is always
            // written.
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.sharedElementId)
        }
        output.endStructure(pluginGeneratedSerialDescriptor)
    }
}
