/*
 * Converts TweetContext to and from a two-element structure holding a tweet id and an action.
 * Decoding takes elements in whatever order the decoder yields them, sets one bit per element read
 * and passes that mask to TweetContext's constructor along with the values. Encoding leaves out a
 * tweet id of 0 unless the format asks for defaults, and always writes the action. The action's
 * serializer is read from TweetContext.childSerializers at index 1 by all three methods, so they
 * stay in agreement.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Kotlinx.serialization plugin-generated boilerplate for
 * TweetContext.
 */
object TweetContextSerializer : GeneratedSerializer<TweetContext> {

    /**
     * tweetId is marked optional and action is not; these flags must agree with the bit mask built
     * in deserialize and the default-skipping in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.thriftjava.TweetContext",
        this,
        2
    ).apply {
        addElement("tweetId", true)
        addElement("action", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        TweetContext.childSerializers[1].value
    )

    override fun deserialize(decoder: Decoder): TweetContext {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var tweetId: Long = 0L
        var action: TweetActionType? = null
        // Bit 1 records that tweetId was read and bit 2 that action was read; input holding only
        // action gives seen = 2.
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> break
                0 -> { tweetId = composite.decodeLongElement(desc, 0); seen = seen or 1 }
                1 -> {
                    // The previous action is passed in as the old value, so a format that repeats
                    // the key can merge into it or replace it.
                    action = composite.decodeSerializableElement(
                        desc,
                        1,
                        TweetContext.childSerializers[1].value,
                        action
                    ) as TweetActionType?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return TweetContext(seen, tweetId, action)
    }

    override fun serialize(encoder: Encoder, value: TweetContext) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        // shouldEncodeElementDefault is true when the format encodes defaults; when it is false
        // and tweetId is 0, only the action is written.
        val enc0 = composite.shouldEncodeElementDefault(desc, 0)
        val tid = value.tweetId
        if (enc0 || tid != 0L) composite.encodeLongElement(desc, 0, tid)
        // action is written even when null, since the element is not optional.
        composite.encodeSerializableElement(
            desc,
            1,
            TweetContext.childSerializers[1].value,
            value.action
        )
        composite.endStructure(desc)
    }
}
