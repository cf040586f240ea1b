/*
 * Converts FlowContext values to and from any kotlinx.serialization format through a two-element
 * descriptor: a required start location and an optional gated action. Decoding reads elements in
 * whatever order the decoder reports them and records each one read as a bit in a mask. It then
 * passes that mask, together with the values, to the FlowContext constructor. Encoding always
 * writes the start location. It writes the gated action only when that value is non-null or the
 * format asks for defaults. Both nested values are handled by FlowLocationSerializer and
 * GatedActionSerializer.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowContext
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocation
import com.x.thrift.onboarding.task.service.flows.thriftjava.GatedAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FlowContextSerializer : GeneratedSerializer<FlowContext> {
    /**
     * Index 0 is startLocation and index 1 is gatedAction; deserialize and serialize use these
     * same indices, and the count 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.thriftjava.FlowContext",
        this,
        2
    ).apply {
        addElement("startLocation", isOptional = false)
        addElement("gatedAction", isOptional = true)
    }

    /**
     * Entries line up with the descriptor indices; the gated action's serializer is wrapped as
     * nullable because that element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FlowLocationSerializer,
        GatedActionSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FlowContext {
        var bitMask0 = 0
        var startLocation: FlowLocation? = null
        var gatedAction: GatedAction? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // Looping on decodeElementIndex lets a format supply fields in any order; -1 ends the
            // structure, and any other unknown index raises UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    startLocation = composite.decodeSerializableElement(descriptor, 0, FlowLocationSerializer, startLocation)
                    // Bit 0 marks startLocation as read and bit 1 marks gatedAction; reading both
                    // gives 3, and reading only startLocation gives 1.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    gatedAction = composite.decodeNullableSerializableElement(descriptor, 1, GatedActionSerializer, gatedAction)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        val flowContext = FlowContext(bitMask0, startLocation, gatedAction)
        return flowContext
    }

    override fun serialize(encoder: Encoder, value: FlowContext) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, FlowLocationSerializer, value.startLocation)
        // When the format declines defaults, a null gated action leaves no entry in the output.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.gatedAction != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, GatedActionSerializer, value.gatedAction)
        }
        compositeOutput.endStructure(descriptor)
    }
}
