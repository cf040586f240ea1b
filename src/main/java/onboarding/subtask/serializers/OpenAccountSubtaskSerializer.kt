/*
 * Reads and writes OpenAccountSubtask as seven indexed elements: a user, a next link, four
 * optional nullable strings and an attribution event. The descriptor set up in init defines each
 * element's index, name and optionality, and childSerializers, deserialize and serialize must
 * follow the same index order. Decoding takes elements in whatever order the format returns them,
 * sets bit n of a mask for each index n it sees, and passes the mask with the values to the
 * constructor. Encoding writes the three required elements every time, and each string only when
 * non-null or when the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountAttributionEvent
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object OpenAccountSubtaskSerializer : GeneratedSerializer<OpenAccountSubtask> {
    /**
     * The element count 7 must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountSubtask", this, 7)

    init {

        val descriptor = descriptor as PluginGeneratedSerialDescriptor
        // user, nextLink and attributionEvent are required (false), while the four strings at
        // indices 2 to 5 may be absent.
        descriptor.addElement("user", false)
        descriptor.addElement("nextLink", false)
        descriptor.addElement("authToken", true)
        descriptor.addElement("oauthToken", true)
        descriptor.addElement("oauthTokenSecret", true)
        descriptor.addElement("knownDeviceToken", true)
        // attributionEvent is added last but is required, so serialize writes it unconditionally
        // after the optional strings.
        descriptor.addElement("attributionEvent", false)
    }

    /**
     * Only index 6 is resolved through the class's childSerializers array. The strings use the
     * built-in String serializer made nullable, and the other two indices use serializers from
     * this package.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = OpenAccountSubtask.childSerializers
        return arrayOf(
            UserSerializer,
            NavigationLinkSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            childSerializers[6].value as KSerializer<OpenAccountAttributionEvent>
        )
    }

    override fun deserialize(decoder: Decoder): OpenAccountSubtask {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = OpenAccountSubtask.childSerializers
        // For example, input with user, nextLink, authToken and attributionEvent gives 0x01 or
        // 0x02 or 0x04 or 0x40 = 0x47, and the other three strings stay null with their bits
        // clear.
        var bitMask = 0

        var user: com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.User? = null
        var nextLink: com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink? = null
        var authToken: String? = null
        var oauthToken: String? = null
        var oauthTokenSecret: String? = null
        var knownDeviceToken: String? = null
        var attributionEvent: OpenAccountAttributionEvent? = null

        var decoding = true
        while (decoding) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    user = dec.decodeSerializableElement(descriptor, 0, UserSerializer, user)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    nextLink = dec.decodeSerializableElement(descriptor, 1, NavigationLinkSerializer, nextLink)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    // An explicit null for a string is accepted and still marks the element as
                    // seen.
                    authToken = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), authToken)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    oauthToken = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), oauthToken)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    oauthTokenSecret = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), oauthTokenSecret)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    knownDeviceToken = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), knownDeviceToken)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    attributionEvent = dec.decodeSerializableElement(descriptor, 6, childSerializers[6].value as KSerializer<OpenAccountAttributionEvent>, attributionEvent)
                    bitMask = bitMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // The mask is followed by the seven values in index order.
        return OpenAccountSubtask(
            bitMask, user, nextLink, authToken, oauthToken, oauthTokenSecret, knownDeviceToken, attributionEvent
        )
    }

    override fun serialize(encoder: Encoder, value: OpenAccountSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = OpenAccountSubtask.childSerializers

        output.encodeSerializableElement(descriptor, 0, UserSerializer, value.user)
        output.encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, value.nextLink)
        // Null strings are left out unless the format asks for defaults, in which case the null
        // itself is encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.authToken != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.authToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.oauthToken != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.oauthToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.oauthTokenSecret != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.oauthTokenSecret)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.knownDeviceToken != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.knownDeviceToken)
        }
        // Written with no null check because the descriptor marks it required.
        output.encodeSerializableElement(descriptor, 6, childSerializers[6].value as KSerializer<OpenAccountAttributionEvent>, value.attributionEvent)

        output.endStructure(descriptor)
    }
}
