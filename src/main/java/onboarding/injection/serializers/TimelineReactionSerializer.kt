/*
 * Converts TimelineReaction values to and from kotlinx.serialization formats with a required
 * execution element and an optional, nullable Short maxExecutionCount. Decoding collects the
 * elements in the decoder's order and sets mask bit 1 for execution and bit 2 for
 * maxExecutionCount. It passes the mask to the constructor as presentMask. Encoding always writes
 * execution, using the serializer at index 0 of TimelineReaction.childSerializers. It then writes
 * maxExecutionCount only if it is non-null or defaults are requested.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution as ReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.TimelineReaction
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
public object TimelineReactionSerializer : GeneratedSerializer<TimelineReaction> {
	/**
	 * false marks execution as required; maxExecutionCount is optional and may be missing from
	 * input.
	 */
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineReaction", this, 2).apply { addElement("execution", false)
		addElement("maxExecutionCount", true)}
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TimelineReaction.childSerializers.get(0).value as KSerializer<*>, Short.serializer().nullable)
		public override fun deserialize(decoder: Decoder): TimelineReaction {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    var reading: Boolean = true
		    var execution: ReactionExecution? = null
		    // bit set of the elements that were read
		    var mask = 0
		    var maxExecutionCount: Short? = null
		    val serializers = TimelineReaction.childSerializers
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            !in 0..1 -> throw UnknownFieldException(index)
		            // execution is decoded with the non-null call, passing any earlier value as
		            // the previous one. If the element never appears, the local stays null and bit
		            // 1 stays clear.
		            0 -> {execution = input.decodeSerializableElement(descriptor, 0, serializers.get(0).value as KSerializer<ReactionExecution>, execution)
		            mask = (mask or 1)
		            }
		            // maxExecutionCount is a nullable Short, so an explicit null and an absent
		            // element both leave it null; they differ only in bit 2.
		            1 -> {maxExecutionCount = input.decodeNullableSerializableElement(descriptor, 1, Short.serializer(), maxExecutionCount)
		            mask = (mask or 2)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return TimelineReaction(presentMask = mask, execution = execution, maxExecutionCount = maxExecutionCount)
		    }
		    public override fun serialize(encoder: Encoder, value: TimelineReaction) {
		        var output = encoder.beginStructure(descriptor)
		        val serializers = TimelineReaction.childSerializers
		        // execution is written on every call, regardless of shouldEncodeElementDefault.
		        output.encodeSerializableElement(descriptor, 0, serializers.get(0).value as KSerializer<ReactionExecution>, value.execution)
		        if (((output.shouldEncodeElementDefault(descriptor, 1) || value.maxExecutionCount != null))) {
		            output.encodeNullableSerializableElement(descriptor, 1, Short.serializer(), value.maxExecutionCount)
		        }
		        output.endStructure(descriptor)
		        }

			}
