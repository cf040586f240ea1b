/*
 * Maps a SettingsListSubtask to and from a ten-element structure in which settings, at index 5, is
 * the only required element and holds a list. Every other element is nullable and optional: a
 * header, three rich-text blocks, a scroll hint string, two navigation links, a show-more button
 * and a divider flag. The descriptor from init fixes element names and indices, and
 * childSerializers, deserialize and serialize use the same index numbers, so all four places must
 * change together. Decoding collects values and a presence mask for the constructor. Encoding
 * writes settings every time and writes the rest only when non-null or when defaults are
 * requested.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowMoreButton
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer

@OptIn(InternalSerializationApi::class)
public object SettingsListSubtaskSerializer : GeneratedSerializer<SettingsListSubtask> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsListSubtask", this, 10)
    serialDescriptor.addElement("header_", true)
    serialDescriptor.addElement("primaryText", true)
    serialDescriptor.addElement("secondaryText", true)
    serialDescriptor.addElement("detailText", true)
    serialDescriptor.addElement("scrollHint", true)
    // settings is the one element passed false, so it is the only required one.
    serialDescriptor.addElement("settings", false)
    serialDescriptor.addElement("nextLink", true)
    serialDescriptor.addElement("skipLink", true)
    serialDescriptor.addElement("showMore", true)
    serialDescriptor.addElement("showDivider", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = SettingsListSubtask.childSerializers
    val headerSerializer = HeaderSerializer.nullable
    val primaryTextSerializer = RichTextSerializer.nullable
    val secondaryTextSerializer = RichTextSerializer.nullable
    val detailTextSerializer = RichTextSerializer.nullable
    val scrollHintSerializer = StringSerializer.nullable
    // The list serializer comes from position 5 of SettingsListSubtask's lazy array, the only
    // position read. It is left unwrapped because settings is not nullable.
    val settingsSerializer = lazySerializers[5].value
    val nextLinkSerializer = NavigationLinkSerializer.nullable
    val skipLinkSerializer = NavigationLinkSerializer.nullable
    val showMoreSerializer = ShowMoreButtonSerializer.nullable
    val showDividerSerializer = BooleanSerializer.nullable
    return arrayOf(headerSerializer, primaryTextSerializer, secondaryTextSerializer, detailTextSerializer, scrollHintSerializer, settingsSerializer, nextLinkSerializer, skipLinkSerializer, showMoreSerializer, showDividerSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SettingsListSubtask {
    val lazySerializers = SettingsListSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var header: Header? = null
    var primaryText: RichText? = null
    var secondaryText: RichText? = null
    var detailText: RichText? = null
    var scrollHint: String? = null
    // The list is kept as List<*> and passed on unchanged. Its element type is fixed only by the
    // serializer taken from the lazy array.
    var settings: List<*>? = null
    var nextLink: NavigationLink? = null
    var skipLink: NavigationLink? = null
    var showMore: ShowMoreButton? = null
    var showDivider: Boolean? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    var done = false
    while (!done) {
      // Indices arrive in whatever order the format yields them. -1 ends the loop, and any index
      // not handled below throws UnknownFieldException.
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
            done = true
        }
        0 -> {
            header = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, HeaderSerializer, header)
            seen = seen or 1
        }
        1 -> {
            primaryText = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, primaryText)
            seen = seen or 2
        }
        2 -> {
            secondaryText = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, secondaryText)
            seen = seen or 4
        }
        3 -> {
            detailText = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, RichTextSerializer, detailText)
            seen = seen or 8
        }
        4 -> {
            scrollHint = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, scrollHint)
            seen = seen or 16
        }
        5 -> {
            // The cast to KSerializer<List<*>> is the unchecked cast that the UNCHECKED_CAST
            // suppression on this method covers.
            settings = compositeDecoder.decodeSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<List<*>>, settings)
            seen = seen or 32
        }
        6 -> {
            nextLink = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, nextLink)
            seen = seen or 64
        }
        7 -> {
            skipLink = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, NavigationLinkSerializer, skipLink)
            seen = seen or 128
        }
        8 -> {
            showMore = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ShowMoreButtonSerializer, showMore)
            seen = seen or 256
        }
        9 -> {
            showDivider = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, showDivider)
            // Example: input with only settings and showDivider gives seen = 32 or 512 = 544, and
            // the other eight values stay null.
            seen = seen or 512
        }
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Values go to the constructor in descriptor index order, right after the mask. The local
    // header supplies element 0.
    return SettingsListSubtask(seen, header, primaryText, secondaryText, detailText, scrollHint,
        settings, nextLink, skipLink, showMore, showDivider)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: SettingsListSubtask) {
    val lazySerializers = SettingsListSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Each optional element is skipped when null unless the encoder asks for defaults at that
    // index. So a typical output holds settings plus whichever fields are set.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.header_ != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, HeaderSerializer, `value`.header_)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.primaryText != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, `value`.primaryText)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || `value`.secondaryText != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, `value`.secondaryText)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || `value`.detailText != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, RichTextSerializer, `value`.detailText)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || `value`.scrollHint != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, `value`.scrollHint)
    }
    // settings sits between indices 4 and 6 and is written unconditionally because it is required.
    // Elements keep index order in the output.
    compositeEncoder.encodeSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<List<*>>, `value`.settings)
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || `value`.nextLink != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, `value`.nextLink)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || `value`.skipLink != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, NavigationLinkSerializer, `value`.skipLink)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || `value`.showMore != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, ShowMoreButtonSerializer, `value`.showMore)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || `value`.showDivider != null) {
      // A null showDivider is left out like the others. A decoder reading this output then sees no
      // index 9 and leaves bit 512 clear.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, `value`.showDivider)
    }
    // endStructure closes the structure opened by beginStructure and must come after every element
    // write.
    compositeEncoder.endStructure(descriptor)
  }
}
