/*
 * Encodes ImmediateReaction.SettingsListCover as a structure holding one required element, value,
 * whose content is handled by SettingsListCoverSerializer2.
 */
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCover
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImmediateReactionSettingsListCoverSerializer : GeneratedSerializer<ImmediateReaction.SettingsListCover> {
  override val descriptor: SerialDescriptor
  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.SettingsListCover", this, 1)
    // False marks the element as required in the descriptor, unlike optional elements that may be
    // left out.
    serialDesc.addElement("value", false)
    descriptor = serialDesc
  }
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SettingsListCoverSerializer2)
  override fun deserialize(decoder: Decoder): ImmediateReaction.SettingsListCover {
    // bitMask0 records which elements were read
    var bitMask0 = 0
    var value: SettingsListCover? = null
    val dec = decoder.beginStructure(descriptor)
    loop@ while (true) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // Elements are read in whatever order the format reports them, and any index other than
          // 0 throws UnknownFieldException. The prior value is passed in so that a repeated
          // element can be merged.
          value = dec.decodeSerializableElement(descriptor, i, SettingsListCoverSerializer2,
              value)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // If the value element never appeared, value is still null and bitMask0 is 0 when both reach
    // the constructor; if it did appear, bitMask0 is 1.
    return ImmediateReaction.SettingsListCover(bitMask0, value)
  }
  override fun serialize(encoder: Encoder, value: ImmediateReaction.SettingsListCover) {
    val output = encoder.beginStructure(descriptor)
    // Serialization always writes the element, with no default check, so every output carries
    // value.
    output.encodeSerializableElement(descriptor, 0, SettingsListCoverSerializer2, value.settingsListCover)
    output.endStructure(descriptor)
  }
}
