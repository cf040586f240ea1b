/*
 * Converts RichTextEntity to and from any kotlinx.serialization format as a structure of four
 * optional elements: two integer offsets, a nullable reference and a nullable format. The
 * descriptor built once in init fixes the element order, and childSerializers, deserialize and
 * serialize all address elements by those same indices, 0 to 3. The two object-typed elements
 * reuse the lazily created serializers held in RichTextEntity.childSerializers.
 */
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextEntity
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject as RichTextReference
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RichTextEntitySerializer : GeneratedSerializer<RichTextEntity> {
  override val descriptor: SerialDescriptor
  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextEntity", this, 4)
    // Passing true marks each element optional, so input missing any of them still decodes and
    // leaves that field at 0 or null.
    serialDesc.addElement("fromIndex", true)
    serialDesc.addElement("toIndex", true)
    serialDesc.addElement("ref", true)
    serialDesc.addElement("format", true)
    descriptor = serialDesc
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // The order must match the descriptor. The reference and format serializers come from the
    // model's lazy list and are made nullable because both fields may hold null.
    val lazySerializers = RichTextEntity.childSerializers
    val refSerializer = (lazySerializers[2].value as KSerializer<RichTextReference>).nullable
    val formatSerializer = (lazySerializers[3].value as KSerializer<RichTextFormat>).nullable
    return arrayOf(Int.serializer(), Int.serializer(), refSerializer, formatSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): RichTextEntity {
    val dec = decoder.beginStructure(descriptor)
    val lazySerializers = RichTextEntity.childSerializers
    // bitMask0 records which elements were read
    var bitMask0 = 0
    var fromIndex:Int = 0
    var toIndex:Int = 0
    var ref: RichTextReference? = null
    var format: RichTextFormat? = null
    // Elements may arrive in any order or be absent, and an index outside 0 to 3 ends decoding
    // with UnknownFieldException. For input carrying only fromIndex and format, bitMask0 ends as 1
    // or 8, which is 9.
    loop@ while (true) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          fromIndex = dec.decodeIntElement(descriptor, i)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          toIndex = dec.decodeIntElement(descriptor, i)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          // The previous ref is passed in so that a decoder that merges can combine a repeated
          // element with the value already read.
          ref = dec.decodeNullableSerializableElement(descriptor, i,
              lazySerializers[2].value as KSerializer<RichTextReference>, ref)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          format = dec.decodeNullableSerializableElement(descriptor, i,
              lazySerializers[3].value as KSerializer<RichTextFormat>, format)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return RichTextEntity(bitMask0, fromIndex, toIndex, ref, format)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: RichTextEntity) {
    val output = encoder.beginStructure(descriptor)
    // Fields equal to their defaults, 0 for the offsets and null for the objects, are skipped
    // unless the format asks for defaults to be encoded. With default settings, an entity with
    // fromIndex 0 and toIndex 5 writes only toIndex.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.fromIndex != 0) {
      output.encodeIntElement(descriptor, 0, value.fromIndex)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.toIndex != 0) {
      output.encodeIntElement(descriptor, 1, value.toIndex)
    }
    val lazySerializers = RichTextEntity.childSerializers
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.ref != null) {
      output.encodeNullableSerializableElement(descriptor, 2,
          lazySerializers[2].value as KSerializer<RichTextReference>, value.ref)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.format != null) {
      output.encodeNullableSerializableElement(descriptor, 3,
          lazySerializers[3].value as KSerializer<RichTextFormat>, value.format)
    }
    output.endStructure(descriptor)
  }
}
