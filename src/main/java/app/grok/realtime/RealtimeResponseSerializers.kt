/*
 * Builds by hand a polymorphic serializer for RealtimeResponse that covers three subtypes:
 * ErrorResponse, ImageResponse and JsonResponse.
 */
package app.grok.realtime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object RealtimeResponseSerializers {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<*> {
        // The subclass array and the serializer array pair up by position, so both must list the
        // same subtypes in the same order; decoding an unlisted subtype name throws.
        return SealedClassSerializer(
            "ai.x.grok.image.websocket.model.RealtimeResponse",
            RealtimeResponse::class,
            arrayOf(
                ErrorResponse::class,
                ImageResponse::class,
                JsonResponse::class
            ),
            arrayOf(
                ErrorResponse.Companion.serializer(),
                ImageResponse.Companion.serializer(),
                JsonResponse.Companion.serializer()
            )
        )
    }
}
