// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Converts ReferenceObject.TwitterList to and from kotlinx.serialization formats as a single
 * required element holding a RichTextList, which RichTextListSerializer reads and writes.
 * deserialize loops until the decoder reports DECODE_DONE and records whether the element appeared
 * in a one-bit mask. It then passes the mask and the value to the constructor. serialize writes
 * the element every time.
 */
object ReferenceObjectTwitterListSerializer : GeneratedSerializer<ReferenceObject.TwitterList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.TwitterList", this, 1).apply {
            // Formats that key by name see this element as "value", while the model exposes it as
            // twitterList.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextListSerializer
    )

    override fun deserialize(decoder: Decoder): ReferenceObject.TwitterList {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Becomes 1 after the element is read. An input with no element leaves it 0 and
        // twitterList null, and both reach the constructor without any check here.
        var fieldPresentFlags = 0
        var twitterList: RichTextList? = null

        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so the
            // descriptor's single element is the only one accepted.
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    twitterList = composite.decodeSerializableElement(
                        desc,
                        0,
                        RichTextListSerializer,
                        twitterList
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        return ReferenceObject.TwitterList(
            fieldPresentFlags,
            twitterList
        )
    }

    override fun serialize(encoder: Encoder, value: ReferenceObject.TwitterList) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(
            desc,
            0,
            RichTextListSerializer,
            value.twitterList
        )
        output.endStructure(desc)
    }
}
