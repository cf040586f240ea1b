/*
 * Maps TimelineKey.ContentControlsStaticTimeline to a single required element "value" holding a
 * ContentControlsStaticTimeline, and back. The nested object is written and read through
 * ContentControlsStaticTimelineSerializer2, the same serializer childSerializers reports for index
 * 0. The outer structure only frames that object. Decoding keeps a mask of seen elements and hands
 * it to the constructor along with the value.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsStaticTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContentControlsStaticTimelineSerializer :
    GeneratedSerializer<TimelineKey.ContentControlsStaticTimeline> {
  override val descriptor: SerialDescriptor =
      object :
          PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ContentControlsStaticTimeline", ContentControlsStaticTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ContentControlsStaticTimelineSerializer2)

  override fun deserialize(decoder: Decoder): TimelineKey.ContentControlsStaticTimeline {
    var bit0: Int = 0
    // Stays null when element 0 is absent. The constructor then gets bit0 equal to 0.
    var field0: ContentControlsStaticTimeline? = null
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          // field0 is passed in as the previous value. If "value" appears twice, the second result
          // replaces the first, while bit0 stays 1.
          field0 = input.decodeSerializableElement(descriptor, index, ContentControlsStaticTimelineSerializer2, field0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must follow the loop so the decoder can close the structure it opened in
    // beginStructure.
    input.endStructure(descriptor)
    return TimelineKey.ContentControlsStaticTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.ContentControlsStaticTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // The staticTimeline property is written as element 0, under the name "value".
    output.encodeSerializableElement<ContentControlsStaticTimeline>(descriptor, 0, ContentControlsStaticTimelineSerializer2, value.staticTimeline)
    output.endStructure(descriptor)
  }
}
