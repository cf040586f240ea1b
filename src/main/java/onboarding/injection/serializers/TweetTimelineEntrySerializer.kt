/*
 * Converts TweetTimelineEntry to and from kotlinx.serialization formats as a three-element
 * structure: a Long tweet id, an optional InNetworkStatus and an optional Double relevance score.
 * All three elements are optional. On output, each is skipped when it equals its default, 0L or
 * null, unless the format asks for defaults. The InNetworkStatus serializer is taken from
 * TweetTimelineEntry.serializers at index 1; the id and score use the built-in Long and Double
 * serializers.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetTimelineEntrySerializer :
    GeneratedSerializer<TweetTimelineEntry> {

    override val descriptor: SerialDescriptor

    init {
        // Three elements are declared, and their addElement positions are the indices used below.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry",
            this,
            3
        )
        serialClassDescImpl.addElement("tweetId", isOptional = true)
        serialClassDescImpl.addElement("inNetworkStatus", isOptional = true)
        serialClassDescImpl.addElement("relevanceScore", isOptional = true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dataSerializers =
            TweetTimelineEntry.serializers
        // The id serializer is not nullable, because the field is a plain Long with default 0L.
        return arrayOf(Long.serializer(), (dataSerializers[1].value as KSerializer<InNetworkStatus>).nullable, Double.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TweetTimelineEntry {
        // This local holds the tweetId element. It starts at 0L, so an input without index 0
        // yields an id of 0.
        var identifier: Long = 0L
        var inNetworkStatus: InNetworkStatus? =
            null
        var relevanceScore: Double? = null

        val dataSerializers =
            TweetTimelineEntry.serializers
        // Bit n marks element n as read. For example, an input with only the id and the score
        // gives 0x1 | 0x4 = 0x5.
        var seen1 = 0

        val localInput = decoder.beginStructure(descriptor)
        var readingDone = true
        // Elements arrive in any order until DECODE_DONE. Any index outside 0 to 2 throws
        // UnknownFieldException.
        loop@ while (readingDone) {
            when (val i = localInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {
                    // decodeLongElement reads the primitive directly, with no nullable handling.
                    identifier = localInput.decodeLongElement(descriptor, i)
                    seen1 = seen1 or 0x00000001
                }
                1 -> {

                    inNetworkStatus = localInput.decodeNullableSerializableElement(
                        descriptor, i, dataSerializers[1].value as KSerializer<InNetworkStatus>, inNetworkStatus
                    )

                    seen1 = seen1 or 0x00000002
                }

                2 -> {
                    relevanceScore =  localInput.decodeNullableSerializableElement(
                        descriptor, i,  Double.serializer(),
                    relevanceScore
                    )


                    seen1 = seen1 or 0x00000004
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        return TweetTimelineEntry(seen1, identifier, inNetworkStatus, relevanceScore)
    }

    override fun serialize(encoder: Encoder, obj: TweetTimelineEntry) {
        val localOutput = encoder.beginStructure(descriptor)
        val dataSerializers =
            TweetTimelineEntry.serializers
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 0)
            // A tweet id of 0 matches the default and is skipped unless defaults are requested. It
            // still reads back as 0 from the initial value in deserialize.
            if (condition || obj.tweetId != 0L) {
                localOutput.encodeLongElement(descriptor, 0, obj.tweetId)
            }
        }
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 1)
            if (condition || obj.inNetworkStatus != null) {
                localOutput.encodeNullableSerializableElement(descriptor,1, dataSerializers[1].value as KSerializer<InNetworkStatus>, obj.inNetworkStatus)
            }
        }
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 2)
            // A score of 0.0 is not null, so it is still written; only a null score is left out.
            if (condition || obj.relevanceScore != null) {
                localOutput.encodeNullableSerializableElement(descriptor,2, Double.serializer(), obj.relevanceScore)
            }
        }
        localOutput.endStructure(descriptor)
    }
}
