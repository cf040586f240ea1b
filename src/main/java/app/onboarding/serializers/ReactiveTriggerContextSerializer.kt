// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ReactiveTriggerContext].
 */
object ReactiveTriggerContextSerializer : GeneratedSerializer<ReactiveTriggerContext> {
    /**
     * The only element is a list of TriggerableContent. The same ListSerializer is also built in
     * deserialize and serialize, so a change to the element type has to be made in all three
     * places or the descriptor and the codec will disagree.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(TriggerableContent.serializer()))

    /**
     * Asks the decoder for element indices in whatever order the input gives them, until
     * DECODE_DONE. Index 0 is the only index this serializer knows, and any other index throws
     * UnknownFieldException. If the list is present, the bitmap ends as 0x1. If it is absent, the
     * bitmap stays 0 and null goes to the constructor.
     */
    override fun deserialize(decoder: Decoder): ReactiveTriggerContext {
        var bitmap: Int = 0
        var triggerableContent: List<TriggerableContent>? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value read so far is passed back as the previous value, so a repeated
                    // key reaches the decoder together with what was already read.
                    triggerableContent = d.decodeSerializableElement(descriptor, i, ListSerializer(TriggerableContent.serializer()), triggerableContent)
                    bitmap = bitmap or 0x1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must come after the loop so that the decoder closes the structure it opened
        // with beginStructure.
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return ReactiveTriggerContext(
                bitmap,
                triggerableContent
        )
    }

    /**
     * The count of 1 has to match the number of addElement calls and the indices used in
     * deserialize and serialize. Unlike most elements in these serializers, this one is not marked
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext", this, 1).also {
        it.addElement("triggerableContent")
    }

    override fun serialize(encoder: Encoder, obj: ReactiveTriggerContext) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The list is always written, with no shouldEncodeElementDefault check, because the
        // element carries no optional flag.
        compositeOutput.encodeSerializableElement(descriptor, 0, ListSerializer(TriggerableContent.serializer()), obj.triggerableContent)

        compositeOutput.endStructure(descriptor)
    }
}
