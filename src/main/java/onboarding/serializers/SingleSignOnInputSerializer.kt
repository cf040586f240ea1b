/*
 * Converts SingleSignOnInput to and from a structure of five optional elements: link, a string
 * whose default is empty, and state, idToken, provider and displayName, which default to null.
 * deserialize collects each element the decoder reports, ORs one bit per element into a mask, and
 * passes the mask and the five values to the constructor. The serializer for provider is not fixed
 * here; it comes from the lazy entry SingleSignOnInput.childSerializers[3], read again in each
 * method that needs it. serialize skips each element whose value equals its default, unless the
 * format writes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SingleSignOnInput
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SingleSignOnInputSerializer : GeneratedSerializer<SingleSignOnInput> {
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Only entry 0 is non-nullable, which matches link being read with decodeStringElement.
        // Entries 1 to 4 accept explicit nulls.
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (SingleSignOnInput.childSerializers[3].value as KSerializer<SignOnProvider>).nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SingleSignOnInput {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var bitField = 0
        var link: String? = null
        var state: String? = null
        var idToken: String? = null
        var provider: SignOnProvider? = null
        var displayName: String? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Unlike elements 1 to 4, link goes through decodeStringElement, which has no
                    // null handling of its own.
                    link = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    state = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, state)
                    bitField = bitField or 2
                }
                2 -> {
                    idToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, idToken)
                    bitField = bitField or 4
                }
                3 -> {
                    // Resolved from the lazy entry each time index 3 appears. The untyped result
                    // is cast to SignOnProvider? on the next line.
                    val serializer = SingleSignOnInput.childSerializers[3].value as KSerializer<*>
                    provider = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializer, provider) as SignOnProvider?
                    bitField = bitField or 8
                }
                4 -> {
                    displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, displayName)
                    // Bits follow the element index, so an input holding only link and provider
                    // ends with 1 or 8 = 0x9.
                    bitField = bitField or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask lets the constructor tell an absent element from one present as null; either
        // way the local is null.
        return SingleSignOnInput(bitField, link, state, idToken, provider, displayName)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SingleSignOnInput",
        this,
        5
    ).apply {
        // All five are optional, so an empty structure decodes with mask 0, a null link and the
        // other four null.
        addElement("link", true)
        addElement("state", true)
        addElement("idToken", true)
        addElement("provider", true)
        addElement("displayName", true)
    }

    override fun serialize(encoder: Encoder, value: SingleSignOnInput) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // link's default is the empty string while the other four default to null, so its skip
        // test compares with "" rather than null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.link)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.state != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.state)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.idToken != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.idToken)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.provider != null) {
            // The cast gives the lazy entry the element type needed to encode value.provider,
            // assuming index 3 holds the provider serializer.
            @Suppress("UNCHECKED_CAST")
            val serializer = SingleSignOnInput.childSerializers[3].value as KSerializer<SignOnProvider>
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, serializer, value.provider)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.displayName != null) {
            // A null displayName is left out under a format that skips defaults, and decodes back
            // with bit 0x10 clear.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.displayName)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
