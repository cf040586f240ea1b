/*
 * Converts OpenLinkSubtask values to and from kotlinx.serialization formats as a two-element
 * structure: a required NavigationLink and an optional, nullable callback path string. Decoding
 * records presence in a two-bit mask that is passed to the constructor. Encoding always writes the
 * link, and writes the path only when it is non-null or defaults are requested.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenLinkSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OpenLinkSubtaskSerializer : GeneratedSerializer<OpenLinkSubtask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenLinkSubtask",
            this,
            2).apply {
            // link is added as required (optional flag false), while onboardingCallbackPath is
            // optional.
            addElement("link", false)
            addElement("onboardingCallbackPath", true)
        }

    /**
     * The link serializer is not made nullable, matching its required, non-null element; the path
     * serializer is wrapped with .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NavigationLinkSerializer,
            StringSerializer.nullable)
    }

override fun deserialize(decoder: Decoder): OpenLinkSubtask {
    val input = decoder.beginStructure(descriptor)
    var seen0 = 0
    // Starts as null; if the input lacks link, this null and a seen0 without bit 0 go to the
    // constructor.
    var link: NavigationLink? = null
    var onboardingCallbackPath: String? = null
    var flag = true
    loop@ while (flag) {
        when (val index = input.decodeElementIndex(descriptor)) {
            0 -> {
                link =
                    input.decodeSerializableElement(descriptor, 0, NavigationLinkSerializer, link)
                seen0 = seen0 or 1
            }
            1 -> {
                // A present path sets bit 1, so input holding both elements yields seen0 = 1 or 2
                // = 3.
                onboardingCallbackPath = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, onboardingCallbackPath)
                seen0 = seen0 or 2
            }
            -1 -> flag = false
            else -> throw UnknownFieldException(index)
        }
    }
    input.endStructure(descriptor)
    return OpenLinkSubtask(seen0, link, onboardingCallbackPath)
}

    override fun serialize(encoder: Encoder, value: OpenLinkSubtask) {
        val output = encoder.beginStructure(descriptor)
        // The link is written first and unconditionally at index 0, as its required flag in the
        // descriptor implies.
        output.encodeSerializableElement(descriptor, 0, NavigationLinkSerializer, value.link)
        // The path follows the skip rule: it is omitted when null unless the format asks for
        // defaults.
        val encodeCallbackPath = output.shouldEncodeElementDefault(descriptor, 1)
        val onboardingCallbackPath = value.onboardingCallbackPath
        if (encodeCallbackPath || onboardingCallbackPath != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = onboardingCallbackPath
            )
        }
        output.endStructure(descriptor)
    }
}
