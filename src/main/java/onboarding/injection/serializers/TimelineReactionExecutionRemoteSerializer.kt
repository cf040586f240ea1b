/*
 * Converts TimelineReactionExecution.Remote to and from a kotlinx.serialization structure with one
 * required element named value. That element holds a RemoteTimelineReaction handled by
 * RemoteTimelineReactionSerializers. Decoding stores the element in a local named remote and
 * passes it, with a presence mask, to the Remote constructor. Encoding reads value.remote and
 * always writes it under the element name value.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RemoteTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Remote
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object TimelineReactionExecutionRemoteSerializer : GeneratedSerializer<Remote> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Remote", this, 1
  ).apply {
    // The serial name value differs from the property name remote. Changing this string changes
    // the key that appears in the encoded output.
    addElement("value", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      RemoteTimelineReactionSerializers
  )

  override fun deserialize(decoder: Decoder): Remote {
    val output = decoder.beginStructure(descriptor)
    var remote: RemoteTimelineReaction? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The earlier decoded remote is passed back in, so a repeated key goes through the
          // decoder's update path, and the mask stays 1.
          remote = output.decodeSerializableElement(descriptor, 0, RemoteTimelineReactionSerializers, remote)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return Remote(seen, remote)
  }

  override fun serialize(encoder: Encoder, value: Remote) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, RemoteTimelineReactionSerializers, value.remote)
    output.endStructure(descriptor)
  }
}
