// PluginGeneratedSerialDescriptor and the built-in primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DateInterval
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Both elements are optional and nullable, so an empty input yields mask 0 and two null dates for
 * the constructor.
 */
@OptIn(InternalSerializationApi::class)
object DateIntervalSerializer : GeneratedSerializer<DateInterval> {
    
    /**
     * min is index 0 and max is index 1; the true flag marks each as optional, which is what lets
     * serialize skip a null one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DateInterval", this, 2).apply {
        this.addElement("min", true)
        this.addElement("max", true)
    }
    
    /**
     * Nullable wrappers here mirror the nullable element calls used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(OcfDateSerializer.nullable, OcfDateSerializer.nullable)
    
    override fun deserialize(decoder: Decoder): DateInterval {
        // Example: input with only max gives mask 2, leaving _min null and its bit clear.
        var bitMask0 = 0
        var _min: OcfDate? = null
        var _max: OcfDate? = null
        val output = decoder.beginStructure(descriptor)
        // Fields may come in any order, and an index other than 0 or 1 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    // A null value in the input is accepted here and still sets the bit, so the
                    // mask can tell an explicit null from an absent field.
                    _min = output.decodeNullableSerializableElement(descriptor, i, OcfDateSerializer, _min)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                1 -> {
                    _max = output.decodeNullableSerializableElement(descriptor, i, OcfDateSerializer, _max)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return DateInterval(bitMask0, _min, _max)
    }
    
    override fun serialize(encoder: Encoder, value:DateInterval) {
        val output = encoder.beginStructure(descriptor)
        // A null min is left out unless the encoder asks for defaults; for example, min set and
        // max null writes only min by default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.min != null)
            output.encodeNullableSerializableElement(descriptor, 0, OcfDateSerializer, value.min)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.max != null)
            output.encodeNullableSerializableElement(descriptor, 1, OcfDateSerializer, value.max)
      output.endStructure(descriptor)
    }
  }
