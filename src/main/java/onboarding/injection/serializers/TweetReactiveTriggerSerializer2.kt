/*
 * Converts TweetReactiveTrigger to and from kotlinx.serialization formats as a two-element
 * structure: a tweet action and a timeline reaction. Both elements are required. serialize writes
 * them with no default check, and deserialize reads them in any order, recording each one in the
 * seen1 mask passed to the constructor. The tweet action's serializer comes from
 * TweetReactiveTrigger.childSerializers by index; the reaction's is TimelineReactionSerializer.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.TweetAction
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetReactiveTriggerSerializer2 :
    GeneratedSerializer<TweetReactiveTrigger> {

    override val descriptor: SerialDescriptor

    init {
        val serialClassDescImpl = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger", this, 2)
        // Neither element is optional, and no shouldEncodeElementDefault check is made for either
        // one.
        serialClassDescImpl.addElement("tweetAction", isOptional = false)
        serialClassDescImpl.addElement("reaction", isOptional = false)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dataSerializers = TweetReactiveTrigger.childSerializers
        // Neither entry is wrapped in nullable, matching the two required elements.
        return arrayOf(
            dataSerializers[0].value as KSerializer<*>,
            TimelineReactionSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TweetReactiveTrigger {
        var tweetAction: TweetAction? = null
        var reaction: TimelineReaction? =
            null
        val dataSerializers = TweetReactiveTrigger.childSerializers
        // A full input sets both bits, 0x1 | 0x2 = 0x3. If reaction is missing, the mask is 0x1
        // and reaction stays null.
        var seen1 = 0
        val localInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var readingDone = true
        // Elements are read until DECODE_DONE. Any index other than 0 or 1 throws
        // UnknownFieldException.
        while (readingDone) {
            val i = localInput.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {
                    tweetAction = localInput.decodeSerializableElement(
                        descriptor, 0, dataSerializers[0].value as KSerializer<TweetAction>, tweetAction
                    )

                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    reaction = localInput.decodeSerializableElement(
                        descriptor, 1, TimelineReactionSerializer, reaction
                    )
                    seen1 = seen1 or 0x00000002
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        return TweetReactiveTrigger(seen1, tweetAction, reaction)
    }

    override fun serialize(encoder: Encoder, obj: TweetReactiveTrigger) {
        val localOutput = encoder.beginStructure(descriptor)
        val dataSerializers = TweetReactiveTrigger.childSerializers
        // Both elements are written unconditionally, element 0 before element 1, and then the
        // structure is closed.
        localOutput.encodeSerializableElement(
            descriptor, 0, dataSerializers[0].value as KSerializer<TweetAction>, obj.tweetAction
        )
        localOutput.encodeSerializableElement(descriptor, 1, TimelineReactionSerializer, obj.reaction)
        localOutput.endStructure(descriptor)
    }
}
