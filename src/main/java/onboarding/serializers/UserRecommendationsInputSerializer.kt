/*
 * Converts a UserRecommendationsInput to and from a kotlinx.serialization structure of five
 * elements: a required link, a selected-recommendations list, two nullable lists and a nullable
 * map of linger times. The serializers for elements 1 to 4 come from the companion's
 * lazyChildSerializers, used inside with (UserRecommendationsInput) so each one is resolved only
 * on first access. serialize skips a collection when it equals an empty list or map, unless the
 * format wants defaults. deserialize gathers fields in any order, sets bit 1 shl index for each
 * one and builds the object from the mask and locals.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UserRecommendationsInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserRecommendationsInputSerializer : GeneratedSerializer<UserRecommendationsInput> {
  /**
   * Only link is required; the four collection elements are optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UserRecommendationsInput", this, 5).apply {
    addElement("link", false)
    addElement("selectedUserRecommendations", true)
    addElement("searchedUsers", true)
    addElement("impressionedUsers", true)
    addElement("lingerTimesMillis", true)
  }

  /**
   * Slots 1 to 4 of lazyChildSerializers line up with elements 1 to 4. Slot 0 is not read, since
   * link uses InputLinkTypeSerializer directly. Elements 2 to 4 are wrapped as nullable; element 1
   * is not.
   */
  override fun childSerializers(): Array<KSerializer<*>> = with (UserRecommendationsInput) { arrayOf(
      InputLinkTypeSerializer,
      lazyChildSerializers[1].value,
      (lazyChildSerializers[2].value).nullable,
      (lazyChildSerializers[3].value).nullable,
      (lazyChildSerializers[4].value).nullable
  ) }

  override fun serialize(encoder: Encoder, obj: UserRecommendationsInput) {
    val output = encoder.beginStructure(descriptor)
    with (UserRecommendationsInput) {
      output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
      // A collection equal to an empty list is skipped when defaults are off, and so is an empty
      // map for element 4. A null list is not equal to an empty one, so it fails this test and is
      // written out as an explicit null.
      if (output.shouldEncodeElementDefault(descriptor, 1) || (obj.selectedUserRecommendations != emptyList<Any?>()))
        // selectedUserRecommendations uses the non-nullable encode call, matching its non-nullable
        // child serializer.
        output.encodeSerializableElement(descriptor, 1, lazyChildSerializers[1].value, obj.selectedUserRecommendations)
      if (output.shouldEncodeElementDefault(descriptor, 2) || (obj.searchedUsers != emptyList<Any?>()))
        output.encodeNullableSerializableElement(descriptor, 2, lazyChildSerializers[2].value, obj.searchedUsers)
      if (output.shouldEncodeElementDefault(descriptor, 3) || (obj.impressionedUsers != emptyList<Any?>()))
        output.encodeNullableSerializableElement(descriptor, 3, lazyChildSerializers[3].value, obj.impressionedUsers)
      // Map equality compares entries, so any map with at least one entry is always written.
      if (output.shouldEncodeElementDefault(descriptor, 4) || (obj.lingerTimesMillis != emptyMap<kotlin.String, kotlin.Long>()))
        output.encodeNullableSerializableElement(descriptor, 4, lazyChildSerializers[4].value, obj.lingerTimesMillis)
    }
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): UserRecommendationsInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    // Locals are typed as star-projected collections because the lazily fetched serializers expose
    // no element types here.
    var local0 = null as InputLinkType?
    var local1 = null as List<*>?
    var local2 = null as List<*>?
    var local3 = null as List<*>?
    var local4 = null as Map<*, *>?
    with (UserRecommendationsInput) {
      loop@ while (true) {
        when (val prop = input.decodeElementIndex(descriptor)) {
          0 -> {
            local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
            bit1 = bit1 or 0x1
          }
          1 -> {
            // Element 1 is decoded without nullability, and the result is cast back to a list for
            // the constructor.
            local1 = input.decodeSerializableElement(descriptor, 1, lazyChildSerializers[1].value, local1) as List<*>?
            bit1 = bit1 or 0x2
          }
          2 -> {
            local2 = input.decodeNullableSerializableElement(descriptor, 2, lazyChildSerializers[2].value, local2) as List<*>?
            bit1 = bit1 or 0x4
          }
          3 -> {
            local3 = input.decodeNullableSerializableElement(descriptor, 3, lazyChildSerializers[3].value, local3) as List<*>?
            bit1 = bit1 or 0x8
          }
          4 -> {
            // Bit 0x10 marks the map, the fifth element.
            local4 = input.decodeNullableSerializableElement(descriptor, 4, lazyChildSerializers[4].value, local4) as Map<*, *>?
            bit1 = bit1 or 0x10
          }
          -1 -> break@loop
          else -> throw UnknownFieldException(prop)
        }
      }
    }
    input.endStructure(descriptor)
    // Example: link plus lingerTimesMillis gives 0x1 or 0x10 = 17, with the three lists left null
    // in the locals.
    return UserRecommendationsInput(bit1, local0, local1, local2, local3, local4)
  }
}
