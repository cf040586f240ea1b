/*
 * Converts SettingsListCover to and from kotlinx.serialization formats as a seven-element
 * structure. Its first element, displayType, is required and always written. The other six are a
 * header, a settings list, a footer, dismiss information, impression callbacks and client event
 * information. They are optional and nullable, and are skipped on output when null unless the
 * format asks for defaults. The serializers for the display type and the two lists are taken from
 * SettingsListCover.childSerializers by index; the others come from dedicated serializer objects.
 * The element positions set in init are shared by childSerializers, deserialize and serialize, so
 * all three must stay aligned with the descriptor.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.SettingsFooter
import com.x.thrift.onboarding.injections.thriftjava.SettingsHeader
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCover
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsListCoverSerializer2 : GeneratedSerializer<SettingsListCover> {

    override val descriptor: SerialDescriptor

    init {
        // Seven elements are declared, and the position of each addElement call is its index.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsListCover", this, 7)
        serialClassDescImpl.addElement("displayType", isOptional = false)
        // The serial name is header_ with the trailing underscore, so formats that key elements by
        // name will expect that exact spelling.
        serialClassDescImpl.addElement("header_", isOptional = true)
        serialClassDescImpl.addElement("settings", isOptional = true)
        serialClassDescImpl.addElement("footer", isOptional = true)
        serialClassDescImpl.addElement("dismissInfo", isOptional = true)
        serialClassDescImpl.addElement("impressionCallbacks", isOptional = true)
        serialClassDescImpl.addElement("clientEventInfo", isOptional = true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dataSerializers = SettingsListCover.childSerializers
        // There is one serializer per element, in descriptor order. Only index 0 is non-nullable,
        // matching the required displayType.
        return arrayOf(
            dataSerializers[0].value as KSerializer<*>,
            SettingsHeaderSerializer.instance.nullable,
            (dataSerializers[2].value as KSerializer<List<*>>).nullable,
            SettingsFooterSerializer.nullable,
            DismissInfoSerializer.nullable,
            (dataSerializers[5].value as KSerializer<List<*>>).nullable,
            ClientEventInfoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SettingsListCover {
        var displayType: SettingsListCoverDisplayType? = null
        var header_: SettingsHeader? =
            null
        var settings: List<*>? = null
        var footer: SettingsFooter? = null
        var dismissInfo: DismissInfo? =
            null
        var impressionCallbacks: List<*>? = null
        var clientEventInfo: ClientEventInfo? =
            null
        // The list is read once so each branch reuses the same entries.
        val dataSerializers = SettingsListCover.childSerializers
        // Bit n marks element n as read. For example, displayType plus settings plus footer gives
        // 0x1 | 0x4 | 0x8 = 0xD.
        var seen1 = 0
        val localInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var readingDone = true
        // Elements arrive in any order until DECODE_DONE. Any index outside 0 to 6 throws
        // UnknownFieldException.
        while (readingDone) {
            val i = localInput.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {
                    // displayType uses decodeSerializableElement because its serializer is not
                    // wrapped in nullable. If the input lacks it, the local stays null and bit 0
                    // stays clear.
                    displayType = localInput.decodeSerializableElement(
                        descriptor, 0, dataSerializers[0].value as KSerializer<SettingsListCoverDisplayType>, displayType
                    )

                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    // Each optional branch hands in the variable's current value as the previous
                    // value and stores whatever the decoder returns.
                    header_ = localInput.decodeNullableSerializableElement(
                        descriptor, 1, SettingsHeaderSerializer.instance, header_
                    )
                    seen1 = seen1 or 0x00000002
                }
                2 -> {
                    settings = localInput.decodeNullableSerializableElement(
                        descriptor, 2, dataSerializers[2].value as KSerializer<List<*>>, settings
                    )
                    seen1 = seen1 or 0x00000004
                }
                3 -> {
                    footer = localInput.decodeNullableSerializableElement(
                        descriptor, 3, SettingsFooterSerializer, footer
                    )
                    seen1 = seen1 or 0x00000008
                }
                4 -> {
                    dismissInfo = localInput.decodeNullableSerializableElement(
                        descriptor, 4, DismissInfoSerializer, dismissInfo
                    )
                    seen1 = seen1 or 0x00000010
                }
                5 -> {
                    impressionCallbacks = localInput.decodeNullableSerializableElement(
                        descriptor, 5, dataSerializers[5].value as KSerializer<List<*>>, impressionCallbacks
                    )
                    seen1 = seen1 or 0x00000020
                }
                6 -> {
                    clientEventInfo = localInput.decodeNullableSerializableElement(
                        descriptor, 6, ClientEventInfoSerializer, clientEventInfo
                    )
                    seen1 = seen1 or 0x00000040
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        // The mask comes first, then the seven values in descriptor order.
        return SettingsListCover(seen1, displayType, header_, settings, footer, dismissInfo, impressionCallbacks, clientEventInfo)
    }

    override fun serialize(encoder: Encoder, obj: SettingsListCover) {
        val localOutput = encoder.beginStructure(descriptor)
        val dataSerializers = SettingsListCover.childSerializers
        // displayType is written unconditionally, so every output carries it.
        localOutput.encodeSerializableElement(
            descriptor, 0, dataSerializers[0].value as KSerializer<SettingsListCoverDisplayType>, obj.displayType
        )
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 1)
            // All optional elements follow one rule: write when non-null, or when
            // shouldEncodeElementDefault reports that the format wants defaults. Otherwise a null
            // header_ is omitted.
            if (condition || obj.header_ != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 1, SettingsHeaderSerializer.instance, obj.header_)
            }
        }
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 2)
            // A non-null but empty settings list still differs from the null default, so it is
            // written.
            if (condition || obj.settings != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 2, dataSerializers[2].value as KSerializer<List<*>>, obj.settings)
            }
        }
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 3)
            if (condition || obj.footer != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 3, SettingsFooterSerializer, obj.footer)
            }
        }
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 4)
            if (condition || obj.dismissInfo != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 4, DismissInfoSerializer, obj.dismissInfo)
            }
        }
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 5)
            if (condition || obj.impressionCallbacks != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor, 5, dataSerializers[5].value as KSerializer<List<*>>, obj.impressionCallbacks
                )
            }
        }
        run {

            val condition =
                localOutput.shouldEncodeElementDefault(descriptor, 6)
            if (condition || obj.clientEventInfo != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor,
                    6,
                    ClientEventInfoSerializer,
                    obj.clientEventInfo
                )
            }
        }
        // This closes the structure after element 6, so every element write must come before it.
        localOutput.endStructure(descriptor)
    }
}
