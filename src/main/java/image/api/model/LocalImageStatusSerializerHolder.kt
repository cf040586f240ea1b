/*
 * Builds a polymorphic serializer for LocalImageStatus.ActionBlocking over its Error, Initial and
 * Uploaded subclasses. The subclasses and subclassSerializers arrays are matched by position, so
 * both must keep the same order. A new instance is built on each call.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object LocalImageStatusSerializerHolder {
	fun serializer(): KSerializer<LocalImageStatus.ActionBlocking> =
		SealedClassSerializer(
			serialName = "ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking",
			baseClass = LocalImageStatus.ActionBlocking::class,
			subclasses =
				arrayOf(
					LocalImageStatusError::class,
					LocalImageStatusInitial::class,
					LocalImageStatusUploaded::class
				),
			subclassSerializers =
				arrayOf(
					LocalImageStatusError.serializer(),
					LocalImageStatusInitial.serializer(),
					LocalImageStatusUploaded.serializer()
				),
			classAnnotations = emptyArray()
		)

}
