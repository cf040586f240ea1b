package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds a polymorphic serializer for the three State subclasses; any other subclass fails to
 * serialize.
 */
@OptIn(InternalSerializationApi::class)
object VideoStateSerializerHolder {
	/**
	 * Subclass classes and serializers are paired by position; both arrays must stay in the same
	 * order.
	 */
	fun serializer(): KSerializer<VideoGenerationContract.State> =
		SealedClassSerializer(
			serialName = "ai.x.grok.image.api.model.VideoGenerationContract.State",
			baseClass = VideoGenerationContract.State::class,
			subclasses =
				arrayOf(
					VideoGenerationContract.InProgressVideoState::class,
					VideoGenerationContract.FailedVideoState::class,
					VideoGenerationContract.SuccessVideoState::class
				),
			subclassSerializers =
				arrayOf(
					VideoGenerationContract.InProgressVideoState.serializer(),
					VideoGenerationContract.FailedVideoState.serializer(),
					VideoGenerationContract.SuccessVideoState.serializer()
				),
			classAnnotations = emptyArray()
		)
}
