/*
 * Reads and writes a FetchPersistedDataSubtask as a three-element structure: an optional dataType
 * followed by two required navigation links, nextLink and failLink. Both links go through
 * NavigationLinkSerializer. dataType's serializer comes from index 0 of the lazily built array on
 * FetchPersistedDataSubtask and is cast to its element type. Decoding gathers elements by index
 * into locals and a presence mask for the constructor. Encoding writes both links every time, and
 * writes dataType only when it is set or when defaults are requested.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchPersistedDataSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PersistedDataType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object FetchPersistedDataSubtaskSerializer : GeneratedSerializer<FetchPersistedDataSubtask>
    {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchPersistedDataSubtask", this, 3)
    serialDescriptor.addElement("dataType", true)
    serialDescriptor.addElement("nextLink", false)
    serialDescriptor.addElement("failLink", false)
    descriptor = serialDescriptor
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = FetchPersistedDataSubtask.childSerializers
    // dataType is the only nullable element, so only its serializer is wrapped. The two link
    // serializers are used as is.
    val dataTypeSerializer = (lazySerializers[0].value as KSerializer<PersistedDataType>).nullable
    val nextLinkSerializer = NavigationLinkSerializer
    val failLinkSerializer = NavigationLinkSerializer
    return arrayOf(dataTypeSerializer, nextLinkSerializer, failLinkSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): FetchPersistedDataSubtask {
    val lazySerializers = FetchPersistedDataSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var dataType: PersistedDataType? = null
    var nextLink: NavigationLink? = null
    var failLink: NavigationLink? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    var done = false
    while (!done) {
      // decodeElementIndex yields -1 once the structure is exhausted. Any other index outside 0 to
      // 2, including other negative codes, ends decoding with UnknownFieldException.
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
            done = true
        }
        0 -> {
            dataType = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<PersistedDataType>, dataType)
            seen = seen or 1
        }
        1 -> {
            // nextLink and failLink share one serializer and differ only in index. Swapping the
            // index here would silently swap the two links.
            nextLink = compositeDecoder.decodeSerializableElement(descriptor, 1, NavigationLinkSerializer, nextLink)
            seen = seen or 2
        }
        2 -> {
            failLink = compositeDecoder.decodeSerializableElement(descriptor, 2, NavigationLinkSerializer, failLink)
            seen = seen or 4
        }
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Example: input with nextLink and failLink but no dataType gives seen = 2 or 4 = 6, with
    // dataType null.
    return FetchPersistedDataSubtask(seen, dataType, nextLink, failLink)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: FetchPersistedDataSubtask) {
    val lazySerializers = FetchPersistedDataSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.dataType != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<PersistedDataType>, `value`.dataType)
    }
    // The required links are written unconditionally, in index order, after the optional dataType
    // check.
    compositeEncoder.encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, `value`.nextLink)
    compositeEncoder.encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, `value`.failLink)
    compositeEncoder.endStructure(descriptor)
  }
}
