/*
 * Converts a Callback to and from kotlinx.serialization formats as a structure of three elements,
 * trigger, endpoint and scribeConfig, indexed 0 to 2. The descriptor built in init fixes those
 * names, indices and optional flags. childSerializers, deserialize and serialize all address
 * elements by the same numbers. Decoding records each index it meets in a mask that is passed to
 * the Callback constructor. Encoding always writes the required trigger and skips null optional
 * elements unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CallbackTriggerType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ScribeConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object CallbackSerializer : GeneratedSerializer<Callback> {
  override val descriptor: SerialDescriptor

  init {
    // The third argument is the element count, so the addElement calls below must add exactly
    // three. Their order assigns indices 0, 1 and 2, and every method here depends on those
    // indices.
    val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback", this, 3)
    serialDescriptor.addElement("trigger", false)
    serialDescriptor.addElement("endpoint", true)
    serialDescriptor.addElement("scribeConfig", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = Callback.childSerializers
    // Only index 0 of the lazily built serializer array on Callback is read. endpoint and
    // scribeConfig use serializers named directly, wrapped to accept null.
    val triggerSerializer = lazySerializers[0].value
    val endpointSerializer = StringSerializer.nullable
    val scribeConfigSerializer = ScribeConfigSerializer.nullable
    return arrayOf(triggerSerializer, endpointSerializer, scribeConfigSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): Callback {
    val lazySerializers = Callback.childSerializers
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var trigger: CallbackTriggerType? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    var endpoint: String? = null
    var scribeConfig: ScribeConfig? = null
    var done = false
    while (!done) {
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
            done = true
        }
        0 -> {
            // The current value is passed along so the decoder can see an earlier copy if trigger
            // appears twice. In that case the later read replaces it.
            trigger = compositeDecoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<CallbackTriggerType>, trigger)
            seen = seen or 1
        }
        1 -> {
            endpoint = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, endpoint)
            seen = seen or 2
        }
        2 -> {
            scribeConfig = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ScribeConfigSerializer, scribeConfig)
            seen = seen or 4
        }
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // A missing element leaves its variable null. For example, input holding only trigger gives
    // seen = 1, with endpoint and scribeConfig null.
    return Callback(seen, trigger, endpoint, scribeConfig)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: Callback) {
    val lazySerializers = Callback.childSerializers
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val triggerSerializer = lazySerializers[0].value as KSerializer<CallbackTriggerType>
    compositeEncoder.encodeSerializableElement(descriptor, 0, triggerSerializer, `value`.trigger)
    // An optional element is written only when it is non-null or when the encoder reports that it
    // wants defaults. With neither, endpoint is left out entirely rather than written as null.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.endpoint != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.endpoint)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || `value`.scribeConfig != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ScribeConfigSerializer, `value`.scribeConfig)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
