/*
 * Converts SelectedSearchTopicIds values to and from a kotlinx.serialization format as a structure
 * with one optional string element, topicId, at index 0. Writing leaves out an empty topicId
 * unless the format encodes defaults. Reading returns the decoded string, or null if absent,
 * together with a seen mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedSearchTopicIds
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectedSearchTopicIdsSerializer : GeneratedSerializer<SelectedSearchTopicIds> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedSearchTopicIds", SelectedSearchTopicIdsSerializer, 1) {
        init {
            addElement("topicId", true)
        }
    }

    override fun serialize(output: Encoder, obj: SelectedSearchTopicIds) {
        val compositeOutput = output.beginStructure(descriptor)
        // The empty-string comparison is the only skip condition, so any non-empty topicId is
        // always written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.topicId != "") compositeOutput.encodeStringElement(descriptor, 0, obj.topicId)
        compositeOutput.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 0 matches the encodeStringElement and decodeStringElement calls for topicId.
        return arrayOf<KSerializer<*>>(StringSerializer)
    }

    override fun deserialize(input: Decoder): SelectedSearchTopicIds {
        val compositeInput = input.beginStructure(descriptor)
        var topicId: String? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            // Decodes until DECODE_DONE and throws UnknownFieldException on any index but 0. If
            // topicId repeats, the last value is kept and seen stays 1; if it is absent, topicId
            // stays null and seen stays 0.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    topicId = compositeInput.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return SelectedSearchTopicIds(seen, topicId)
    }
}
