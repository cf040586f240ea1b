/*
 * Converts Tweet to and from a one-element structure holding an optional tweetId. Decoding loops
 * until the decoder signals the end, sets bit 1 of a mask when the id appears and passes the mask
 * and the id to Tweet's constructor. Encoding writes the id only when it is non-zero or when the
 * format asks for defaults.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.Tweet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetSerializer : GeneratedSerializer<Tweet> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.thriftjava.Tweet",
        this,
        1
    ).also { it.addElement("tweetId", true) }

    /**
     * Matches the single descriptor element: tweetId is a plain long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): Tweet {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var tweetId = 0L
        var seen = 0
        var index: Int
        while (true) {
            // -1 means the decoder has no more elements; any index other than 0 is not part of
            // this structure and raises UnknownFieldException.
            index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> break
                0 -> {
                    tweetId = composite.decodeLongElement(desc, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // With empty input seen stays 0 and tweetId stays 0L, which Tweet's constructor receives.
        return Tweet(seen, tweetId)
    }

    override fun serialize(encoder: Encoder, value: Tweet) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        val shouldEncol = composite.shouldEncodeElementDefault(desc, 0)
        val tweetId = value.tweetId
        // With tweetId = 0 and defaults off, nothing is written and the structure is empty; with
        // tweetId = 42 it is always written.
        if (shouldEncol || tweetId != 0L) {
            composite.encodeLongElement(desc, 0, tweetId)
        }
        composite.endStructure(desc)
    }
}
