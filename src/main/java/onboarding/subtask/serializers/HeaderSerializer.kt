/*
 * Converts Header values to and from kotlinx.serialization formats as a five-element structure of
 * optional, nullable fields: two rich texts, an image config, a nested User and a caption string.
 * The descriptor's element order is the index contract shared by childSerializers, deserialize and
 * serialize. Decoding delegates each nested element to its serializer object, with UserSerializer
 * handling the user. It then builds the Header from the values plus a presence bitmask. Encoding
 * omits null elements unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.User
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

/**
 * File-private, so only this file sees it; obtained through the public String.serializer() builder
 * and used for the caption at index 4.
 */
private val StringSerializer: KSerializer<String> = String.serializer()

object HeaderSerializer : GeneratedSerializer<Header> {
    // All five elements are optional, so an empty structure decodes to a Header with every field
    // null and seen1 equal to 0.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header",
            HeaderSerializer, 5).apply {
            addElement("primaryText", true)
            addElement("secondaryText", true)
            addElement("headerImage", true)
            addElement("user", true)
            addElement("userCaption", true)
        }

    // The element serializer objects are referenced directly rather than through a lazy array on
    // the model class. Each is wrapped with .nullable to match the nullable properties, in
    // descriptor order.
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RichTextSerializer.nullable,
            RichTextSerializer.nullable,
            ImageConfigSerializer.nullable,
            UserSerializer.nullable,
            StringSerializer.nullable)
    }

// Loops over the indices reported by the decoder, storing each decoded value and setting bit 1 shl
// index in seen1. For example, input containing primaryText and user gives 1 or 8 = 9. The loop
// ends on -1, and any other unknown index throws.
override fun deserialize(decoder: Decoder): Header {
    val input = decoder.beginStructure(descriptor)
    var seen1 = 0
    var primaryText: RichText? = null
    var secondaryText: RichText? = null
    var headerImage: ImageConfig? = null
    var user: User? = null
    var userCaption: String? = null
    var flag = true
    loop@ while (flag) {
        when (val index = input.decodeElementIndex(descriptor)) {
            0 -> {
                // Passing the current value as previousValue lets the decoder merge or replace it
                // if the element repeats. A null in the input is stored as null and still sets the
                // bit.
                primaryText = input.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, primaryText)
                seen1 = seen1 or 1
            }
            1 -> {
                secondaryText = input.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, secondaryText)
                seen1 = seen1 or 2
            }
            2 -> {
                headerImage = input.decodeNullableSerializableElement(descriptor, 2, ImageConfigSerializer, headerImage)
                seen1 = seen1 or 4
            }
            3 -> {
                // The nested user is decoded by UserSerializer, whose own element loop runs inside
                // this call between its beginStructure and endStructure.
                user = input.decodeNullableSerializableElement(descriptor, 3, UserSerializer, user)
                seen1 = seen1 or 8
            }
            4 -> {
                userCaption = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, userCaption)
                seen1 = seen1 or 16
            }
            -1 -> flag = false
            else -> throw UnknownFieldException(index)
        }
    }
    input.endStructure(descriptor)
    // Arguments follow the bitmask in descriptor order and must match the constructor's parameter
    // order.
    return Header(seen1, primaryText, secondaryText, headerImage, user, userCaption)
}


    // Writes the five elements in index order, each only when the format requests defaults or the
    // value is non-null. A Header with only primaryText set therefore produces a single element
    // under JSON's default settings.
    override fun serialize(encoder: Encoder, value: Header) {
        val output = encoder.beginStructure(descriptor)
        val encodePrimaryText = output.shouldEncodeElementDefault(descriptor, 0)
        val primaryText = value.primaryText
        if (encodePrimaryText || primaryText != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = RichTextSerializer,
                value = primaryText
            )
        }
        val encodeSecondaryText = output.shouldEncodeElementDefault(descriptor, 1)
        val secondaryText = value.secondaryText
        if (encodeSecondaryText || secondaryText != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = RichTextSerializer,
                value = secondaryText
            )
        }
        val encodeHeaderImage = output.shouldEncodeElementDefault(descriptor, 2)
        val headerImage = value.headerImage
        if (encodeHeaderImage || headerImage != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = ImageConfigSerializer,
                value = headerImage
            )
        }
        val encodeUser = output.shouldEncodeElementDefault(descriptor, 3)
        val user = value.user
        // A present user is written as a nested structure by UserSerializer, which applies its own
        // default-skipping rules to the inner fields.
        if (encodeUser || user != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = UserSerializer,
                value = user
            )
        }
        val encodeUserCaption = output.shouldEncodeElementDefault(descriptor, 4)
        val userCaption = value.userCaption
        if (encodeUserCaption || userCaption != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = StringSerializer,
                value = userCaption
            )
        }
        output.endStructure(descriptor)
    }
}
