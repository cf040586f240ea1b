// PluginGeneratedSerialDescriptor and the built-in primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalSubtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Five elements: url and skipLink are optional, while style, nextLink and failLink are not; only
 * skipLink is nullable, and only url and skipLink can be left out when encoding.
 */
@OptIn(InternalSerializationApi::class)
object WebModalSubtaskSerializer : GeneratedSerializer<WebModalSubtask> {
    
    /**
     * Indices 0 to 4 follow the order url, style, nextLink, failLink, skipLink, and the true flags
     * on url and skipLink mark the ones serialize may omit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalSubtask", this, 5).apply {
        this.addElement("url", true)
        this.addElement("style", false)
        this.addElement("nextLink", false)
        this.addElement("failLink", false)
        this.addElement("skipLink", true)
    }
    
    /**
     * nextLink and failLink use the plain NavigationLinkSerializer and only skipLink uses the
     * nullable one; style comes from the companion's lazily held serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, WebModalSubtask.Companion.childSerializers[1].value, NavigationLinkSerializer, NavigationLinkSerializer, NavigationLinkSerializer.nullable)
    
    /**
     * The companion's style serializer is cast to the WebModalStyle type, a cast the compiler
     * cannot check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebModalSubtask {
        // All five bits set gives 31; for example, input without url and skipLink sets bits 1, 2
        // and 3, giving 14.
        var bitMask0 = 0
        // _url is nullable only so it can stay unset until index 0 appears; decodeStringElement
        // itself returns a non-null String.
        var _url: String? = null
        var _style: WebModalStyle? = null
        var _nextLink: NavigationLink? = null
        var _failLink: NavigationLink? = null
        var _skipLink: NavigationLink? = null
        val output = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    _url = output.decodeStringElement(descriptor, i)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                1 -> {
                    _style = output.decodeSerializableElement(descriptor, i, WebModalSubtask.Companion.childSerializers[1].value as KSerializer<WebModalStyle>, _style)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                2 -> {
                    _nextLink = output.decodeSerializableElement(descriptor, i, NavigationLinkSerializer, _nextLink)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                3 -> {
                    _failLink = output.decodeSerializableElement(descriptor, i, NavigationLinkSerializer, _failLink)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                4 -> {
                    // Only skipLink accepts an explicit null from the input, and it still sets bit
                    // 4.
                    _skipLink = output.decodeNullableSerializableElement(descriptor, i, NavigationLinkSerializer, _skipLink)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is ended before construction, and the constructor then receives the mask
        // and all five values, with unset ones as null.
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return WebModalSubtask(bitMask0, _url, _style, _nextLink, _failLink, _skipLink)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value:WebModalSubtask) {
        val output = encoder.beginStructure(descriptor)
        // url is written only when it differs from the value it is compared with here, or when the
        // encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != "")
            output.encodeStringElement(descriptor, 0, value.url)
        // style, nextLink and failLink are written without a default check, matching their
        // non-optional descriptor entries.
        output.encodeSerializableElement(descriptor, 1, WebModalSubtask.Companion.childSerializers[1].value as KSerializer<WebModalStyle>, value.style)
        output.encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, value.nextLink)
        output.encodeSerializableElement(descriptor, 3, NavigationLinkSerializer, value.failLink)
        // A null skipLink is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.skipLink != null)
            output.encodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, value.skipLink)
      output.endStructure(descriptor)
    }
  }
