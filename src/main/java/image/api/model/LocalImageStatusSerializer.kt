/*
 * Builds the polymorphic serializer for the LocalImageStatus hierarchy, so an encoded value
 * carries its subclass serial name and decodes back to that subclass; only the six listed classes
 * are accepted.
 */
package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object LocalImageStatusSerializer {
    fun serializer(): KSerializer<LocalImageStatus> {
        // SealedClassSerializer pairs each class with the serializer at the same index, so both
        // arrays must keep the same order and length; each call to serializer() builds a new
        // instance.
        return SealedClassSerializer<LocalImageStatus>(
            serialName = "ai.x.grok.image.api.model.LocalImageStatus",
            baseClass = LocalImageStatus::class,
            subclasses = arrayOf(
                LocalImageStatusError::class, // Add subclasses of LocalImageStatus here,
                LocalImageStatusInitial::class,
                LocalImageStatusUploaded::class,
                LocalImageStatusCompleted::class,
                LocalImageStatusLiked::class,
                LocalImageStatusCaldaZaStarted::class,
),
            subclassSerializers = arrayOf(
                LocalImageStatusError.serializer(),
                LocalImageStatusInitial.serializer(),
                LocalImageStatusUploaded.serializer(),
                LocalImageStatusCompleted.serializer(),
                LocalImageStatusLiked.serializer(),
                LocalImageStatusCaldaZaStarted.serializer(),
)
        )
    }
}
