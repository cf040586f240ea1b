/*
 * Converts ImmediateTimelineReaction values to and from kotlinx.serialization formats with two
 * optional elements, key and immediateReactions. Decoding gathers the elements in whatever order
 * the decoder reports them. It records each one seen in a bit mask passed to the constructor as
 * presentMask. Encoding skips an element holding its unset value unless the output asks for
 * defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ImmediateTimelineReaction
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
public object ImmediateTimelineReactionSerializer : GeneratedSerializer<ImmediateTimelineReaction> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ImmediateTimelineReaction", this, 2).apply { addElement("key", true)
		addElement("immediateReactions", true)}
		/**
		 * key's serializer is not nullable. The list's serializer, taken from
		 * ImmediateTimelineReaction.childSerializers at index 1, is wrapped to accept null.
		 */
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), (ImmediateTimelineReaction.childSerializers.get(1).value as KSerializer<List<Any?>>).nullable)
		public override fun deserialize(decoder: Decoder): ImmediateTimelineReaction {
		    val input = decoder.beginStructure(descriptor)
		    val serializers = ImmediateTimelineReaction.childSerializers
		    var index: Int
		    var reading: Boolean = true
		    // bit set of the elements that were read
		    var mask = 0
		    var key: String? = null
		    var immediateReactions: List<Any?>? = null
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            // Only indices 0 and 1 are valid; -1 has already ended the loop, and every
		            // other value throws UnknownFieldException.
		            !in 0..1 -> throw UnknownFieldException(index)
		            0 -> {key = input.decodeStringElement(descriptor, 0)
		            mask = (mask or 1)
		            }
		            // An explicit null list still sets bit 2, so presentMask can record the
		            // element as present while immediateReactions is null.
		            1 -> {immediateReactions = input.decodeNullableSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<List<Any?>>, immediateReactions)
		            mask = (mask or 2)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return ImmediateTimelineReaction(presentMask = mask, key = key, immediateReactions = immediateReactions)
		    }
		    public override fun serialize(encoder: Encoder, value: ImmediateTimelineReaction) {
		        var output = encoder.beginStructure(descriptor)
		        // key is a non-null String here, so the unset check compares with "" instead of
		        // null.
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || (value.key != "")))) {
		            output.encodeStringElement(descriptor, 0, value.key)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 1) || value.immediateReactions != null))) {
		            output.encodeNullableSerializableElement(descriptor, 1, ImmediateTimelineReaction.childSerializers.get(1).value as KSerializer<List<Any?>>, value.immediateReactions)
		        }
		        output.endStructure(descriptor)
		        }

			}
