/*
 * Builds a polymorphic serializer for VideoGenerationItem over the in-progress, failed and success
 * states. Each subclass is paired with its serializer by array position, so both arrays must stay
 * in the same order. A new instance is built on each call.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object VideoStateSerializerHolder {
	fun serializer(): KSerializer<VideoGenerationItem> =
		SealedClassSerializer(
			serialName = "ai.x.grok.image.api.model.VideoGenerationItem",
			baseClass = VideoGenerationItem::class,
			subclasses =
				arrayOf(
					InProgressVideoState::class,
					FailedVideoState::class,
					SuccessVideoState::class
				),
			subclassSerializers =
				arrayOf(
					InProgressVideoState.serializer(),
					FailedVideoState.serializer(),
					SuccessVideoState.serializer()
				),
			classAnnotations = emptyArray()
		)
}
