/*
 * Converts InjectionCandidateResult values to and from kotlinx.serialization formats with two
 * optional string elements, name and result. Decoding reads each element the decoder reports as a
 * plain string and sets bit 1 for name and bit 2 for result. It passes the mask to the constructor
 * as presentMask. Encoding omits a string equal to "" unless the output asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.InjectionCandidateResult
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
public object InjectionCandidateResultSerializer : GeneratedSerializer<InjectionCandidateResult> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.InjectionCandidateResult", this, 2).apply { addElement("name", true)
		addElement("result", true)}
		/**
		 * Neither serializer is nullable, so a format cannot supply null for name or result.
		 */
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
		public override fun deserialize(decoder: Decoder): InjectionCandidateResult {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    var reading: Boolean = true
		    var name: String? = null
		    var result: String? = null
		    // bit set of the elements that were read
		    var mask = 0
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            // -1 has already ended the loop; any index other than 0 or 1 throws
		            // UnknownFieldException.
		            !in 0..1 -> throw UnknownFieldException(index)
		            0 -> {name = input.decodeStringElement(descriptor, 0)
		            mask = (mask or 1)
		            }
		            1 -> {result = input.decodeStringElement(descriptor, 1)
		            // Input holding only result leaves name null and yields mask 2; input holding
		            // both yields mask 3.
		            mask = (mask or 2)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return InjectionCandidateResult(presentMask = mask, name = name, result = result)
		    }
		    public override fun serialize(encoder: Encoder, value: InjectionCandidateResult) {
		        var output = encoder.beginStructure(descriptor)
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || (value.name != "")))) {
		            output.encodeStringElement(descriptor, 0, value.name)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 1) || (value.result != "")))) {
		            output.encodeStringElement(descriptor, 1, value.result)
		        }
		        output.endStructure(descriptor)
		        }

			}
