/*
 * Converts a Button to and from kotlinx.serialization formats as a five-element structure. It
 * delegates the link, separator and icon to their own serializers, and the style and size to
 * serializers held by Button.childSerializers. The link, style and preferred size are required and
 * always written; separator and icon are optional and nullable. Deserialize collects elements in
 * whatever order the decoder yields them, then builds the Button, raising MissingFieldException
 * for any required element that never appeared.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Button
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonSize
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Separator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonSerializer : GeneratedSerializer<Button> {
    /**
     * Indexes 0 to 4 here must match the indexes used in childSerializers, serialize and
     * deserialize. The isOptional flags mark which elements a reader may find absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Button",
            this,
            5,
        ).apply {
            addElement("navigationLink", isOptional = false)
            addElement("style", isOptional = false)
            addElement("separator", isOptional = true)
            addElement("icon", isOptional = true)
            addElement("preferredSize", isOptional = false)
        }

    /**
     * Entries 1 and 4 come from Button.childSerializers and are unwrapped with value, so the
     * serializers reported here are the same ones that serialize and deserialize cast and use.
     */
    override fun childSerializers() = with(Button.childSerializers) {
        arrayOf<KSerializer<*>>(NavigationLinkSerializer, this[1].value, SeparatorSerializer.nullable, IconWrapperSerializer.nullable, this[4].value)
    }

    override fun serialize(encoder: Encoder, value: Button) {
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(descriptor, 0, NavigationLinkSerializer, value.navigationLink)
            with(Button.childSerializers) {
                // The cast is unchecked, so entry 1 of Button.childSerializers has to be a
                // ButtonStyle serializer; a mismatch shows up only when a button is encoded.
                encodeSerializableElement(descriptor, 1, this[1].value as KSerializer<ButtonStyle>, value.style)

                // A null separator or icon is left out unless the format asks for defaults, in
                // which case an explicit null is written.
                if (shouldEncodeElementDefault(descriptor, 2) || value.separator != null) {
                    encodeNullableSerializableElement(descriptor, 2, SeparatorSerializer, value.separator)
                }

                if (shouldEncodeElementDefault(descriptor, 3) || value.icon != null) {
                    encodeNullableSerializableElement(descriptor, 3, IconWrapperSerializer, value.icon)
                }

                encodeSerializableElement(descriptor, 4, this[4].value as KSerializer<ButtonSize>, value.preferredSize)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Button {
        with(decoder.beginStructure(descriptor)) {
            // All start null. For required elements, null means not yet seen; for separator and
            // icon, it is also the value an absent element decodes to.
            var navigationLink: NavigationLink? = null
            var style: ButtonStyle? = null
            var separator: Separator? = null
            var icon: IconWrapper? = null
            var preferredSize: ButtonSize? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> navigationLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, navigationLink)
                    1 -> style = with(Button.childSerializers) {
                        decodeSerializableElement(descriptor, index, this[1].value as KSerializer<ButtonStyle>, style)
                    }

                    2 -> separator = decodeNullableSerializableElement(descriptor, index, SeparatorSerializer, separator)
                    3 -> icon = decodeNullableSerializableElement(descriptor, index, IconWrapperSerializer, icon)
                    4 -> preferredSize = with(Button.childSerializers) {
                        decodeSerializableElement(descriptor, index, this[4].value as KSerializer<ButtonSize>, preferredSize)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // Required checks happen only after endStructure, so a missing navigationLink, style
            // or preferredSize fails with the field name and this descriptor's serial name.
            return Button(
                navigationLink = navigationLink ?: throw MissingFieldException("navigationLink", descriptor.serialName),
                style = style ?: throw MissingFieldException("style", descriptor.serialName),
                separator = separator,
                icon = icon,
                preferredSize = preferredSize ?: throw MissingFieldException("preferredSize", descriptor.serialName),
            )
        }
    }
}
