/*
 * Handles FocusedTimelineActionContext as a structure with no elements. Decoding opens the
 * structure, accepts only the end marker and returns a new instance. Encoding only opens and
 * closes an empty structure, so every instance serializes the same way.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object FocusedTimelineActionContextSerializer : GeneratedSerializer<FocusedTimelineActionContext> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext",
        this, 0).apply {
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    override fun deserialize(decoder: Decoder): FocusedTimelineActionContext {
        val dec = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // The descriptor has zero elements, so any index the decoder reports is unknown and
            // raises UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return FocusedTimelineActionContext()
    }

    override fun serialize(encoder: Encoder, value: FocusedTimelineActionContext) {
        // The structure must still be opened and closed so that the format writes an empty
        // structure at this position.
        val comp = encoder.beginStructure(descriptor)

        comp.endStructure(descriptor)
    }
}
