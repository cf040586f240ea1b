package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object LocalImageStatusSerializerHolder {
	/**
	 * Subclass classes and serializers are paired by position, so both arrays must keep the same
	 * order.
	 */
	fun serializer(): KSerializer<LocalImageStatus.ActionBlocking> =
		SealedClassSerializer(
			serialName = "ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking",
			baseClass = LocalImageStatus.ActionBlocking::class,
			subclasses =
				arrayOf(
					LocalImageStatus.Error::class,
					LocalImageStatus.Initial::class,
					LocalImageStatus.Uploaded::class
				),
			subclassSerializers =
				arrayOf(
					LocalImageStatus.Error.serializer(),
					LocalImageStatus.Initial.serializer(),
					LocalImageStatus.Uploaded.serializer()
				),
			classAnnotations = emptyArray()
		)

}
