/*
 * Gives the sealed response type a companion serializer() that returns the one kept by
 * RealtimeResponseSerializers, so callers decode every message kind through a single polymorphic
 * serializer.
 */
package app.grok.realtime

import kotlinx.serialization.KSerializer

/**
 * A message the image WebSocket sends: progress ([JsonResponse]), a finished image ([ImageResponse]) or an
 * [ErrorResponse], told apart by the "type" discriminator.
 */
sealed interface RealtimeResponse {
    companion object {
        /**
         * The cast is unchecked, so it holds only while RealtimeResponseSerializers.serializer()
         * yields a serializer for this interface.
         */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<RealtimeResponse> =
            RealtimeResponseSerializers.serializer() as KSerializer<RealtimeResponse>
    }
}
