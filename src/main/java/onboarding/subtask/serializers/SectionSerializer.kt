/*
 * Serializes Section as a two-element structure: itemIds, a nullable list of Long, at index 0, and
 * title, a nullable RichText, at index 1. The list serializer is not built here. childSerializers,
 * deserialize and serialize all read it from index 0 of Section's own childSerializers table,
 * while title delegates to RichTextSerializer. Decoding gathers both values plus a presence mask
 * and returns a Section as soon as the decoder reports the end. Encoding writes each element only
 * when it is non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Section
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SectionSerializer : GeneratedSerializer<Section> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Section", this, 2)
    .apply {
        addElement("itemIds", true)
        addElement("title", true)
    }

    /**
     * Entries follow descriptor order. The model's list serializer is wrapped as nullable here so
     * element 0 can carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Section.childSerializers
        return arrayOf(childSerializers.get(0).value.nullable, RichTextSerializer.nullable)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Section {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = Section.childSerializers
        var itemIds: MutableList<Long>? = null
        var title: RichText? = null
        // one bit per element that was present in the input
        var mask: Int = 0

        while (true) {
            var decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // A -1 from the decoder ends the structure. Example: input holding only title gives
            // mask 2 with itemIds null, and input holding both gives mask 3.
            if (decodeElementIndex == -1) {
                beginStructure.endStructure(descriptor)
                return Section(mask, title, itemIds)
            } else if (decodeElementIndex == 0) {
                itemIds = beginStructure.decodeNullableSerializableElement(descriptor, 0, childSerializers.get(0).value, itemIds) as MutableList<Long>?
                mask = mask or 1
            } else if (decodeElementIndex != 1) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                title = beginStructure.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, title) as RichText?
                mask = mask or 2
            }
        }
    }
    
    override fun serialize(encoder: Encoder, value: Section) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)
        val companion = Section.Companion

        // Encoding uses the same model-provided list serializer as decoding, so both directions
        // agree on how itemIds is laid out.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.itemIds != null) {
            val childSerializers = Section.childSerializers
            beginStructure.encodeNullableSerializableElement(descriptor, 0, childSerializers.get(0).value, song.itemIds)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || song.title != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, song.title)
        }

        beginStructure.endStructure(descriptor)
    }

}
