// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.HalfCover
import com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Converts HalfCover to and from kotlinx.serialization formats as a ten-element structure. Its
 * required parts are primaryText, primaryButtonAction and clientEventInfo; the other seven are
 * nullable and optional. Nested RichText, ButtonAction, Image, ClientEventInfo and DismissInfo
 * values go through their own serializer objects. The impressionCallbacks list and the displayType
 * enum use serializers taken from HalfCover's own childSerializers table at indices 5 and 8.
 * deserialize gathers elements in whatever order the decoder reports them and records each index
 * seen in a bitmask given to the constructor. serialize writes the elements back in index order
 * and leaves out null optional elements unless the format asks for defaults.
 */
object HalfCoverSerializer : GeneratedSerializer<HalfCover> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.HalfCover",
        this,
        10
    ).apply {
        // Element indices follow declaration order, 0 through 9. childSerializers, the decode
        // branches and the encode calls all address elements by these numbers, so inserting an
        // element here shifts every later index.
        addElement("primaryText", false)
        addElement("secondaryText", true)
        addElement("primaryButtonAction", false)
        addElement("secondaryButtonAction", true)
        addElement("image", true)
        addElement("impressionCallbacks", true)
        addElement("clientEventInfo", false)
        addElement("dismissible", true)
        addElement("displayType", true)
        addElement("dismissInfo", true)
    }

    /**
     * Required elements get plain serializers and optional ones get .nullable wrappers, so this
     * array shows which elements may hold null. Its order must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextSerializer,
        RichTextSerializer.nullable,
        ButtonActionSerializer,
        ButtonActionSerializer.nullable,
        ImageSerializer.nullable,
        (HalfCover.childSerializers[5].value as KSerializer<List<*>>).nullable,
        ClientEventInfoSerializer,
        BooleanSerializer.nullable,
        (HalfCover.childSerializers[8].value as KSerializer<HalfCoverDisplayType>).nullable,
        DismissInfoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): HalfCover {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit i records that element i arrived. Input with only primaryText, primaryButtonAction
        // and clientEventInfo yields 1 + 4 + 64 = 69, and all ten elements yield 1023.
        var fieldPresentFlags = 0
        var primaryText: RichText? = null
        var secondaryText: RichText? = null
        var primaryButtonAction: ButtonAction? = null
        var secondaryButtonAction: ButtonAction? = null
        var image: Image? = null
        var impressionCallbacks: List<*>? = null
        var clientEventInfo: ClientEventInfo? = null
        var dismissible: Boolean? = null
        var displayType: HalfCoverDisplayType? = null
        var dismissInfo: DismissInfo? = null
        // The table is read once here and indexed at 5 and 8 below. Inside this function, the
        // local name hides the childSerializers method.
        val childSerializers = HalfCover.childSerializers

        loop@ while (true) {
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each branch passes the current local back as the previous value. This lets a
                    // format that sends an element twice update it instead of discarding the first
                    // copy.
                    primaryText = composite.decodeSerializableElement(
                        desc,
                        0,
                        RichTextSerializer,
                        primaryText
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                1 -> {
                    secondaryText = composite.decodeNullableSerializableElement(
                        desc,
                        1,
                        RichTextSerializer,
                        secondaryText
                    )
                    fieldPresentFlags = fieldPresentFlags or (1 shl 1)
                }
                2 -> {
                    primaryButtonAction = composite.decodeSerializableElement(
                        desc,
                        2,
                        ButtonActionSerializer,
                        primaryButtonAction
                    )
                    fieldPresentFlags = fieldPresentFlags or (1 shl 2)
                }
                3 -> {
                    // The run block only stores the decoded result, which may be null, into the
                    // local; it acts the same as a direct assignment.
                    composite.decodeNullableSerializableElement(
                        desc,
                        3,
                        ButtonActionSerializer,
                        secondaryButtonAction
                    ).run {
                        secondaryButtonAction = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 3)
                }
                4 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        4,
                        ImageSerializer,
                        image
                    ).run {
                        image = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 4)
                }
                5 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        5,
                        childSerializers[5].value as KSerializer<List<*>>,
                        impressionCallbacks
                    ).run {
                        impressionCallbacks = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 5)
                }
                6 -> {
                    clientEventInfo = composite.decodeSerializableElement(
                        desc,
                        6,
                        ClientEventInfoSerializer,
                        clientEventInfo
                    )
                    fieldPresentFlags = fieldPresentFlags or (1 shl 6)
                }
                7 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        7,
                        BooleanSerializer,
                        dismissible
                    ).run {
                        dismissible = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 7)
                }
                8 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        8,
                        childSerializers[8].value as KSerializer<HalfCoverDisplayType>,
                        displayType
                    ).run {
                        displayType = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 8)
                }
                9 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        9,
                        DismissInfoSerializer,
                        dismissInfo
                    ).run {
                        dismissInfo = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 9)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // Required elements that never arrived stay null, and their bits stay clear. This function
        // does not check them before calling the constructor.
        composite.endStructure(desc)

        return HalfCover(
            fieldPresentFlags,
            primaryText,
            secondaryText,
            primaryButtonAction,
            secondaryButtonAction,
            image,
            impressionCallbacks,
            clientEventInfo,
            dismissible,
            displayType,
            dismissInfo
        )
    }

    override fun serialize(encoder: Encoder, value: HalfCover) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Required elements are written without any condition, in index order, interleaved with
        // the optional ones.
        output.encodeSerializableElement(
            desc,
            0,
            RichTextSerializer,
            value.primaryText
        )
        // shouldEncodeElementDefault asks the format whether default values should be written, and
        // null counts as the default here. With a format that answers false, a null secondaryText
        // is left out entirely; it then reads back as absent, with bit 1 clear.
        if (output.shouldEncodeElementDefault(desc, 1) || value.secondaryText != null) {
            output.encodeNullableSerializableElement(
                desc,
                1,
                RichTextSerializer,
                value.secondaryText
            )
        }
        output.encodeSerializableElement(
            desc,
            2,
            ButtonActionSerializer,
            value.primaryButtonAction
        )
        if (output.shouldEncodeElementDefault(desc, 3) || value.secondaryButtonAction != null) {
            output.encodeNullableSerializableElement(
                desc,
                3,
                ButtonActionSerializer,
                value.secondaryButtonAction
            )
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.image != null) {
            output.encodeNullableSerializableElement(
                desc,
                4,
                ImageSerializer,
                value.image
            )
        }
        // The list's element type is not named here; the serializer from HalfCover's table at
        // index 5 handles the items. An empty list is non-null, so it is still written.
        if (output.shouldEncodeElementDefault(desc, 5) || value.impressionCallbacks != null) {
            output.encodeNullableSerializableElement(
                desc,
                5,
                HalfCover.childSerializers[5].value as KSerializer<List<*>>,
                value.impressionCallbacks
            )
        }
        output.encodeSerializableElement(
            desc,
            6,
            ClientEventInfoSerializer,
            value.clientEventInfo
        )
        if (output.shouldEncodeElementDefault(desc, 7) || value.dismissible != null) {
            output.encodeNullableSerializableElement(
                desc,
                7,
                BooleanSerializer,
                value.dismissible
            )
        }
        // displayType uses the serializer at index 8 of HalfCover's table, the same one
        // childSerializers wraps as nullable, so encoding and decoding agree on the enum's form.
        if (output.shouldEncodeElementDefault(desc, 8) || value.displayType != null) {
            output.encodeNullableSerializableElement(
                desc,
                8,
                HalfCover.childSerializers[8].value as KSerializer<HalfCoverDisplayType>,
                value.displayType
            )
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.dismissInfo != null) {
            output.encodeNullableSerializableElement(
                desc,
                9,
                DismissInfoSerializer,
                value.dismissInfo
            )
        }
        // endStructure closes what beginStructure opened. It runs after all ten indices have been
        // considered, including any that were skipped.
        output.endStructure(desc)
    }
}
