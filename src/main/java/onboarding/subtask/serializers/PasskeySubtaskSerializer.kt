/*
 * Converts a PasskeySubtask to and from a three-element structure: two navigation links marked
 * required, and an optional challenge string. Deserialize collects elements in any order and
 * builds a bit mask of those it read, then hands the mask and values to the constructor. Serialize
 * always writes both links and writes the challenge only when it is non-empty or the format asks
 * for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasskeySubtask
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [PasskeySubtask].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PasskeySubtaskSerializer : GeneratedSerializer<PasskeySubtask> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasskeySubtask",
        this,
        3
    ).apply {
        // The false flag marks nextLink and failLink as required in the descriptor, unlike
        // challenge, which is optional.
        addElement("nextLink", false)
        addElement("failLink", false)
        addElement("challenge", true)
    }

    /**
     * The order here must match addElement: two NavigationLinkSerializer entries for indices 0 and
     * 1, then a non-nullable String for challenge.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        String.serializer()
    )


    override fun deserialize(decoder: Decoder): PasskeySubtask {
        // bit n is set once element n has been read
        var seen = 0
        var nextLink: NavigationLink? = null
        var failLink: NavigationLink? = null
        var challenge: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        nextLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, nextLink)
                        seen = seen or 0x1
                    }
                    1 -> {
                        failLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, failLink)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // decodeStringElement reads a non-null string, so challenge is either
                        // absent and null here, or a real string.
                        challenge = decodeStringElement(descriptor, index)
                        seen = seen or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: all three elements read gives 0x1 or 0x2 or 0x4, which is 0x7; input without
        // challenge gives 0x3 and a null challenge.
        return PasskeySubtask(
            seen,
            nextLink,
            failLink,
            challenge
        )
    }

    override fun serialize(encoder: Encoder, value: PasskeySubtask) {
        encoder.encodeStructure(descriptor) {
            // Both links are written with no condition, so the output always has indices 0 and 1.
            encodeSerializableElement(descriptor, 0, NavigationLinkSerializer, value.nextLink)
            encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, value.failLink)
            // An empty challenge is dropped from the output unless the format asks for defaults;
            // any other string is written at index 2.
            if (shouldEncodeElementDefault(descriptor, 2) || value.challenge != "") {
                this.encodeStringElement(descriptor, 2, value.challenge)
            }
        }
    }
}
