/*
 * Converts TimelineItemReactiveTriggers values to and from kotlinx.serialization formats with one
 * optional, nullable element, onLinger. Both directions hand that element to
 * TimelineReactionSerializer, which reads and writes its nested structure. Decoding marks bit 1 in
 * the mask passed to the constructor as presentMask when onLinger appears. Encoding omits a null
 * onLinger unless defaults are requested.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers
import com.x.thrift.onboarding.injections.thriftjava.TimelineReaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TimelineItemReactiveTriggersSerializer2 : GeneratedSerializer<TimelineItemReactiveTriggers> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers", this, 1).apply { addElement("onLinger", true)}
		/**
		 * The nullable wrapper reports onLinger's element type as nullable, matching the nullable
		 * decode and encode calls.
		 */
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TimelineReactionSerializer.nullable)
		public override fun deserialize(decoder: Decoder): TimelineItemReactiveTriggers {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    var reading: Boolean = true
		    var onLinger: TimelineReaction? = null
		    // bit set of the elements that were read
		    var mask = 0
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            // Any index except 0 and the finishing -1 throws UnknownFieldException.
		            !in 0..0 -> throw UnknownFieldException(index)
		            // An explicit null in the input still sets bit 1, so mask 1 with a null
		            // onLinger is possible; input without the element gives mask 0.
		            0 -> {onLinger = input.decodeNullableSerializableElement(descriptor, 0, TimelineReactionSerializer, onLinger)
		            mask = (mask or 1)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return TimelineItemReactiveTriggers(presentMask = mask, onLinger = onLinger)
		    }
		    public override fun serialize(encoder: Encoder, value: TimelineItemReactiveTriggers) {
		        var output = encoder.beginStructure(descriptor)
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || value.onLinger != null))) {
		            output.encodeNullableSerializableElement(descriptor, 0, TimelineReactionSerializer, value.onLinger)
		        }
		        output.endStructure(descriptor)
		        }

			}
