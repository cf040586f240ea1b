/*
 * Converts SuccessVideoState to and from eleven serial elements in a fixed index order. The first
 * nine are required: deserialize sets a bit in seen1 for each decoded index and throws a
 * missing-field exception unless all of bits 0x1FF are set. When absent, isUpscaling becomes false
 * and selectedAudioUrl falls back to the first audio URL. serialize writes the required elements
 * every time and omits the last two only when they equal those same fallbacks, so decoding the
 * output restores them.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer

@OptIn(InternalSerializationApi::class)
object SuccessVideoStateSerializer : GeneratedSerializer<SuccessVideoState> {
	/**
	 * One shared list serializer, used by childSerializers, deserialize and serialize, keeps all
	 * three in agreement for audioUrls.
	 */
	private val audioUrlsSerializer = ListSerializer(String.serializer())

	/**
	 * Element order defines indices 0 to 10, which the decode branches, the seen1 bits,
	 * childSerializers and the encode calls all rely on, so a reorder must change all of them
	 * together.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.image.api.model.SuccessVideoState") {
		element<String>("videoId", isOptional = false)
		element<String>("videoUrl", isOptional = false)
		// Non-optional with a nullable type means the key must be present even when its value is
		// null.
		element<String?>("hdVideoUrl", isOptional = false)
		element<List<String>>("audioUrls", isOptional = false)
		element<String>("imageUrl", isOptional = false)
		element<String?>("modelName", isOptional = false)
		element<String?>("mode", isOptional = false)
		element<String?>("customPrompt", isOptional = false)
		element<String>("uuid", isOptional = false)
		// Only the last two elements may be absent from the input.
		element<Boolean>("isUpscaling", isOptional = true)
		element<String?>("selectedAudioUrl", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer(),
			String.serializer(),
			String.serializer().nullable,
			audioUrlsSerializer,
			String.serializer(),
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer(),
			Boolean.serializer(),
			String.serializer().nullable
		)
	}

	override fun deserialize(decoder: Decoder): SuccessVideoState {
		var composite = decoder.beginStructure(descriptor)
		var videoId: String? = null
		var videoUrl: String? = null
		var hdVideoUrl: String? = null
		var audioUrls: List<String>? = null
		var imageUrl: String? = null
		var modelName: String? = null
		var mode: String? = null
		var customPrompt: String? = null
		var uuid: String? = null
		var isUpscaling = false
		var selectedAudioUrl: String? = null
		// Element n sets bit 1 shl n when decoded; for example, index 8 sets 0x100 and index 10
		// sets 0x400.
		var seen1 = 0x00000000

		var index: Int
		var shouldGenerationStop = false
		while (! shouldGenerationStop) {
			index = composite.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE ->
					shouldGenerationStop = true
				0 -> {
					videoId = composite.decodeStringElement(descriptor, index = 0)
					seen1 = seen1 or 0x00000001
				}
				1 -> {
					videoUrl = composite.decodeStringElement(descriptor, index = 1)
					seen1 = seen1 or 0x00000002
				}
				2 -> {
					// An explicit null decodes to null and still counts as seen, so it meets the
					// requirement for this element.
					hdVideoUrl = composite.decodeNullableSerializableElement(
						descriptor,
						index = 2,
						deserializer = String.serializer(),
						previousValue = hdVideoUrl
					)
					seen1 = seen1 or 0x00000004
				}
				3 -> {
					audioUrls = composite.decodeSerializableElement(
						descriptor,
						index = 3,
						deserializer = audioUrlsSerializer,
						previousValue = audioUrls
					)
					seen1 = seen1 or 0x00000008
				}
				4 -> {
					imageUrl = composite.decodeStringElement(descriptor, index = 4)
					seen1 = seen1 or 0x00000010
				}
				5 -> {
					modelName = composite.decodeNullableSerializableElement(
						descriptor,
						index = 5,
						deserializer = String.serializer(),
						previousValue = modelName
					)
					seen1 = seen1 or 0x00000020
				}
				6 -> {
					mode = composite.decodeNullableSerializableElement(
						descriptor,
						index = 6,
						deserializer = String.serializer(),
						previousValue = mode
					)
					seen1 = seen1 or 0x00000040
				}
				7 -> {
					customPrompt = composite.decodeNullableSerializableElement(
						descriptor,
						index = 7,
						deserializer = String.serializer(),
						previousValue = customPrompt
					)
					seen1 = seen1 or 0x00000080
				}
				8 -> {
					uuid = composite.decodeStringElement(descriptor, index = 8)
					seen1 = seen1 or 0x00000100
				}
				9 -> {
					isUpscaling = composite.decodeBooleanElement(descriptor, index = 9)
					seen1 = seen1 or 0x00000200
				}
				10 -> {
					selectedAudioUrl = composite.decodeNullableSerializableElement(
						descriptor,
						index = 10,
						deserializer = String.serializer(),
						previousValue = selectedAudioUrl
					)
					seen1 = seen1 or 0x00000400
				}
				else ->
					throw UnknownFieldException(index)
			}
		}

		// endStructure runs before the mask check, so the structure is fully consumed even when a
		// required field turns out to be missing.
		composite.endStructure(descriptor)
		// Elements 0, 1, 2, 3, 4, 5, 6, 7 and 8 are required; isUpscaling and selectedAudioUrl
		// take their defaults when absent.
		if (seen1 and 0x1FF != 0x1FF) throwMissingFieldException(seen1, 0x1FF, descriptor)
		// After the mask check, every required non-null local has been assigned, so the !! calls
		// hold. For example, seen1 = 0x1FF with audioUrls [a, b] gives isUpscaling false and
		// selectedAudioUrl a, and with empty audioUrls it gives null.
		return SuccessVideoState(
			videoId!!,
			videoUrl!!,
			hdVideoUrl,
			audioUrls!!,
			imageUrl!!,
			modelName,
			mode,
			customPrompt,
			uuid!!,
			isUpscaling,
			if (seen1 and 0x400 != 0) selectedAudioUrl else audioUrls.firstOrNull()
		)
	}

	override fun serialize(encoder: Encoder, value: SuccessVideoState) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// Required elements are always written, nulls included, to match the descriptor's
		// non-optional entries.
		composite.encodeStringElement(descriptor, index = 0, value.videoId)
		composite.encodeStringElement(descriptor, index = 1, value.videoUrl)
		composite.encodeNullableSerializableElement(
			descriptor,
			index = 2,
			serializer = String.serializer(),
			value.hdVideoUrl
		)
		composite.encodeSerializableElement(descriptor, index = 3, audioUrlsSerializer, value.audioUrls)
		composite.encodeStringElement(descriptor, index = 4, value.imageUrl)
		composite.encodeNullableSerializableElement(
			descriptor,
			index = 5,
			serializer = String.serializer(),
			value.modelName
		)
		composite.encodeNullableSerializableElement(
			descriptor,
			index = 6,
			serializer = String.serializer(),
			value.mode
		)
		composite.encodeNullableSerializableElement(
			descriptor,
			index = 7,
			serializer = String.serializer(),
			value.customPrompt
		)
		composite.encodeStringElement(descriptor, index = 8, value.uuid)
		// isUpscaling is written only when it is true or when the format encodes defaults.
		if (composite.shouldEncodeElementDefault(descriptor, index = 9) || (value.isUpscaling != false)) {
			composite.encodeBooleanElement(descriptor, index = 9, value.isUpscaling)
		}

		// selectedAudioUrl is skipped when it equals audioUrls.firstOrNull(); for example, empty
		// audioUrls with a null selection writes nothing, and decoding restores null.
		if (composite.shouldEncodeElementDefault(descriptor, index = 10) || (value.selectedAudioUrl != value.audioUrls.firstOrNull())) {
			composite.encodeNullableSerializableElement(
				descriptor,
				index = 10,
				serializer = String.serializer(),
				value.selectedAudioUrl
			)
		}

		composite.endStructure(descriptor)
	}
}
