/*
 * Encodes TimelineKey.NotInterestedTopicsTimeline as a structure with one required Long element,
 * "value", that holds the key's userId, and decodes it back the same way. Only primitive Long
 * calls touch the element; LongSerializer appears solely in childSerializers, in the slot matching
 * index 0 of the descriptor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ALL")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object NotInterestedTopicsTimelineSerializer : GeneratedSerializer<TimelineKey.NotInterestedTopicsTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NotInterestedTopicsTimeline", this, 1).apply {
    // The userId travels under the name "value", so renaming the Kotlin property leaves the
    // encoded form unchanged.
    addElement("value", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.NotInterestedTopicsTimeline {
    val input = decoder.beginStructure(descriptor)
    // Starts null so the code can tell an absent element from any decoded Long, including 0.
    var `value`: Long? = null
    var flag0 = true
    mainLoop@while (flag0) {
      // A later occurrence of index 0 replaces an earlier one; an index other than 0 throws
      // UnknownFieldException.
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> `value` = input.decodeLongElement(descriptor, 0)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: decoding "value" = 7 gives userId 7, and a structure lacking it throws instead.
    return TimelineKey.NotInterestedTopicsTimeline(userId = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.NotInterestedTopicsTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, `value`.userId)
    output.endStructure(descriptor)
  }
}
