/*
 * Serializes ShareLinkId as its bare String value rather than as a nested object, using an
 * inline-class descriptor with one element. deserialize reads a string through decodeInline and
 * wraps it, while serialize writes value.value through encodeInline.
 */
package app.settings.list

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ShareLinkIdSerializer : GeneratedSerializer<ShareLinkId> {
  /**
   * Held as InlineClassDescriptor so init can add the element; descriptor returns it typed as
   * SerialDescriptor.
   */
  private val inlineClassDesc: InlineClassDescriptor

  public override val descriptor: SerialDescriptor
    get() = inlineClassDesc

  init {
    inlineClassDesc = InlineClassDescriptor("com.x.grok.history.settings.sharedlinks.ShareLinkId",
        this)
    // false marks value as required, so it is the single element the inline encoding always
    // carries.
    inlineClassDesc.addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  public override fun deserialize(decoder: Decoder): ShareLinkId {
    val value = decoder.decodeInline(descriptor).decodeString()
    return ShareLinkId(value)
  }

  public override fun serialize(encoder: Encoder, `value`: ShareLinkId) {
    encoder.encodeInline(descriptor).encodeString(value.value)
  }
}
