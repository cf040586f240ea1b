/*
 * Provides encoding and decoding for TimelineKey.HomeLatestTimelineV2 as one required element
 * named "value" that holds a Void read and written by VoidSerializer. The descriptor declares
 * exactly one element, and childSerializers, deserialize and serialize all refer to it by index 0.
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
public object HomeLatestTimelineV2Serializer : GeneratedSerializer<TimelineKey.HomeLatestTimelineV2> {
  /**
   * The serial name passed here is also what MissingFieldException reports when the element is
   * absent.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.HomeLatestTimelineV2", this, 1).apply {
    addElement("value", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.HomeLatestTimelineV2 {
    val input = decoder.beginStructure(descriptor)
    var `value`: Void? = null
    var flag0 = true
    // Runs until DECODE_DONE. Index 0 stores the Void, and any other index aborts with
    // UnknownFieldException before endStructure is reached.
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> `value` = input.decodeSerializableElement(descriptor, 0, VoidSerializer,
            `value`)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Throwing here, after endStructure, means a structure with no "value" element never produces
    // a key.
    return TimelineKey.HomeLatestTimelineV2(`value` = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.HomeLatestTimelineV2) {
    val output = encoder.beginStructure(descriptor)
    // Writes the key's value property at index 0 using VoidSerializer, mirroring the read in
    // deserialize.
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, `value`.`value`)
    output.endStructure(descriptor)
  }
}
