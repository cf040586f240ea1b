package app.result2

import kotlinx.serialization.KSerializer

class UiDataResultSerializerFactory {
    /**
     * Pairs the generic result type with a serializer for its payload type.
     */
    fun <T> serializer(typeSerializer: KSerializer<T>): KSerializer<UiDataResult<T>> =
        UiDataResultSerializer(typeSerializer)
}
