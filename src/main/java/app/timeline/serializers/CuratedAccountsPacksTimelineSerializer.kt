/*
 * Reads and writes CuratedAccountsPacksTimeline as a one-element structure whose element, named
 * "value" and marked not optional, goes through VoidSerializer. Encoding writes just that element
 * between beginStructure and endStructure. Decoding accepts index 0 any number of times, including
 * none, and rejects any other index.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CuratedAccountsPacksTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CuratedAccountsPacksTimelineSerializer : GeneratedSerializer<CuratedAccountsPacksTimeline>
    {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CuratedAccountsPacksTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * The order of this array follows the descriptor's elements, so VoidSerializer sits at index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  override fun deserialize(decoder: Decoder): CuratedAccountsPacksTimeline {
    val composite = decoder.beginStructure(descriptor)
    var value: Void? = null
    var seen = 0
    var reading = true
    while (reading) {
      // Each index the decoder returns picks a branch: DECODE_DONE ends the loop, 0 fills value,
      // and anything else, such as index 1, raises UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // seen is 1 only if element 0 was read, so empty input passes 0 and null.
    return CuratedAccountsPacksTimeline(seen, value)
  }

  override fun serialize(encoder: Encoder, value: CuratedAccountsPacksTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    composite.endStructure(descriptor)
  }
}
