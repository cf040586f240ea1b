/*
 * Holds an effort choice (unspecified, low or high) and an optional steer model id as an immutable
 * proto3 message, serialized through the companion ADAPTER. Decoding walks the tags and keeps
 * anything it does not recognize in unknownFields, including effort numbers with no constant, so
 * encoding the result writes those bytes back out. encodedSize and both encoders must agree on
 * what is skipped: effort is left out when UNSPECIFIED, steer_model_id only when null. Instances
 * are changed only through copy, which rebuilds through the constructor.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class EffortDecision(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.EffortDecision${'$'}Effort#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val effort: Effort = Effort.UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "steerModelId",
    schemaIndex = 1,
  )
  val steer_model_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EffortDecision, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The call always throws AssertionError, and the hidden deprecation keeps it from Kotlin
   * callers; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared too, so two decisions with equal effort and steer_model_id still
   * differ if one kept extra bytes from decoding.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EffortDecision) return false
    if (unknownFields != other.unknownFields) return false
    if (effort != other.effort) return false
    if (steer_model_id != other.steer_model_id) return false
    return true
  }

  /**
   * The hash is cached in the base Message field, where 0 means not yet computed; a null
   * steer_model_id adds 0 through Kotlin's nullable hashCode, and a total that itself comes out 0
   * is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + effort.hashCode()
      result = result * 37 + steer_model_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // effort is always listed, even when UNSPECIFIED, while a null steer_model_id is omitted, so
    // EffortDecision(effort = Effort.HIGH) prints EffortDecision{effort=HIGH}.
    result += """effort=${effort}"""
    if (steer_model_id != null) result += """steer_model_id=${sanitize(steer_model_id)}"""
    return result.joinToString(prefix = "EffortDecision{", separator = ", ", postfix = "}")
  }

  public fun copy(
    effort: Effort = this.effort,
    steer_model_id: String? = this.steer_model_id,
    unknownFields: ByteString = this.unknownFields,
  ): EffortDecision = EffortDecision(effort, steer_model_id, unknownFields)

  /**
   * 0 is the proto3 default, so UNSPECIFIED is what an absent effort field decodes to.
   */
  public enum class Effort(
    override val `value`: Int,
  ) : WireEnum {
    UNSPECIFIED(0),
    LOW(1),
    HIGH(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Effort> = object : EnumAdapter<Effort>(
        Effort::class,
        PROTO_3,
        UNSPECIFIED,
      ) {
        public override fun fromValue(`value`: Int): Effort? = Effort.fromValue(value)
      }

      /**
       * Any number other than 0, 1 or 2 yields null, which makes the adapter report the value as
       * an unknown constant.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Effort? = when (value) {
        0 -> UNSPECIFIED
        1 -> LOW
        2 -> HIGH
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EffortDecision> = object : ProtoAdapter<EffortDecision>(
      FieldEncoding.LENGTH_DELIMITED, 
      EffortDecision::class, 
      "type.googleapis.com/pellevo.EffortDecision", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(value: EffortDecision): Int {
        var size = value.unknownFields.size
        // Example: effort LOW and steer_model_id "ab" with no unknown fields gives 2 bytes for tag
        // 1 (key, one varint byte) plus 4 for tag 2 (key, length, two characters), 6 in all; an
        // empty string still costs 2 bytes because only null is skipped.
        if (value.effort != Effort.UNSPECIFIED) size += Effort.ADAPTER.encodedSizeWithTag(1, value.effort)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.steer_model_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EffortDecision) {
        if (value.effort != Effort.UNSPECIFIED) 
          Effort.ADAPTER.encodeWithTag(writer, 1, value.effort)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknown fields first, giving the same bytes as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, value: EffortDecision) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
        if (value.effort != Effort.UNSPECIFIED) 
          Effort.ADAPTER.encodeWithTag(writer, 1, value.effort)
      }

      public override fun decode(reader: ProtoReader): EffortDecision {
        var effort: Effort = Effort.UNSPECIFIED
        var steer_model_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> try {
              effort = Effort.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no constant, such as 7, leaves effort at its previous value and is
              // kept as an unknown varint on tag 1, so re-encoding still emits 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> steer_model_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EffortDecision(
          effort = effort,
          steer_model_id = steer_model_id,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; effort and steer_model_id are kept unchanged.
      public override fun redact(value: EffortDecision): EffortDecision = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
