/*
 * Converts Badge values to and from kotlinx.serialization formats through a descriptor of three
 * optional, nullable elements. Decoding reads whatever element indices the decoder reports and
 * keeps each value in a local. It also builds a bit mask of the elements seen, which goes to the
 * Badge constructor as presentMask. Encoding writes an element only when it is non-null or the
 * output asks for defaults, and both colour elements take their serializers from
 * Badge.childSerializers by index.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.Badge
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object BadgeSerializer : GeneratedSerializer<Badge> {
	/**
	 * Element order fixes the indices: 0 is text, 1 is textColor and 2 is backgroundColor, and
	 * both directions and the mask bits depend on them. The true flag marks each element optional,
	 * so input may omit it.
	 */
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.Badge", this, 3).apply { addElement("text", true)
		addElement("textColor", true)
		addElement("backgroundColor", true)}
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, (Badge.childSerializers.get(1).value as KSerializer<RosettaColor>).nullable, (Badge.childSerializers.get(2).value as KSerializer<RosettaColor>).nullable)
		public override fun deserialize(decoder: Decoder): Badge {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    val serializers = Badge.childSerializers
		    var text: String? = null
		    var textColor: RosettaColor? = null
		    var backgroundColor: RosettaColor? = null
		    var reading: Boolean  = true
		    // bit set of the elements that were read
		    var mask = 0
		    while (reading) {
		        // -1 means the structure is finished. Any other index outside 0..2, such as the
		        // code a decoder returns for an unknown name, stops decoding with
		        // UnknownFieldException.
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            !in 0..2 -> throw UnknownFieldException(index)
		            0 -> {text = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
		            // Bits are set and never cleared. Input holding only text and backgroundColor
		            // yields mask 1 or 4 = 5, leaving textColor null and its bit unset.
		            mask = (mask or 1)
		            }
		            1 -> {textColor = input.decodeNullableSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<RosettaColor>, textColor)
		            mask = (mask or 2)
		            }
		            2 -> {backgroundColor = input.decodeNullableSerializableElement(descriptor, 2, serializers.get(2).value as KSerializer<RosettaColor>, backgroundColor)
		            mask = (mask or 4)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return Badge(presentMask = mask, text = text, textColor = textColor, backgroundColor = backgroundColor)
		    }
		    public override fun serialize(encoder: Encoder, value: Badge) {
		        var output = encoder.beginStructure(descriptor)
		        val serializers = Badge.childSerializers
		        // A null text is omitted unless the format is set to encode defaults, in which
		        // case an explicit null is written.
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || value.text != null))) {
		            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 1) || value.textColor != null))) {
		            output.encodeNullableSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<RosettaColor>, value.textColor)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 2) || value.backgroundColor != null))) {
		            output.encodeNullableSerializableElement(descriptor, 2, serializers.get(2).value as KSerializer<RosettaColor>, value.backgroundColor)
		        }
		        output.endStructure(descriptor)
		        }

			}
