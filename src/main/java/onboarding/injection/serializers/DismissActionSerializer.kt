/*
 * Converts FeedbackAction.DismissAction to and from any kotlinx.serialization format as a
 * structure with one required element, "value", whose content FeedbackActionConfigSerializer
 * handles. The descriptor, childSerializers, deserialize and serialize all use index 0 for that
 * element, so a change to one must be mirrored in the others. Decoding loops until DECODE_DONE and
 * hands a presence mask to the constructor along with the value; encoding writes the element every
 * time.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DismissActionSerializer : GeneratedSerializer<FeedbackAction.DismissAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction", this, 1).apply {
            // false marks "value" as required, which is why serialize writes it directly instead
            // of first asking shouldEncodeElementDefault.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            FeedbackActionConfigSerializer
        )

    override fun deserialize(decoder: Decoder): FeedbackAction.DismissAction {
        val dec = decoder.beginStructure(descriptor)
        var value: FeedbackActionConfig? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value =
                        dec.decodeSerializableElement(descriptor, i, FeedbackActionConfigSerializer, value)
                    // Assigning 1 rather than or-ing is enough with a single element. Input
                    // without "value" leaves seen at 0 and value null for the constructor.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return FeedbackAction.DismissAction(seen, value)
    }

    override fun serialize(encoder: Encoder, value: FeedbackAction.DismissAction) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0,
            FeedbackActionConfigSerializer, value.dismissAction)
        enc.endStructure(descriptor)
    }
}
