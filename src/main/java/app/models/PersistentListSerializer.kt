/*
 * Encodes a PersistentList of MediaVariant by turning it into a plain List and handing it to the
 * standard list serializer, then rebuilds a PersistentList when decoding.
 */
package app.models

import models.media.MediaVariant
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PersistentListSerializer : KSerializer<PersistentList<MediaVariant>> {
  private val delegate: KSerializer<List<MediaVariant>> = ListSerializer(MediaVariant.serializer())

  /**
   * The descriptor carries only a serial name and declares no elements; the encoded shape comes
   * from the delegate's list encoding.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("kotlinx.serialization.immutable.persistentList") {}

  override fun serialize(encoder: Encoder, value: PersistentList<MediaVariant>) {
    delegate.serialize(encoder, value.toList())
  }

  /**
   * Decoding builds an ordinary List first and then converts it, so an empty array gives an empty
   * PersistentList.
   */
  override fun deserialize(decoder: Decoder): PersistentList<MediaVariant> =
    delegate.deserialize(decoder).toPersistentList()
}
