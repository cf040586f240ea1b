/*
 * Converts EditedImage to and from three optional elements: image, aspectRatio and isInProgress.
 * deserialize records which elements arrived in the seen1 bit mask and passes that mask, along
 * with the decoded values, to EditedImage's constructor. serialize leaves out any element that
 * equals the value it is compared against, unless the format asks for defaults. The image slot's
 * serializer comes from EditedImage.serializers[0], the same lazy entry used by the descriptor, by
 * childSerializers and in both directions.
 */
package image.api.model

import app.result2.Loading
import app.result2.UiDataResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import models.media.AspectRatio
import models.media.AspectRatioSerializer

@OptIn(InternalSerializationApi::class)
object EditedImageSerializer : GeneratedSerializer<EditedImage> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.image.api.model.ImageEditContract.EditedImage") {
		element("image", EditedImage.serializers[0].value.descriptor, isOptional = true)
		element<AspectRatio>("aspectRatio", isOptional = true)
		element<Boolean>("isInProgress", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		var `data` = EditedImage.serializers
		// The order must match the descriptor's indices: 0 is image, 1 is aspectRatio and 2 is
		// isInProgress.
		return arrayOf(`data`[0].value, AspectRatioSerializer, Boolean.serializer())
	}

	override fun deserialize(decoder: Decoder): EditedImage {
		var composite = decoder.beginStructure(descriptor)
		val serializers = EditedImage.serializers
		var image: UiDataResult<out ImageData?>? = null
		var aspectRatio: AspectRatio? = null
		var isInProgress = false
		// Bits 0x1, 0x2 and 0x4 mark elements 0, 1 and 2 as decoded; for example, input holding
		// only aspectRatio gives seen1 = 0x2.
		var seen1 = 0x00000000

		var index: Int
		var shouldGenerationStop = false
		while (! shouldGenerationStop) {
			index = composite.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE ->
					shouldGenerationStop = true
				0 -> {
					image = composite.decodeSerializableElement(
						descriptor,
						index = 0,
						deserializer = serializers[0].value as KSerializer<UiDataResult<out ImageData?>>,
						previousValue = image
					)
					seen1 = seen1 or 0x00000001
				}
				1 -> {
					aspectRatio = composite.decodeSerializableElement(
						descriptor,
						index = 1,
						deserializer = AspectRatioSerializer,
						previousValue = aspectRatio
					)
					seen1 = seen1 or 0x00000002
				}
				2 -> {
					isInProgress = composite.decodeBooleanElement(descriptor, index = 2)
					seen1 = seen1 or 0x00000004
				}
				else ->
					throw UnknownFieldException(index)
			}
		}

		// No element is required, so no missing-field check follows and the mask goes straight to
		// the constructor.
		index = seen1
		composite.endStructure(descriptor)
		return EditedImage(index, image, aspectRatio, isInProgress)
	}

	override fun serialize(encoder: Encoder, value: EditedImage) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// Image is written when defaults are requested or when it differs from Loading(null, null)
		// under UiDataResult's equals.
		if (composite.shouldEncodeElementDefault(descriptor, index = 0) || (!(value.image == Loading(null, null)))
		) {
			composite.encodeSerializableElement(descriptor, index = 0, EditedImage.serializers[0].value as KSerializer<UiDataResult<out ImageData?>>, value.image)
		}

		if (composite.shouldEncodeElementDefault(descriptor, index = 1) || (!(value.aspectRatio == AspectRatio.DEFAULT))) {
			composite.encodeSerializableElement(descriptor, index = 1, AspectRatioSerializer, value.aspectRatio)
		}

		// isInProgress is left out when it equals (image is Loading); for example, a Loading image
		// with true is skipped, while a non-Loading image with true is written.
		if (composite.shouldEncodeElementDefault(descriptor, index = 2) ||
			(value.isInProgress != (value.image is Loading))
		) {
			composite.encodeBooleanElement(descriptor, index = 2, value.isInProgress)
		}

		composite.endStructure(descriptor)
	}
}
