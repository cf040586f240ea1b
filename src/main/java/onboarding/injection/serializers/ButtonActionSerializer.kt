/*
 * Converts ButtonAction values to and from kotlinx.serialization formats with a seven-element
 * descriptor. Decoding loops over the indices the decoder reports and keeps each value in a local.
 * It sets one mask bit per element seen and passes the mask to the ButtonAction constructor as
 * presentMask. Encoding always writes buttonBehavior and clientEventInfo, the two elements the
 * descriptor marks required. Each of the others is written only when it differs from its unset
 * value or the output asks for defaults. Several element serializers come from
 * ButtonAction.childSerializers by index, so indices must stay aligned across the descriptor,
 * childSerializers and both methods.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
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
public object ButtonActionSerializer : GeneratedSerializer<ButtonAction> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ButtonAction", this, 7).apply { addElement("text", true)
		// false makes buttonBehavior required, as clientEventInfo is too; the other five elements
		// are optional and may be absent from input.
		addElement("buttonBehavior", false)
		addElement("callbacks", true)
		addElement("clientEventInfo", false)
		addElement("dismissOnClick", true)
		addElement("icon", true)
		addElement("buttonStyle", true)}
		/**
		 * Serializers are listed in descriptor order. text, buttonBehavior and clientEventInfo are
		 * not nullable, and clientEventInfo uses ClientEventInfoSerializer directly; the other
		 * four are wrapped as nullable.
		 */
		public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ButtonAction.childSerializers.get(1).value as KSerializer<*>, (ButtonAction.childSerializers.get(2).value as KSerializer<List<Any?>>).nullable, ClientEventInfoSerializer, Boolean.serializer().nullable, (ButtonAction.childSerializers.get(5).value as KSerializer<HorizonIcon>).nullable, (ButtonAction.childSerializers.get(6).value as KSerializer<CtaButtonStyle>).nullable)
		public override fun deserialize(decoder: Decoder): ButtonAction {
		    val input = decoder.beginStructure(descriptor)
		    var index: Int
		    var reading: Boolean = true
		    // bit set of the elements that were read
		    var mask = 0
		    var text: String? = null
		    var buttonBehavior: ButtonBehavior? = null
		    var callbacks: List<Any?>? = null
		    var clientEventInfo: ClientEventInfo? = null
		    var dismissOnClick: Boolean? = null
		    var icon: HorizonIcon? = null
		    var buttonStyle: CtaButtonStyle? = null
		    val serializers = ButtonAction.childSerializers
		    while (reading) {
		        when ((input.decodeElementIndex(descriptor).also { index = it })) {
		            (-1) -> reading = false
		            // Indices 0..6 are the descriptor's elements. -1 ends the loop, and anything
		            // else, such as an unknown-name code, throws UnknownFieldException.
		            !in 0..6 -> throw UnknownFieldException(index)
		            // text is read as a plain string, so input cannot carry null for it. If it
		            // never appears, the local stays null and bit 1 stays clear.
		            0 -> {text = input.decodeStringElement(descriptor, 0)
		            mask = (mask or 1)
		            }
		            // buttonBehavior uses the non-null decode call, with any earlier value handed
		            // to the decoder as the previous value.
		            1 -> {buttonBehavior = input.decodeSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<ButtonBehavior>, buttonBehavior)
		            mask = (mask or 2)
		            }
		            2 -> {callbacks = input.decodeNullableSerializableElement(descriptor, 2, serializers.get(2).value as KSerializer<List<Any?>>, callbacks)
		            mask = (mask or 4)
		            }
		            3 -> {clientEventInfo = input.decodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, clientEventInfo)
		            mask = (mask or 8)
		            }
		            4 -> {dismissOnClick = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), dismissOnClick)
		            // Mask bits follow element index as powers of two, so reading text,
		            // clientEventInfo and dismissOnClick gives 1 + 8 + 16 = 25.
		            mask = (mask or 16)
		            }
		            5 -> {icon = input.decodeNullableSerializableElement(descriptor, 5, serializers.get(5).value as KSerializer<HorizonIcon>, icon)
		            mask = (mask or 32)
		            }
		            6 -> {buttonStyle = input.decodeNullableSerializableElement(descriptor, 6, serializers.get(6).value as KSerializer<CtaButtonStyle>, buttonStyle)
		            mask = (mask or 64)
		            }
		        }
		    }
		    input.endStructure(descriptor)
		    return ButtonAction(presentMask = mask, text = text, buttonBehavior = buttonBehavior, callbacks = callbacks, clientEventInfo = clientEventInfo, dismissOnClick = dismissOnClick, icon = icon, buttonStyle = buttonStyle)
		    }
		    public override fun serialize(encoder: Encoder, value: ButtonAction) {
		        var output = encoder.beginStructure(descriptor)
		        val serializers = ButtonAction.childSerializers
		        // text is a non-null String when encoded, so its unset check compares with ""
		        // rather than null. That omission shows up on decoding as a clear bit 1.
		        if (((output.shouldEncodeElementDefault(descriptor, 0) || (value.text != "")))) {
		            output.encodeStringElement(descriptor, 0, value.text)
		        }
		        // Required elements are written unconditionally, whatever
		        // shouldEncodeElementDefault would say.
		        output.encodeSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<ButtonBehavior>, value.buttonBehavior)
		        if (((output.shouldEncodeElementDefault(descriptor, 2) || value.callbacks != null))) {
		            output.encodeNullableSerializableElement(descriptor, 2, serializers.get(2).value as KSerializer<List<Any?>>, value.callbacks)
		        }
		        output.encodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, value.clientEventInfo)
		        if (((output.shouldEncodeElementDefault(descriptor, 4) || value.dismissOnClick != null))) {
		            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.dismissOnClick)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 5) || value.icon != null))) {
		            output.encodeNullableSerializableElement(descriptor, 5, serializers.get(5).value as KSerializer<HorizonIcon>, value.icon)
		        }
		        if (((output.shouldEncodeElementDefault(descriptor, 6) || value.buttonStyle != null))) {
		            output.encodeNullableSerializableElement(descriptor, 6, serializers.get(6).value as KSerializer<CtaButtonStyle>, value.buttonStyle)
		        }
		        output.endStructure(descriptor)
		        }

			}
