/*
 * Converts BooleanData to and from any kotlinx.serialization format as a structure with a single
 * optional, nullable Boolean element, initialValue, at index 0. The descriptor fixes that index.
 * deserialize walks the indices the decoder reports, collects the value and a presence mask, and
 * passes both to the BooleanData constructor. serialize writes the element back only when it is
 * non-null or when the format asks for default values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BooleanData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BooleanDataSerializer : GeneratedSerializer<BooleanData> {

    /**
     * The count 1 passed here must equal the number of addElement calls. The true flag marks
     * initialValue as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BooleanData", this, 1)
    .apply {
        addElement("initialValue", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BooleanData {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var default: Boolean? = null
        // one bit per element that was present in the input
        var mask: Int = 0
        var z = true

        while (z) {
            // The decoder returns -1 when no elements remain. Any index other than 0 has no entry
            // in the descriptor and raises UnknownFieldException.
            var decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                default = beginStructure.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), default) as Boolean?
                mask = mask or 1
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // The structure is closed before the object is built. Example: input holding initialValue
        // false gives mask 1 and default false, while empty input gives mask 0 and null.
        return BooleanData(mask, default)
    }
    
    override fun serialize(encoder: Encoder, value: BooleanData) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)

        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.initialValue != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), song.initialValue)
        }

        beginStructure.endStructure(descriptor)
    }


}
