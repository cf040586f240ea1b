/*
 * Encodes TimelineEntry.Tweet, the subclass paired with this object in the TimelineEntry sealed
 * serializer, as a structure whose single required element, value, carries a TweetTimelineEntry
 * through TweetTimelineEntrySerializer.
 */
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TimelineEntryTweetSerializer : GeneratedSerializer<TimelineEntry.Tweet> {
  override val descriptor: SerialDescriptor
  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Tweet", this, 1)
    // Marked required, so the descriptor reports value as non-optional.
    serialDesc.addElement("value", false)
    descriptor = serialDesc
  }
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TweetTimelineEntrySerializer)
  override fun deserialize(decoder: Decoder): TimelineEntry.Tweet {
    // bitMask0 records which elements were read
    var bitMask0 = 0
    var value: TweetTimelineEntry? = null
    val dec = decoder.beginStructure(descriptor)
    loop@ while (true) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // Any index besides 0 throws UnknownFieldException. Passing the prior value lets a
          // merging decoder combine a repeated element.
          value = dec.decodeSerializableElement(descriptor, i, TweetTimelineEntrySerializer, value)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // An input without the value element reaches this call with value null and bitMask0 0; with
    // it, bitMask0 is 1.
    return TimelineEntry.Tweet(bitMask0, value)
  }
  override fun serialize(encoder: Encoder, value: TimelineEntry.Tweet) {
    val output = encoder.beginStructure(descriptor)
    // Always encoded, whether or not the format asks for defaults, so the structure never comes
    // out empty.
    output.encodeSerializableElement(descriptor, 0, TweetTimelineEntrySerializer, value.tweet)
    output.endStructure(descriptor)
  }
}
