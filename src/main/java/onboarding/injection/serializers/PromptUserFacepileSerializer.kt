/*
 * Converts PromptUserFacepile to and from kotlinx.serialization formats as a six-element
 * structure. Elements 0 and 1, the two id lists, are marked required and are always written.
 * Elements 2 to 5 are optional and are skipped on output when null, unless the format asks for
 * defaults. The serializers for the two lists and the two enum-typed fields come from
 * PromptUserFacepile.childSerializers, read through `.value` and cast. ButtonActionSerializer and
 * the Boolean serializer are named directly. The element indices set up in init are the ones used
 * by childSerializers, deserialize and serialize, so all four must change together.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromptUserFacepileSerializer : GeneratedSerializer<PromptUserFacepile> {
    override val descriptor: SerialDescriptor

    init {
        // Six elements are declared, and the position of each addElement call below is its index.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile", this, 6)
        // isOptional is false for the two id lists. deserialize itself does no presence check for
        // them; it only reports through the seen1 mask what it read.
        serialClassDescImpl.addElement("userIds", isOptional = false)
        serialClassDescImpl.addElement("featuredUserIds", isOptional = false)
        serialClassDescImpl.addElement("action", isOptional = true)
        serialClassDescImpl.addElement("actionType", isOptional = true)
        serialClassDescImpl.addElement("displaysFeaturingText", isOptional = true)
        serialClassDescImpl.addElement("displayType", isOptional = true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dataSerializers = PromptUserFacepile.childSerializers
        // The array is built as nullable and cast back once all six slots are filled. Adding an
        // element means resizing this array and filling the new slot; otherwise a null would reach
        // callers.
        val serializers = arrayOfNulls<KSerializer<*>>(6)
        // Slots 0 and 1 are not wrapped in nullable, matching the required lists. Slots 2 to 5 are
        // nullable because those fields may hold null.
        serializers[0] = dataSerializers[0].value as KSerializer<*>
        serializers[1] = dataSerializers[1].value as KSerializer<*>
        serializers[2] = ButtonActionSerializer.nullable
        serializers[3] = (dataSerializers[3].value as KSerializer<FacepileActionType>).nullable
        serializers[4] = Boolean.serializer().nullable
        serializers[5] = (dataSerializers[5].value as KSerializer<UserFacepileDisplayType>).nullable
        return serializers as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): PromptUserFacepile {
        var userIds: List<*>? =
            null
        var featuredUserIds: List<*>? =
            null
        var action: ButtonAction? = null
        var actionType: FacepileActionType? =
            null
        var displaysFeaturingText: Boolean? = null
        var displayType: UserFacepileDisplayType? =
            null
        // The list is fetched once so each branch below reuses the same serializer entries.
        val dataSerializers = PromptUserFacepile.childSerializers
        // Bit n marks element n as read. For example, a payload with userIds, featuredUserIds and
        // displayType gives 0x1 | 0x2 | 0x20 = 0x23.
        var seen1 = 0
        val localInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var readingDone = true
        // Elements are read in any order until DECODE_DONE. Any index outside 0 to 5 throws
        // UnknownFieldException.
        while (readingDone) {
            val i = localInput.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {
                    // This uses decodeSerializableElement, not the nullable variant, because
                    // element 0 has no nullable wrapper. If the input omits it, userIds stays null
                    // and bit 0 stays clear.
                    userIds = localInput.decodeSerializableElement(
                        descriptor, 0, dataSerializers[0].value as KSerializer<List<*>>, userIds
                    )
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    featuredUserIds = localInput.decodeSerializableElement(
                        descriptor, 1, dataSerializers[1].value as KSerializer<List<*>>, featuredUserIds
                    )
                    seen1 = seen1 or 0x00000002
                }
                2 -> {
                    action = localInput.decodeNullableSerializableElement(
                        descriptor, 2, ButtonActionSerializer, action
                    )
                    seen1 = seen1 or 0x00000004
                }
                3 -> {
                    actionType = localInput.decodeNullableSerializableElement(
                        descriptor, 3, dataSerializers[3].value as KSerializer<FacepileActionType>, actionType
                    )
                    seen1 = seen1 or 0x00000008
                }
                4 -> {
                    displaysFeaturingText = localInput.decodeNullableSerializableElement(
                        descriptor, 4, Boolean.serializer(), displaysFeaturingText
                    )
                    seen1 = seen1 or 0x00000010
                }
                5 -> {
                    displayType = localInput.decodeNullableSerializableElement(
                        descriptor, 5, dataSerializers[5].value as KSerializer<UserFacepileDisplayType>, displayType
                    )
                    seen1 = seen1 or 0x00000020
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        // The mask goes first, so the constructor receives which of the six elements were present
        // along with their values.
        return PromptUserFacepile(
            seen1,
            userIds,
            featuredUserIds,
            action,
            actionType,
            displaysFeaturingText,
            displayType
        )
    }

    override fun serialize(encoder: Encoder, obj: PromptUserFacepile) {
        val localOutput = encoder.beginStructure(descriptor)
        val dataSerializers = PromptUserFacepile.childSerializers
        // The required lists are written without a default check, so they appear in every output.
        localOutput.encodeSerializableElement(
            descriptor, 0, dataSerializers[0].value as KSerializer<List<*>>, obj.userIds
        )
        localOutput.encodeSerializableElement(
            descriptor, 1, dataSerializers[1].value as KSerializer<List<*>>, obj.featuredUserIds
        )
        run {
            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 2)
            // Optional elements are written only when non-null or when shouldEncodeElementDefault
            // says the format wants defaults. Otherwise a null action is left out entirely.
            if (condition || obj.action != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, obj.action)
            }
        }
        run {
            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 3)
            if (condition || obj.actionType != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor, 3, dataSerializers[3].value as KSerializer<FacepileActionType>,
                    obj.actionType
                )
            }
        }
        run {
            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 4)
            if (condition || obj.displaysFeaturingText != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor,
                    4,
                    Boolean.serializer(),
                    obj.displaysFeaturingText
                )
            }
        }
        run {
            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 5)
            if (condition || obj.displayType != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor, 5, dataSerializers[5].value as KSerializer<UserFacepileDisplayType>,
                    obj.displayType
                )
            }
        }
        // This closes the structure after element 5, so every element write must happen before it.
        localOutput.endStructure(descriptor)
    }
}
