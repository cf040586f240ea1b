/*
 * Serializes a SuperFollowersTimeline key as a structure whose one required element, "value", is
 * itself a nested Void structure handled by VoidSerializer. serialize delegates the nested element
 * to VoidSerializer, deserialize does the same when index 0 appears, and childSerializers names
 * VoidSerializer. The nested form is therefore defined entirely by that object.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException is the library's published internal, used as generated serializers use it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SuperFollowersTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unused")
object SuperFollowersTimelineSerializer : GeneratedSerializer<SuperFollowersTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SuperFollowersTimeline", this, 1).apply {
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: SuperFollowersTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SuperFollowersTimeline {
    // This is nullable only as a placeholder before decoding. If "value" never appears, null and a
    // mask of 0 are passed to the constructor.
    var value: Void? = null
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The nested Void is decoded through VoidSerializer inside this structure, so its own
          // beginStructure and endStructure calls run within the outer ones.
          value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return SuperFollowersTimeline(seen, value)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)
}
