/*
 * Reads and writes InjectionPipelineResult as an eleven-element structure: two Long ids, two
 * strings, nullable strings, a required list of evaluated candidates and a nullable Int count.
 * Positions in the descriptor, in childSerializers and in the index literals of deserialize and
 * serialize all refer to the same order. Inserting or reordering a field therefore means updating
 * all four together. Only the list at index 6 takes its serializer from the class's own lazily
 * built childSerializers array rather than from a serializer named here.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.InjectionCandidateResult
import com.x.thrift.onboarding.injections.thriftjava.InjectionPipelineResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object InjectionPipelineResultSerializer : GeneratedSerializer<InjectionPipelineResult> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.InjectionPipelineResult", this, 11).apply {
      addElement("userId", true)
      addElement("apiType", true)
      addElement("displayLocation", true)
      addElement("clientAppId", true)
      addElement("injectionSource", true)
      addElement("selectedCandidateName", true)
      // evaluatedCandidates is the only element not flagged optional, and serialize writes it
      // every time with no default check.
      addElement("evaluatedCandidates", false)
      addElement("injectionBuildingResult", true)
      addElement("pipelineSkippedReason", true)
      addElement("traceId", true)
      addElement("injectionsServedCount", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    LongSerializer,
    StringSerializer,
    StringSerializer,
    LongSerializer,
    StringSerializer.nullable,
    StringSerializer.nullable,
    InjectionPipelineResult.childSerializers[6].value,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    IntSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): InjectionPipelineResult {
    val output: InjectionPipelineResult
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // These are the class's lazy serializers. Only index 6 is read, and its value is forced the
    // first time that element appears.
    val serializers: Array<out Lazy<KSerializer<*>>> = InjectionPipelineResult.childSerializers
    // Locals start at the values kept when an element is absent: 0L for the two Long fields and
    // null for everything else.
    var userId = 0L
    var apiType: String? = null
    var displayLocation: String? = null
    var clientAppId = 0L
    var injectionSource: String? = null
    var selectedCandidateName: String? = null
    var evaluatedCandidates: List<String>? = null
    var injectionBuildingResult: String? = null
    var pipelineSkippedReason: String? = null
    var traceId: String? = null
    var injectionsServedCount: Int? = null
    // Each element sets one bit, 1 shl index. For input holding userId, evaluatedCandidates and
    // traceId, the mask handed to the constructor is 1 + 64 + 512 = 577.
    var seen1 = 0
    var done = true
    // done stays true while reading continues, and DECODE_DONE sets it false. An index outside
    // 0..10 throws UnknownFieldException, so extra fields in the input are rejected rather than
    // skipped.
    while (done) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = false
        0 -> {
          userId = composite.decodeLongElement(descriptor, 0)
          seen1 = seen1 or 1
        }
        1 -> {
          apiType = composite.decodeStringElement(descriptor, 1)
          seen1 = seen1 or 2
        }
        2 -> {
          displayLocation = composite.decodeStringElement(descriptor, 2)
          seen1 = seen1 or 4
        }
        3 -> {
          clientAppId = composite.decodeLongElement(descriptor, 3)
          seen1 = seen1 or 8
        }
        4 -> {
          // The current local is passed as the previous value, so if index 4 repeats, the later
          // read replaces the earlier one.
          injectionSource = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, injectionSource)
          seen1 = seen1 or 16
        }
        5 -> {
          selectedCandidateName = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, selectedCandidateName)
          seen1 = seen1 or 32
        }
        6 -> {
          evaluatedCandidates = composite.decodeSerializableElement(descriptor, 6, serializers[6].value as KSerializer<List<String>>, evaluatedCandidates)
          seen1 = seen1 or 64
        }
        7 -> {
          injectionBuildingResult = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, injectionBuildingResult)
          seen1 = seen1 or 128
        }
        8 -> {
          pipelineSkippedReason = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, pipelineSkippedReason)
          seen1 = seen1 or 256
        }
        9 -> {
          traceId = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, traceId)
          seen1 = seen1 or 512
        }
        10 -> {
          injectionsServedCount = composite.decodeNullableSerializableElement(descriptor, 10, IntSerializer, injectionsServedCount)
          seen1 = seen1 or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    output = InjectionPipelineResult(seen1, userId, apiType, displayLocation, clientAppId, injectionSource, selectedCandidateName, evaluatedCandidates, injectionBuildingResult, pipelineSkippedReason, traceId, injectionsServedCount)
    return output
  }

  override fun serialize(encoder: Encoder, value: InjectionPipelineResult) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // Each optional element is written only when the format asks for defaults or the value differs
    // from its default. The defaults are 0L for the ids, the empty string for apiType and
    // displayLocation, and null for the rest. With defaults off, a result whose userId is 0 and
    // whose apiType is empty omits both.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.userId != 0L) composite.encodeLongElement(descriptor, 0, value.userId)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.apiType != "") composite.encodeStringElement(descriptor, 1, value.apiType)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.displayLocation != "") composite.encodeStringElement(descriptor, 2, value.displayLocation)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.clientAppId != 0L) composite.encodeLongElement(descriptor, 3, value.clientAppId)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.injectionSource != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.injectionSource)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.selectedCandidateName != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.selectedCandidateName)
    }
    // Index 6 is required, so it is written unconditionally, using the same lazy serializer entry
    // that deserialize reads.
    composite.encodeSerializableElement(descriptor, 6, InjectionPipelineResult.childSerializers[6].value as KSerializer<List<InjectionCandidateResult>>, value.evaluatedCandidates)
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.injectionBuildingResult != null) {
      composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.injectionBuildingResult)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.pipelineSkippedReason != null) {
      composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.pipelineSkippedReason)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.traceId != null) {
      composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.traceId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.injectionsServedCount != null) {
      composite.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.injectionsServedCount)
    }
    // endStructure closes the structure opened by beginStructure; formats that emit closing tokens
    // need this call after the last element.
    composite.endStructure(descriptor)
  }
}
