/*
 * Converts TweetData values to and from kotlinx.serialization formats through two optional
 * elements: tweetId, a non-nullable Long, and authorId, a nullable Long. deserialize reads them
 * along with a presence mask and passes all three to the TweetData constructor. serialize leaves
 * out a tweetId of 0 or a null authorId, unless the format encodes defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TweetData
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

@OptIn(InternalSerializationApi::class)
object TweetDataSerializer : GeneratedSerializer<TweetData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TweetData", TweetDataSerializer, 2).apply {
    addElement("tweetId", isOptional = true)

    addElement("authorId", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>>  {
    return arrayOf(
        Long.serializer(),
        Long.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): TweetData {
    val dec = decoder.beginStructure(descriptor)
    // one bit per element that was read
    var seen = 0
    // tweetId starts at 0L because it is a non-nullable Long. If the element is absent, 0L is
    // passed with bit 1 of seen clear; an explicit 0 in the input sets that bit.
    var tweetId = 0L
    var authorId: Long? = null
    loop@ while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          tweetId = dec.decodeLongElement(descriptor, 0)
          seen = seen or 1
        }
        
        1 -> {
          authorId = dec.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), authorId)
          seen = seen or 2
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return TweetData(seen, tweetId, authorId)
  }

  override fun serialize(encoder: Encoder, obj: TweetData) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    // When defaults are not encoded, tweetId = 0 with authorId = 42 writes only authorId. tweetId
    // = 7 with authorId = null writes only tweetId.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.tweetId != 0L)
    compositeOutput.encodeLongElement(descriptor, 0, obj.tweetId)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.authorId != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), obj.authorId)
    

    compositeOutput.endStructure(descriptor)
  }
}
