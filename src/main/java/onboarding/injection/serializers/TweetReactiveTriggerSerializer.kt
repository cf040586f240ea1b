/*
 * Converts ReactiveTrigger.TweetReactiveTrigger to and from a structure with a single required
 * element, "value", at index 0, whose content TweetReactiveTriggerSerializer2 handles. deserialize
 * loops until DECODE_DONE, throws UnknownFieldException for any other index, and gives the
 * constructor the inner value with a presence mask. serialize writes the inner value every time,
 * because the element is required.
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

object TweetReactiveTriggerSerializer : GeneratedSerializer<ReactiveTrigger.TweetReactiveTrigger> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TweetReactiveTrigger", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TweetReactiveTriggerSerializer2
        )

    override fun deserialize(decoder: Decoder): ReactiveTrigger.TweetReactiveTrigger {
        val dec = decoder.beginStructure(descriptor)
        // The full name tells the inner TweetReactiveTrigger apart from the ReactiveTrigger case
        // of the same simple name.
        var value: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value =
                        dec.decodeSerializableElement(descriptor, i, TweetReactiveTriggerSerializer2, value)
                    // The mask becomes 1 when "value" is present; with empty input it stays 0 and
                    // the value passed on is null.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return ReactiveTrigger.TweetReactiveTrigger(seen, value)
    }

    override fun serialize(encoder: Encoder, value: ReactiveTrigger.TweetReactiveTrigger) {
        // The element is written without a shouldEncodeElementDefault check, in line with its
        // required flag.
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0,
            TweetReactiveTriggerSerializer2, value.tweetReactiveTrigger)
        enc.endStructure(descriptor)
    }
}
