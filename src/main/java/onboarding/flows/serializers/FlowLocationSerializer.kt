/*
 * Serializes FlowLocation, which pairs a required location type with four optional payloads:
 * profile, tweet, search and event data. Decoding loops over the element indices the decoder
 * reports and delegates each payload to its own serializer. It records read elements in a bit
 * mask, then builds FlowLocation from the mask and the values. Encoding always writes the location
 * type and writes each payload only when it is non-null or the format asks for defaults.
 * FlowContextSerializer uses this object for its start location, so changing this descriptor also
 * changes the nested shape of an encoded FlowContext.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.EventData
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocation
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocationType
import com.x.thrift.onboarding.task.service.flows.thriftjava.ProfileData
import com.x.thrift.onboarding.task.service.flows.thriftjava.SearchData
import com.x.thrift.onboarding.task.service.flows.thriftjava.TweetData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FlowLocationSerializer : GeneratedSerializer<FlowLocation> {
    /**
     * There are five elements: index 0 is the required location, and indices 1 to 4 are the
     * optional payloads in the order profile, tweet, search, event.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocation",
        this,
        5
    ).apply {
        addElement("location", isOptional = false)
        addElement("profile", isOptional = true)
        addElement("tweet", isOptional = true)
        addElement("search", isOptional = true)
        addElement("event", isOptional = true)
    }

    /**
     * The location type's serializer comes from slot 0 of FlowLocation.serializers. The payload
     * serializers are made nullable because those elements accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FlowLocation.serializers[0].value as KSerializer<*>,
        ProfileDataSerializer.nullable,
        TweetDataSerializer.nullable,
        SearchDataSerializer.nullable,
        EventDataSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FlowLocation {
        // Fetched once per call, so the element-0 branch reads slot 0 from this local.
        val serializers = FlowLocation.serializers
        var bitMask0 = 0
        var location: FlowLocationType? = null
        var profile: ProfileData? = null
        var tweet: TweetData? = null
        var search: SearchData? = null
        var event: EventData? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The location is read with the non-null decodeSerializableElement, unlike the
                    // payloads, which go through the nullable variant.
                    location = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<FlowLocationType>, location)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    profile = composite.decodeNullableSerializableElement(descriptor, 1, ProfileDataSerializer, profile)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    tweet = composite.decodeNullableSerializableElement(descriptor, 2, TweetDataSerializer, tweet)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    search = composite.decodeNullableSerializableElement(descriptor, 3, SearchDataSerializer, search)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    event = composite.decodeNullableSerializableElement(descriptor, 4, EventDataSerializer, event)
                    // Bits 1, 2, 4, 8 and 0x10 stand for indices 0 to 4; for example, an input
                    // with the location and a tweet gives 1 or 4 = 5.
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask comes first and the values follow in descriptor order.
        val flowLocation = FlowLocation(bitMask0, location, profile, tweet, search, event)
        return flowLocation
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FlowLocation) {
        val serializers = FlowLocation.serializers
        val composite = encoder.beginStructure(descriptor)
        // The required location is written unconditionally, so it appears in every encoded
        // FlowLocation.
        composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<FlowLocationType>, value.location)
        // Each payload is skipped when null unless the format wants defaults written; the four
        // checks are independent of one another.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.profile != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ProfileDataSerializer, value.profile)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.tweet != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TweetDataSerializer, value.tweet)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.search != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, SearchDataSerializer, value.search)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.event != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, EventDataSerializer, value.event)
        }
        composite.endStructure(descriptor)
    }
}
