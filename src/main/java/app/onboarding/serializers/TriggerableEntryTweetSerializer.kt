// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.Tweet
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [TriggerableEntry.Tweet].
 */
object TriggerableEntryTweetSerializer : GeneratedSerializer<TriggerableEntry.Tweet> {
    /**
     * The one child serializer is TweetSerializer, used without nullable, so the wrapped value is
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TweetSerializer)

    /**
     * The loop accepts only index 0 and sets mask 0x1. Any other index throws
     * UnknownFieldException, and empty input leaves bitmap 0 and tweet null.
     */
    override fun deserialize(decoder: Decoder): TriggerableEntry.Tweet {
        var bitmap: Int = 0
        var tweet: Tweet? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value read so far is passed back to the decoder if the element repeats.
                    tweet = d.decodeSerializableElement(descriptor, i, TweetSerializer, tweet)
                    bitmap = bitmap or 0x1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure closes the structure after DECODE_DONE.
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return TriggerableEntry.Tweet(
                bitmap,
                tweet
        )
    }

    /**
     * The descriptor's serial name is the nested type name, with one element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Tweet", this, 1).also {
        // The element is named value, not tweet. The wrapper therefore appears in name-based
        // formats as an object with a single value key.
        it.addElement("value")
    }

    override fun serialize(encoder: Encoder, obj: TriggerableEntry.Tweet) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The tweet is always written at index 0, because its element is not optional.
        compositeOutput.encodeSerializableElement(descriptor, 0, TweetSerializer, obj.tweet)

        compositeOutput.endStructure(descriptor)
    }
}
