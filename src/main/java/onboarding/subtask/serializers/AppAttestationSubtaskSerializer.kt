/*
 * Converts AppAttestationSubtask to and from any kotlinx.serialization format as a structure with
 * one element, nextLink, which goes through NavigationLinkSerializer in both directions. The
 * descriptor fixes the element's name and index 0. Deserialize reads element indices from the
 * decoder until DECODE_DONE, keeps the decoded link and records in a mask whether it was seen.
 * Serialize always writes nextLink, since it is the only element and it is not marked optional.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppAttestationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AppAttestationSubtaskSerializer : GeneratedSerializer<AppAttestationSubtask> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppAttestationSubtask", this, 1).apply {
            // Not optional, so serialize writes it without any shouldEncodeElementDefault check.
            addElement("nextLink", isOptional = false)
        }

    /**
     * Must line up with the addElement calls, since the plugin descriptor takes its element
     * descriptors from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NavigationLinkSerializer)

    override fun deserialize(decoder: Decoder): AppAttestationSubtask {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var nextLink: NavigationLink? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The earlier value is passed as previousValue, so a repeated index 0 is
                    // handed the link decoded before it.
                    nextLink = dec.decodeSerializableElement(desc, 0, NavigationLinkSerializer, nextLink)
                    // There is only one element, so a plain assignment sets the same bit 1 that an
                    // or would. If the input lacks nextLink, the mask stays 0 and null reaches the
                    // constructor.
                    bitMask0 = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // The mask goes first, then the value, matching the constructor that takes the seen bits.
        return AppAttestationSubtask(bitMask0, nextLink)
    }

    override fun serialize(encoder: Encoder, value: AppAttestationSubtask) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, NavigationLinkSerializer, value.nextLink)
        output.endStructure(desc)
    }
}
