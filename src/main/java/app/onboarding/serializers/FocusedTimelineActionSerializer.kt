// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes the FocusedTimelineActionContext member of ContentContext as a structure with one
 * required element, "value". That element holds the nested FocusedTimelineActionContext, written
 * and read by FocusedTimelineActionContextSerializer.
 */
object FocusedTimelineActionSerializer : GeneratedSerializer<ContentContext.FocusedTimelineActionContext> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.FocusedTimelineActionContext", this, 1)
        // Not optional, so formats see "value" as the single required element at index 0.
        serialDesc.addElement( "value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FocusedTimelineActionContextSerializer
    )

    override fun deserialize(decoder: Decoder): ContentContext.FocusedTimelineActionContext {
        val serialDesc = descriptor
        var value: FocusedTimelineActionContext? = null
        // Bit 0 is set only once "value" has been decoded. Input without it yields mask 0 and a
        // null value passed to the constructor.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        loop@ while (true) {
            // Indices other than 0 raise UnknownFieldException, so any extra element stops
            // decoding.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Delegates to FocusedTimelineActionContextSerializer. On a repeated "value",
                    // the earlier result is passed as previousValue and the last one decoded is
                    // kept.
                    value = input.decodeSerializableElement(serialDesc, index, FocusedTimelineActionContextSerializer, value)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return ContentContext.FocusedTimelineActionContext(bitMask0, value)
    }

    override fun serialize(encoder: Encoder, value: ContentContext.FocusedTimelineActionContext) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        // Written unconditionally, because no shouldEncodeElementDefault check applies.
        plugOutput.encodeSerializableElement(serialDesc, 0, FocusedTimelineActionContextSerializer, value.focusedTimelineActionContext)
        plugOutput.endStructure(serialDesc)
    }
}
