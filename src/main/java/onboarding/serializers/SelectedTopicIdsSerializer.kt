/*
 * Converts SelectedTopicIds values to and from a kotlinx.serialization format as a structure with
 * one optional string element, topicId, at index 0. serialize and deserialize both address topicId
 * through that index, and the decoded value goes to the constructor after the seen mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedTopicIds
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectedTopicIdsSerializer : GeneratedSerializer<SelectedTopicIds> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedTopicIds", SelectedTopicIdsSerializer, 1) {
        init {
            // true marks topicId as optional, matching serialize, which may omit it.
            addElement("topicId", true)
        }
    }

    override fun serialize(output: Encoder, obj: SelectedTopicIds) {
        val compositeOutput = output.beginStructure(descriptor)
        // Example: an empty topicId with defaults off writes nothing inside the structure, and
        // reading that back gives topicId null with seen 0.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.topicId != "") compositeOutput.encodeStringElement(descriptor, 0, obj.topicId)
        compositeOutput.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer)
    }

    override fun deserialize(input: Decoder): SelectedTopicIds {
        val compositeInput = input.beginStructure(descriptor)
        var topicId: String? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // A repeated topicId replaces the earlier one. seen is set to 1 rather than
                    // combined, as there is only one field.
                    topicId = compositeInput.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return SelectedTopicIds(seen, topicId)
    }
}
