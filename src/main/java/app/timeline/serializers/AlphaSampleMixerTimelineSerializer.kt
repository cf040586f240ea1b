/*
 * Converts TimelineKey.AlphaSampleMixerTimeline to and from a structure with one required element,
 * "value", whose Void payload goes through VoidSerializer. The descriptor, childSerializers and
 * both methods agree on index 0 for that element. Each method opens and closes the structure with
 * the same descriptor around its element access.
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
public object AlphaSampleMixerTimelineSerializer : GeneratedSerializer<TimelineKey.AlphaSampleMixerTimeline> {
  /**
   * Built once for the object. The serial name and the element name are what formats record and
   * match, so renaming either changes the encoded shape.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.AlphaSampleMixerTimeline", this, 1).apply {
    // Passing false marks the element required in the descriptor; deserialize enforces this by
    // throwing MissingFieldException when the element is absent.
    addElement("value", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.AlphaSampleMixerTimeline {
    val input = decoder.beginStructure(descriptor)
    var `value`: Void? = null
    var flag0 = true
    // Reads until the decoder reports DECODE_DONE; any index other than 0 throws
    // UnknownFieldException.
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> `value` = input.decodeSerializableElement(descriptor, 0, VoidSerializer,
            `value`)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // A null left here means index 0 never arrived; the exception reports "value" together with
    // the descriptor's serial name.
    return TimelineKey.AlphaSampleMixerTimeline(`value` = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.AlphaSampleMixerTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, `value`.`value`)
    output.endStructure(descriptor)
  }
}
