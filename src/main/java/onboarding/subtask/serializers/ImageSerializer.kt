/*
 * Converts an Image to and from a structure of two optional, nullable elements, imageInfo and
 * placeholder. The descriptor lists them in index order, childSerializers gives their serializers
 * in that same order, deserialize accepts them in any order and records each one seen in a bit
 * mask, and serialize writes each non-null value under its index.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Image
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [Image].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ImageSerializer : GeneratedSerializer<Image> {

    /**
     * The count 2 must equal the addElement calls below, and the element descriptors are taken
     * from childSerializers by position.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Image",
        this,
        2
    ).apply {
        addElement("imageInfo", true)
        addElement("placeholder", true)
    }

    /**
     * Position matters: index 0 must stay the ImageInfo serializer and index 1 the String one,
     * matching the addElement order and the when branches.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ImageInfo.serializer().nullable,
        String.serializer().nullable
    )


    override fun deserialize(decoder: Decoder): Image {
        // bit n is set once element n has been read
        var seen = 0
        var imageInfo: ImageInfo? = null
        var placeholder: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        imageInfo = decodeNullableSerializableElement(descriptor, index, ImageInfo.serializer(), imageInfo)
                        seen = seen or 0x1
                    }
                    1 -> {
                        placeholder = decodeNullableSerializableElement(descriptor, index, String.serializer(), placeholder)
                        // Example: input holding only placeholder leaves imageInfo null and the
                        // mask at 0x2; input holding both gives 0x1 or 0x2, which is 0x3.
                        seen = seen or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Any index other than 0 or 1 has already thrown UnknownFieldException, so only these two
        // values and their mask reach the constructor.
        return Image(
            seen,
            imageInfo,
            placeholder
        )
    }

    override fun serialize(encoder: Encoder, value: Image) {
        encoder.encodeStructure(descriptor) {
            // Each element is skipped while null unless the format asks for defaults; a set
            // imageInfo with a null placeholder writes only index 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.imageInfo != null) {
                this.encodeNullableSerializableElement(descriptor, 0, ImageInfo.serializer(), value.imageInfo)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.placeholder != null) {
                this.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.placeholder)
            }
        }
    }
}
