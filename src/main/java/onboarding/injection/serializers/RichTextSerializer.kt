/*
 * Converts RichText to and from a four-element structure: an optional text string, a required
 * entities list, and optional nullable rtl and alignment values. The index order in the
 * descriptor, in childSerializers and in the when branches must agree, because decoding maps each
 * index the format reports to one local and one bit of a mask. The mask and the four values go to
 * the constructor. Encoding writes entities every time and writes the other three only when they
 * differ from empty or null, or when the format asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RichTextSerializer : GeneratedSerializer<RichText> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichText", this, 4).apply {
        addElement("text", true)
        addElement("entities", false)
        addElement("rtl", true)
        addElement("alignment", true)
    }
    /**
     * The list and alignment serializers come from RichText.childSerializers. rtl and alignment
     * are wrapped as nullable here to match the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), RichText.childSerializers[1].value as KSerializer<List<*>>, Boolean.serializer().nullable, (RichText.childSerializers[3].value as KSerializer<RichTextAlignment>).nullable)
    override fun deserialize(decoder: Decoder): RichText {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var text: String? = null
        var entities: List<*>? = null
        var rtl: Boolean? = null
        var alignment: RichTextAlignment? = null
        // The bit values are 1, 2, 4 and 8 for indices 0 to 3. A payload with only text and
        // entities gives 1 or 2 = 3, and adding rtl gives 7.
        var seen: Int = 0
    loop@ while (true) {
        // Elements may arrive in any order; -1 ends the loop, and an index above 3 throws
        // UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                text = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
            1 -> {
                entities = composite.decodeSerializableElement(descriptor, 1, RichText.childSerializers[1].value as KSerializer<List<*>>, entities)
                seen = seen or 2
            }
            2 -> {
                // A null read here still sets bit 4, so an explicit null rtl shows up in the mask
                // differently from an absent one.
                rtl = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), rtl)
                seen = seen or 4
            }
            3 -> {
                alignment = composite.decodeNullableSerializableElement(descriptor, 3, RichText.childSerializers[3].value as KSerializer<RichTextAlignment>, alignment)
                seen = seen or 8
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        composite.endStructure(descriptor)
        return RichText(seen, text, entities, rtl, alignment)
    }

    override fun serialize(encoder: Encoder, value: RichText) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val text = value.text
        if (composite.shouldEncodeElementDefault(descriptor, 0) || text != "") {
            composite.encodeStringElement(descriptor, 0, text)
        }
        val entities = value.entities
        // entities is required, so it is written with no default check.
        composite.encodeSerializableElement(descriptor, 1, RichText.childSerializers[1].value as KSerializer<List<*>>, entities)
        val rtl = value.rtl
        // rtl and alignment are left out when null unless the format asks for defaults; in that
        // case null itself is encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || rtl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), rtl)
        }
        val alignment = value.alignment
        if (composite.shouldEncodeElementDefault(descriptor, 3) || alignment != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, RichText.childSerializers[3].value as KSerializer<RichTextAlignment>, alignment)
        }
        composite.endStructure(descriptor)
    }
}
