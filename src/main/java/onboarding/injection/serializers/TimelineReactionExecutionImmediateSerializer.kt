/*
 * Reads and writes TimelineReactionExecution.Immediate, a wrapper holding one
 * ImmediateTimelineReaction that is handled by ImmediateTimelineReactionSerializer. The descriptor
 * names the element value, while the Kotlin property is immediate. Both methods address it only as
 * index 0.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ImmediateTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TimelineReactionExecutionImmediateSerializer : GeneratedSerializer<TimelineReactionExecution.Immediate> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Immediate", this, 1).apply {
      // Flagged non-optional, and serialize writes it every time with no default check.
      addElement("value", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ImmediateTimelineReactionSerializer,
  )

  override fun deserialize(decoder: Decoder): TimelineReactionExecution.Immediate {
    val output: TimelineReactionExecution.Immediate
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Stays null until index 0 is read. For input with no elements, the constructor receives null
    // and a mask of 0.
    var immediate: ImmediateTimelineReaction? = null
    var seen1 = 0
    var done = true
    while (done) {
      // Any index other than 0 throws UnknownFieldException; DECODE_DONE ends the loop.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = false
        0 -> {
          immediate = composite.decodeSerializableElement(descriptor, 0, ImmediateTimelineReactionSerializer, immediate)
          seen1 = seen1 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    output = TimelineReactionExecution.Immediate(seen1, immediate)
    return output
  }

  override fun serialize(encoder: Encoder, value: TimelineReactionExecution.Immediate) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, ImmediateTimelineReactionSerializer, value.immediate)
    composite.endStructure(descriptor)
  }
}
