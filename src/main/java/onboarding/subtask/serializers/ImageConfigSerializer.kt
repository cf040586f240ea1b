/*
 * Converts an ImageConfig, which pairs an Image with an ImageType, to and from
 * kotlinx.serialization formats. Both elements are declared required, and serialize writes both
 * unconditionally, with no null or default check. The Image always goes through ImageSerializer.
 * The ImageType serializer is taken from entry 1 of ImageConfig's companion childSerializers and
 * cast, identically in childSerializers, deserialize and serialize. deserialize ORs one bit per
 * element read into a mask and passes it to the constructor with the two values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Image
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImageConfigSerializer : GeneratedSerializer<ImageConfig> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig", this, 2).also {
        // The addElement order defines indices 0 and 1, which every when branch, encode call and
        // childSerializers position depends on; false marks the element as not optional.
        it.addElement("image", false)
        it.addElement("imageType", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val thriftMetaData = ImageConfig.childSerializers
        return arrayOf(
                ImageSerializer,
                thriftMetaData[1].value as KSerializer<ImageType>,
        )
    }

    override fun deserialize(decoder: Decoder): ImageConfig {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val thriftMetaData = ImageConfig.childSerializers
        var index: Int
        var elementsSet = 0
        // The variable stays null if the input has no image element, and bit 0 of the mask then
        // stays clear. For example, input with only imageType gives mask 0b10 = 2.
        var image: Image? = null
        var imageType: ImageType? = null
        loop@ while (true) {
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    image = dec.decodeSerializableElement(desc, 0, ImageSerializer, image)
                    elementsSet = elementsSet or 0b1
                }
                1 -> {
                    imageType = dec.decodeSerializableElement(desc, 1, thriftMetaData[1].value as KSerializer<ImageType>, imageType)
                    elementsSet = elementsSet or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ImageConfig(elementsSet, image, imageType)
    }

    override fun serialize(encoder: Encoder, obj: ImageConfig) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val thriftMetaData = ImageConfig.childSerializers
        val image = obj.image
        // Written without a null check, unlike the nullable elements in the sibling serializers.
        output.encodeSerializableElement(desc, 0, ImageSerializer, image)
        val imageType = obj.imageType
        output.encodeSerializableElement(desc, 1, thriftMetaData[1].value as KSerializer<ImageType>, imageType)
        output.endStructure(desc)
    }
}
