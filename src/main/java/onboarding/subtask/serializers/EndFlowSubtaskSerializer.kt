/*
 * Reads and writes EndFlowSubtask as a structure of two strings, status at index 0 and endFlowType
 * at index 1, both marked optional. Decoding collects whichever of the two the input holds and
 * passes a mask of the seen ones to the constructor along with both values. Encoding leaves out a
 * string equal to the empty string unless the format asks for default values. The index order in
 * the descriptor, childSerializers, the when branches and the constructor arguments must stay
 * aligned.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EndFlowSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EndFlowSubtaskSerializer : GeneratedSerializer<EndFlowSubtask> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EndFlowSubtask", this, 2).apply {
            addElement("status", isOptional = true)
            addElement("endFlowType", isOptional = true)
        }

    /**
     * Both are the plain, non-nullable StringSerializer, matching the decodeStringElement and
     * encodeStringElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): EndFlowSubtask {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var status: String? = null
        var endFlowType: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                // DECODE_DONE ends the structure. Any index other than 0 or 1 fails with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    status = dec.decodeStringElement(desc, 0)
                    // Each index n sets bit 1 shl n. With both fields present the mask ends as 1
                    // or 2 = 3; with only endFlowType it is 2.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    endFlowType = dec.decodeStringElement(desc, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // An absent field stays null here, and its bit stays clear, when it reaches the
        // constructor.
        return EndFlowSubtask(bitMask0, status, endFlowType)
    }

    override fun serialize(encoder: Encoder, value: EndFlowSubtask) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // shouldEncodeElementDefault reports whether the format writes default values. If it does
        // not, an empty status is skipped and a reader will not see index 0.
        if (output.shouldEncodeElementDefault(desc, 0) || value.status != "") output.encodeStringElement(desc, 0, value.status)
        if (output.shouldEncodeElementDefault(desc, 1) || value.endFlowType != "") output.encodeStringElement(desc, 1, value.endFlowType)
        output.endStructure(desc)
    }
}
