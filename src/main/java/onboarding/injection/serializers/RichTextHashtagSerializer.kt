/*
 * Converts RichTextHashtag values to and from kotlinx.serialization formats with one optional
 * string element, text. Decoding sets mask bit 1 when text appears and passes the mask to the
 * constructor as presentMask. Encoding writes text unless it equals "" and the output leaves
 * defaults out.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextHashtag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object RichTextHashtagSerializer : GeneratedSerializer<RichTextHashtag> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextHashtag", this, 1).apply { addElement("text", true)}
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
		public override fun deserialize(decoder: Decoder): RichTextHashtag {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    var reading: Boolean = true
		    // bit set of the elements that were read
		    var mask = 0
		    var text: String? = null
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            // Index 0 is the only element; -1 has already ended the loop and any other
		            // index throws UnknownFieldException.
		            !in 0..0 -> throw UnknownFieldException(index)
		            0 -> {text = input.decodeStringElement(descriptor, 0)
		            mask = (mask or 1)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    // Empty input ends with text null and mask 0. A repeated text keeps the last string
		    // read, with its bit already set.
		    return RichTextHashtag(presentMask = mask, text = text)
		    }
		    public override fun serialize(encoder: Encoder, value: RichTextHashtag) {
		        var output = encoder.beginStructure(descriptor)
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || (value.text != "")))) {
		            output.encodeStringElement(descriptor, 0, value.text)
		        }
		        output.endStructure(descriptor)
		        }

			}
