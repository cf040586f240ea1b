/*
 * Reads and writes a FeedbackInfo as a structure with a single required element, "actions", a list
 * of nullable FeedbackAction values. The list serializer is not built here but taken from entry 0
 * of FeedbackInfo.childSerializers, so childSerializers, deserialize and serialize all share it.
 * deserialize collects the list and a presence mask and hands both to the FeedbackInfo
 * constructor.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FeedbackInfoSerializer : GeneratedSerializer<FeedbackInfo> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo", this, 1).apply {
      addElement("actions", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(FeedbackInfo.childSerializers[0].value)

  override fun deserialize(decoder: Decoder): FeedbackInfo {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    val childSerializers = FeedbackInfo.childSerializers
    // bit mask of the elements read so far
    var index = 0
    var actions: List<FeedbackAction?>? = null
    var done = false
    while (!done) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          // The shared entry is cast to a serializer of a nullable list so its type matches the
          // local variable, and the value read so far is passed in as the previous value in case
          // the key repeats.
          actions = compositeDecoder.decodeSerializableElement(serialDesc, 0, childSerializers[0].value
              as KSerializer<List<FeedbackAction?>?>, actions)
          // Only one element exists, so the mask is either 0, with actions still null, or 1 after
          // it was read.
          index = index or 1
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(serialDesc)
    return FeedbackInfo(index, actions)
  }

  override fun serialize(encoder: Encoder, value: FeedbackInfo) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // Written with no default check because the descriptor marks the element as required; the same
    // entry 0 is used as when decoding, so both directions agree on the list format.
    output.encodeSerializableElement(serialDesc, 0, FeedbackInfo.childSerializers[0].value as
        KSerializer<List<FeedbackAction?>?>, value.actions)
    output.endStructure(serialDesc)
  }
}
