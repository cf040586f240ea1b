// PluginGeneratedSerialDescriptor and the built-in primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StatusTextQuantityPair
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * threshold is an optional Int and text is a required RichText; deserialize records which of them
 * were read, and serialize drops a zero threshold by default.
 */
@OptIn(InternalSerializationApi::class)
object StatusTextQuantityPairSerializer : GeneratedSerializer<StatusTextQuantityPair> {
    
    /**
     * threshold is index 0 and optional, text is index 1 and non-optional; the when branches and
     * the encode calls rely on these indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StatusTextQuantityPair", this, 2).apply {
        this.addElement("threshold", true)
        this.addElement("text", false)
    }
    
    /**
     * Neither child serializer is nullable, matching the non-null element calls in deserialize and
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(IntSerializer, RichTextSerializer)
    
    override fun deserialize(decoder: Decoder): StatusTextQuantityPair {
        var bitMask0 = 0
        // A primitive Int cannot start out as null, so it starts at 0, and only the mask shows
        // whether threshold was actually present.
        var _threshold = 0
        var _text: RichText? = null
        val output = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    // Example: input with threshold 5 and text sets bits 0 and 1, giving mask 3.
                    _threshold = output.decodeIntElement(descriptor, i)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                1 -> {
                    // The earlier _text is passed back as the previous value if index 1 appears
                    // again.
                    _text = output.decodeSerializableElement(descriptor, i, RichTextSerializer, _text)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return StatusTextQuantityPair(bitMask0, _threshold, _text)
    }
    
    override fun serialize(encoder: Encoder, value:StatusTextQuantityPair) {
        val output = encoder.beginStructure(descriptor)
        // A threshold of 0 is skipped unless defaults are requested, so threshold 0 with text
        // writes only text, and decoding that gives mask 2 with _threshold still 0.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.threshold != 0)
            output.encodeIntElement(descriptor, 0, value.threshold)
        // text is written with no default check because its descriptor entry is non-optional.
        output.encodeSerializableElement(descriptor, 1, RichTextSerializer, value.text)
      output.endStructure(descriptor)
    }
  }
