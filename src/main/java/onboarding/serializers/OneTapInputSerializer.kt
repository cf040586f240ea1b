/*
 * Converts OneTapInput to and from kotlinx.serialization formats as a structure of nine optional
 * elements, from link through inputType. Decoding loops over the element indices the format
 * reports, stores each value in its own local, and sets a matching bit so the constructor receives
 * both the values and which of them were present. Encoding skips each element holding its default,
 * the empty string for link and null for the others, unless the format asks for defaults.
 * Serializers for provider, scopes and inputType come from OneTapInput's companion, so both
 * directions and childSerializers must use the same indices.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

/**
 * The casts to KSerializer<Any> below are unchecked because the companion's serializers come out
 * of Lazy holders without that type; decoded values are cast back to SignOnProvider, List<Int> and
 * OneTapInputType.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OneTapInputSerializer : GeneratedSerializer<OneTapInput> {
    /**
     * Nine slots are reserved, and the addElement calls below fill them in order, so each name's
     * position is the index used in deserialize and serialize.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput",
        OneTapInputSerializer,
        9
    )
    .apply {
        addElement("link", isOptional = true)
        addElement("provider", isOptional = true)
        addElement("state", isOptional = true)
        addElement("idToken", isOptional = true)
        addElement("displayName", isOptional = true)
        addElement("accessToken", isOptional = true)
        addElement("authCode", isOptional = true)
        addElement("scopes", isOptional = true)
        addElement("inputType", isOptional = true)
    }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    /**
     * Entries must line up index by index with the addElement calls; nullable wrappers let
     * elements 1 to 8 carry an explicit null, while index 0 uses the plain String serializer to
     * match decodeStringElement and encodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        (OneTapInput.childSerializers[1].value as KSerializer<Any>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (OneTapInput.childSerializers[7].value as KSerializer<Any>).nullable,
        (OneTapInput.childSerializers[8].value as KSerializer<Any>).nullable,
    )

    override fun deserialize(decoder: Decoder): OneTapInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        // Every local starts null, so an element absent from the input reaches the constructor as
        // null with its bit left clear.
        var link: String? = null
        var provider: SignOnProvider? = null
        var state: String? = null
        var idToken: String? = null
        var displayName: String? = null
        var accessToken: String? = null
        var authCode: String? = null
        var scopes: List<Int>? = null
        var inputType: OneTapInputType? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    link = composite.decodeStringElement(mySerialDesc, 0)
                    // Each index ORs in its own bit, 1 shl index, so bits accumulate: reading only
                    // link and scopes gives 0b1 or 0b10000000, which is 0b10000001, or 129.
                    bitField = bitField or 0b1
                }
                1 -> {
                    // The nullable decode accepts an explicit null for provider; the result is
                    // cast back to SignOnProvider? for the constructor.
                    provider = composite.decodeNullableSerializableElement(
                        mySerialDesc, 1, OneTapInput.childSerializers[1].value as KSerializer<Any>, provider
                    ) as SignOnProvider?
                    bitField = bitField or 0b10
                }
                2 -> {
                    state = composite.decodeNullableSerializableElement(mySerialDesc, 2, String.serializer(), state)
                    bitField = bitField or 0b100
                }
                3 -> {
                    idToken = composite.decodeNullableSerializableElement(mySerialDesc, 3, String.serializer(), idToken)
                    bitField = bitField or 0b1000
                }
                4 -> {
                    displayName = composite.decodeNullableSerializableElement(mySerialDesc, 4, String.serializer(), displayName)
                    bitField = bitField or 0b10000
                }
                5 -> {
                    accessToken = composite.decodeNullableSerializableElement(mySerialDesc, 5, String.serializer(), accessToken)
                    bitField = bitField or 0b100000
                }
                6 -> {
                    authCode = composite.decodeNullableSerializableElement(mySerialDesc, 6, String.serializer(), authCode)
                    bitField = bitField or 0b1000000
                }
                7 -> {
                    // scopes comes back as an untyped value and is cast to List<Int>?; a null in
                    // the input leaves the local null but still sets bit 0b10000000.
                    scopes = composite.decodeNullableSerializableElement(
                        mySerialDesc, 7, OneTapInput.childSerializers[7].value as KSerializer<Any>, scopes
                    ) as List<Int>?
                    bitField = bitField or 0b10000000
                }
                8 -> {
                    inputType = composite.decodeNullableSerializableElement(
                        mySerialDesc, 8, OneTapInput.childSerializers[8].value as KSerializer<Any>, inputType
                    ) as OneTapInputType?
                    bitField = bitField or 0b100000000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(mySerialDesc)
        // The mask goes first, then the values in descriptor order from index 0 to 8.
        return OneTapInput(bitField, link, provider, state, idToken, displayName, accessToken, authCode, scopes, inputType)
    }

    override fun serialize(encoder: Encoder, value: OneTapInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        val companion = OneTapInput.Companion
        // link is left out when it equals the empty string unless the format requests defaults, so
        // decoding such output leaves bit 0b1 clear.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 0) || value.link != "") {
            composite.encodeStringElement(mySerialDesc, 0, value.link)
        }
        // Each nullable element is written only when non-null or when defaults are requested, so a
        // null provider is normally omitted rather than written as null.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 1) || value.provider != null) {
            composite.encodeNullableSerializableElement(
                mySerialDesc, 1, OneTapInput.childSerializers[1].value as KSerializer<Any>, value.provider
            )
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 2) || value.state != null) {
            composite.encodeNullableSerializableElement(mySerialDesc, 2, String.serializer(), value.state)
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 3) || value.idToken != null) {
            composite.encodeNullableSerializableElement(mySerialDesc, 3, String.serializer(), value.idToken)
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 4) || value.displayName != null) {
            composite.encodeNullableSerializableElement(mySerialDesc, 4, String.serializer(), value.displayName)
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 5) || value.accessToken != null) {
            composite.encodeNullableSerializableElement(mySerialDesc, 5, String.serializer(), value.accessToken)
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 6) || value.authCode != null) {
            composite.encodeNullableSerializableElement(mySerialDesc, 6, String.serializer(), value.authCode)
        }
        // scopes is passed through the companion's serializer as Any; an empty list is non-null
        // and so is still written.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 7) || value.scopes != null) {
            composite.encodeNullableSerializableElement(
                mySerialDesc, 7, OneTapInput.childSerializers[7].value as KSerializer<Any>, value.scopes
            )
        }
        if (composite.shouldEncodeElementDefault(mySerialDesc, 8) || value.inputType != null) {
            composite.encodeNullableSerializableElement(
                mySerialDesc, 8, OneTapInput.childSerializers[8].value as KSerializer<Any>, value.inputType
            )
        }
        // Closing the structure after all nine checks lets the format finish the object even when
        // every element was skipped.
        composite.endStructure(mySerialDesc)
    }
}
