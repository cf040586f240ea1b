/*
 * Converts ReactiveTrigger.TimelineItemReactiveTriggers to and from a structure whose only element
 * is at index 0. Decoding reads elements until DECODE_DONE, rejects any index other than 0, and
 * gives the constructor the decoded inner value with a presence mask of 1 or 0. Encoding writes
 * the inner value every time, with no default check, because the element is required. The wrapper
 * and the inner TimelineItemReactiveTriggers have the same simple name, so the inner type is
 * spelled out in full wherever it is used.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Wraps one required element, "value", whose content
 * TimelineItemReactiveTriggersSerializer2 encodes.
 */
object TimelineItemReactiveTriggersSerializer :
    GeneratedSerializer<ReactiveTrigger.TimelineItemReactiveTriggers> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TimelineItemReactiveTriggers", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TimelineItemReactiveTriggersSerializer2
        )

    override fun deserialize(decoder: Decoder): ReactiveTrigger.TimelineItemReactiveTriggers {
        val dec = decoder.beginStructure(descriptor)
        // This variable holds the inner TimelineItemReactiveTriggers type, not the ReactiveTrigger
        // case that is being built.
        var value: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value =
                        dec.decodeSerializableElement(descriptor, i, TimelineItemReactiveTriggersSerializer2, value)
                    // A single element needs only the value 1. If "value" is missing, seen stays 0
                    // and a null inner value reaches the constructor.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return ReactiveTrigger.TimelineItemReactiveTriggers(seen, value)
    }

    override fun serialize(encoder: Encoder, value: ReactiveTrigger.TimelineItemReactiveTriggers) {
        val enc = encoder.beginStructure(descriptor)
        // value.timelineItemReactiveTriggers is passed straight to the non-nullable encode call.
        enc.encodeSerializableElement(descriptor, 0,
            TimelineItemReactiveTriggersSerializer2, value.timelineItemReactiveTriggers)
        enc.endStructure(descriptor)
    }
}
