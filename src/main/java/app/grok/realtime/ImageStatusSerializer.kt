/*
 * Converts JsonResponse values to and from a twelve-element structure named "json". The descriptor
 * fixes each element's key and index, childSerializers gives one serializer per index, and
 * deserialize and serialize address elements by those same indices, so all four lists must stay
 * aligned. Decoding records each index it reads in a bitmask and rejects input missing any element
 * but "type". Encoding omits "type" when it equals JSON unless defaults are requested.
 */
package app.grok.realtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ImageStatusSerializer : GeneratedSerializer<JsonResponse> {
    /**
     * The order of addElement calls defines indices 0 to 11, and elementsCount must match that
     * call count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "json",
        generatedSerializer = this,
        elementsCount = 12,
    ).apply {
        // True marks "type" as optional, so input without it still decodes, with JSON as its
        // value.
        addElement("type", true)
        addElement("percentage_complete", false)
        addElement("prompt", false)
        addElement("full_prompt", false)
        addElement("job_id", false)
        addElement("request_id", false)
        addElement("section_id", false)
        addElement("is_alteration", false)
        addElement("moderated", false)
        addElement("current_status", false)
        addElement("image_id", false)
        addElement("model_name", false)
    }

    /**
     * Same order as the descriptor; the nullable entries at 1, 6 and 10 are the fields that accept
     * a JSON null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseType.serializer(),
        Double.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer().nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): JsonResponse = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i is read; for example, reading only type and prompt gives
        // 0b101 = 5.
        var seen = 0
        var type: ResponseType? = null
        var progress: Double? = null
        var prompt: String? = null
        var fullPrompt: String? = null
        var jobId: String? = null
        var requestId: String? = null
        var sectionId: Int? = null
        // The flags start false, but an absent flag is still rejected by the mask check below.
        var isAlteration = false
        var isModerated = false
        var currentStatus: String? = null
        var imageId: String? = null
        var modelName: String? = null

        while (true) {
            val index = decodeElementIndex(descriptor)
            // Keys may arrive in any order; any index that is not DECODE_DONE or 0..11 ends
            // decoding with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                // A repeated key is simply read again, and the later value overwrites the earlier
                // one.
                0 -> type = decodeSerializableElement(descriptor, index, ResponseType.serializer(), type)
                1 -> progress = decodeNullableSerializableElement(descriptor, index, Double.serializer(), progress)
                2 -> prompt = decodeStringElement(descriptor, index)
                3 -> fullPrompt = decodeStringElement(descriptor, index)
                4 -> jobId = decodeStringElement(descriptor, index)
                5 -> requestId = decodeStringElement(descriptor, index)
                6 -> sectionId = decodeNullableSerializableElement(descriptor, index, Int.serializer(), sectionId)
                7 -> isAlteration = decodeBooleanElement(descriptor, index)
                8 -> isModerated = decodeBooleanElement(descriptor, index)
                9 -> currentStatus = decodeStringElement(descriptor, index)
                10 -> imageId = decodeNullableSerializableElement(descriptor, index, String.serializer(), imageId)
                11 -> modelName = decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // Reached only for indices 0..11, because the other outcomes break or throw above.
            seen = seen or (1 shl index)
        }

        // every element except "type" is required
        if ((seen and 0xffe) != 0xffe) {
            // Example: input with every key except model_name gives seen = 0x7ff, which masks to
            // 0x7fe instead of 0xffe, so an exception listing the missing names is thrown.
            throwMissingFieldException(seen, 0xffe, descriptor)
        }

        // The !! calls cannot fail here, because the mask check proved that each required String
        // was assigned. The nullable fields pass through as read.
        JsonResponse(
            type = type ?: ResponseType.JSON,
            progress = progress,
            prompt = prompt!!,
            fullPrompt = fullPrompt!!,
            jobId = jobId!!,
            requestId = requestId!!,
            sectionId = sectionId,
            isAlteration = isAlteration,
            isModerated = isModerated,
            currentStatus = currentStatus!!,
            imageId = imageId,
            modelName = modelName!!,
        )
    }

    override fun serialize(encoder: Encoder, value: JsonResponse) = encoder.encodeStructure(descriptor) {
        // Leaving out a default type still round-trips, because deserialize falls back to JSON
        // when the key is absent.
        if (shouldEncodeElementDefault(descriptor, 0) || value.type != ResponseType.JSON) {
            encodeSerializableElement(descriptor, 0, ResponseType.serializer(), value.type)
        }
        // Elements 1 to 11 are passed to the encoder unconditionally, nulls included, in
        // descriptor index order.
        encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.progress)
        encodeStringElement(descriptor, 2, value.prompt)
        encodeStringElement(descriptor, 3, value.fullPrompt)
        encodeStringElement(descriptor, 4, value.jobId)
        encodeStringElement(descriptor, 5, value.requestId)
        encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.sectionId)
        encodeBooleanElement(descriptor, 7, value.isAlteration)
        encodeBooleanElement(descriptor, 8, value.isModerated)
        encodeStringElement(descriptor, 9, value.currentStatus)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.imageId)
        encodeStringElement(descriptor, 11, value.modelName)
    }
}
