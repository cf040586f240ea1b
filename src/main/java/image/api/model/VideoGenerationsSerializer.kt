/*
 * Serializes VideoGenerations by hand, writing its local and remote generation lists as elements 0
 * and 1 and reading them back in any order. Every list item goes through
 * VideoStateSerializerHolder's serializer. Decoding fails if either list is absent or if an
 * unknown index appears.
 */
package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object VideoGenerationsSerializer : KSerializer<VideoGenerations> {
  /**
   * The order of elements here fixes the indices that serialize and deserialize use: 0 is local
   * and 1 is remote.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ai.x.grok.image.api.model.VideoGenerations") {
      element("localVideoGenerations", ListSerializer(VideoStateSerializerHolder.serializer()).descriptor)
      element("remoteVideoGenerations", ListSerializer(VideoStateSerializerHolder.serializer()).descriptor)
    }

  override fun serialize(encoder: Encoder, value: VideoGenerations) {
    encoder.encodeStructure(descriptor) {
      // Both lists are always written, even when they are empty.
      encodeSerializableElement(
        descriptor,
        0,
        ListSerializer(VideoStateSerializerHolder.serializer()),
        value.localVideoGenerations
      )
      encodeSerializableElement(
        descriptor,
        1,
        ListSerializer(VideoStateSerializerHolder.serializer()),
        value.remoteVideoGenerations
      )
    }
  }

  override fun deserialize(decoder: Decoder): VideoGenerations {
    return decoder.decodeStructure(descriptor) {
      // Null means the field has not been seen yet; if a field arrives twice, the later value
      // wins.
      var localVideoGenerations: List<VideoGenerationItem>? = null
      var remoteVideoGenerations: List<VideoGenerationItem>? = null

      while (true) {
        // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> localVideoGenerations = decodeSerializableElement(
            descriptor,
            index,
            ListSerializer(VideoStateSerializerHolder.serializer())
          )
          1 -> remoteVideoGenerations = decodeSerializableElement(
            descriptor,
            index,
            ListSerializer(VideoStateSerializerHolder.serializer())
          )
          else -> throw UnknownFieldException(index)
        }
      }

      // Both fields are required.
      val missingFields = buildList {
        if (localVideoGenerations == null) add("localVideoGenerations")
        if (remoteVideoGenerations == null) add("remoteVideoGenerations")
      }
      // For example, input that has only localVideoGenerations throws MissingFieldException naming
      // remoteVideoGenerations and this descriptor's serial name.
      if (missingFields.isNotEmpty()) {
        throw MissingFieldException(missingFields, descriptor.serialName)
      }

      // The !! operators cannot fail here because the check above has already rejected nulls.
      VideoGenerations(
        localVideoGenerations = localVideoGenerations!!,
        remoteVideoGenerations = remoteVideoGenerations!!
      )
    }
  }
}
