/*
 * Converts UiDataResult values to and from a flat record holding a kind tag plus optional data,
 * errorMessage and progress fields. serialize writes the tag first, then only the fields that
 * belong to the subtype and are non-null. deserialize collects whichever fields arrive, in any
 * order, and picks the subtype from the tag only after the record ends. Data goes through the
 * wrapped dataSerializer in both directions, so the same serializer has to be used for writing and
 * for reading.
 */
package app.result2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class UiDataResultSerializer<T>(
    private val dataSerializer: KSerializer<T>
) : KSerializer<UiDataResult<T>> {

    // Element 0 holds the result kind: "success", "loading" or "failure".
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("UiDataResult") {
            element("type", String.serializer().descriptor)
            // Optional elements may be absent from the input; their local variables in deserialize
            // then stay null.
            element("data", dataSerializer.descriptor, isOptional = true)
            element("errorMessage", String.serializer().descriptor, isOptional = true)
            element<Float>("progress", isOptional = true)
        }

    /**
     * Fields are gathered in locals first because the tag may come after the data, so the subtype
     * can only be chosen once DECODE_DONE is reached.
     */
    override fun deserialize(decoder: Decoder): UiDataResult<T> {
        var type: String? = null
        var data: T? = null
        var errorMessage: String? = null
        var progress: Float? = null

        return decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index outside 0..3 throws IllegalStateException through error().
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = decodeStringElement(descriptor, index)
                    1 -> data =
                        decodeSerializableElement(
                            descriptor,
                            index,
                            dataSerializer
                        )

                    2 -> errorMessage = decodeStringElement(descriptor, index)
                    3 -> progress = decodeFloatElement(descriptor, index)
                    else -> error("Unexpected index: $index")
                }
            }

            // A missing tag reaches else as null and throws. Fields that don't belong to the
            // chosen kind, such as progress on a failure, are dropped. A success with no data
            // throws.
            when (type) {
                "loading" ->
                    Loading<T & Any>(
                        data = data,
                        progress = progress
                    )

                "failure" ->
                    Failure<T>(
                        errorMessage = errorMessage,
                        data = data
                    )

                "success" ->
                    Success(data = data ?: error("Success must have data"))

                else -> error("Unknown type: $type")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: UiDataResult<T>) {
        encoder.encodeStructure(descriptor) {
            when (value) {
                is Success -> {
                    // Success always writes element 1, even when T is nullable and the value is
                    // null.
                    this.encodeStringElement(descriptor = descriptor, 0, "success")
                    this.encodeSerializableElement(
                        descriptor,
                        1,
                        dataSerializer,
                        value.data
                    )
                }

                is Loading -> {
                    encodeStringElement(descriptor = descriptor, 0, "loading")
                    value.data?.let {
                        this.encodeSerializableElement(
                            descriptor,
                            1,
                            dataSerializer,
                            it
                        )
                    }
                    // Example: Loading(data = null, progress = 0.5f) writes only type "loading"
                    // and progress 0.5, and reading that back gives the same Loading.
                    value.progress?.let {
                        this.encodeFloatElement(
                            descriptor,
                            3,
                            it
                        )
                    }
                }

                is Failure -> {
                    encodeStringElement(descriptor = descriptor, 0, "failure")
                    value.data?.let {
                        this.encodeSerializableElement(
                            descriptor,
                            1,
                            dataSerializer,
                            it
                        )
                    }
                    // Failure never writes progress and Loading never writes errorMessage, so each
                    // of those fields appears only for its own kind.
                    value.errorMessage?.let { encodeStringElement(descriptor, 2, it) }
                }
            }
        }
    }
}
