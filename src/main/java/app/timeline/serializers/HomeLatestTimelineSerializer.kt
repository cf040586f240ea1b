/*
 * Serializes TimelineKey.HomeLatestTimeline as a structure holding one required element, "value",
 * whose Void is handed to VoidSerializer in both directions. Decoding gathers that element in a
 * loop, requires it to be present and wraps it in a new key. Encoding writes the key's value
 * property back at the same index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ALL")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object HomeLatestTimelineSerializer : GeneratedSerializer<TimelineKey.HomeLatestTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.HomeLatestTimeline", this, 1).apply {
    addElement("value", false)
  }


  /**
   * Lists VoidSerializer at position 0 so it lines up with the single element declared in the
   * descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.HomeLatestTimeline {
    val input = decoder.beginStructure(descriptor)
    var `value`: Void? = null
    var flag0 = true
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        // Hands any Void decoded earlier back as the previous value, which matters only if the
        // input contains the element more than once.
        0 -> `value` = input.decodeSerializableElement(descriptor, 0, VoidSerializer,
            `value`)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    // Called after DECODE_DONE so the decoder finishes the structure before the key is built.
    input.endStructure(descriptor)
    return TimelineKey.HomeLatestTimeline(`value` = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.HomeLatestTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, `value`.`value`)
    output.endStructure(descriptor)
  }
}
