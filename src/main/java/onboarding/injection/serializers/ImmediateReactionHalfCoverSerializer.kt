/*
 * Converts ImmediateReaction.HalfCover to and from a one-element structure. Its single required
 * element, serialized as value, carries the halfCover property through HalfCoverSerializer. The
 * descriptor, childSerializers and both directions must agree on that one element at index 0.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.HalfCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImmediateReactionHalfCoverSerializer : GeneratedSerializer<ImmediateReaction.HalfCover> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.HalfCover", this, 1).apply {
        addElement("value", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HalfCoverSerializer)
    override fun deserialize(decoder: Decoder): ImmediateReaction.HalfCover {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var cover: HalfCover? = null
        // The mask becomes 1 when value is read and stays 0 otherwise; it goes to the constructor
        // alongside the decoded cover, which is null if absent.
        var seen: Int = 0
    loop@ while (true) {
        // Decoding stops at -1, and any index other than 0 is rejected with UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                // The cover decoded so far is passed as the previous value, so a repeated value
                // element receives the earlier result.
                cover = composite.decodeSerializableElement(descriptor, 0, HalfCoverSerializer, cover)
                seen = seen or 1
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        composite.endStructure(descriptor)
        return ImmediateReaction.HalfCover(seen, cover)
    }

    override fun serialize(encoder: Encoder, value: ImmediateReaction.HalfCover) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // value is required and is always encoded, with no default check.
        composite.encodeSerializableElement(descriptor, 0, HalfCoverSerializer, value.halfCover)
        composite.endStructure(descriptor)
    }
}
