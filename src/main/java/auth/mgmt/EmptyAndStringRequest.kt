/*
 * Holds two optional fields, an empty marker at tag 1 and a string at tag 2, as an immutable
 * message. The byte format is handled by the EmptyAndStringRequestAdapter held in ADAPTER.
 * Equality, hashing, copy and toString all use the same two fields plus the unknown bytes kept
 * from decoding. Both fields are nullable and set independently, and nothing in this class makes
 * one exclude the other.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A request holding either an empty marker (field 1) or a string (field 2); no RPC of this app names it.
 */
public class EmptyAndStringRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#EMPTY",
    schemaIndex = 0,
  )
  public val empty: Unit? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyAndStringRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; build instances through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count here, so two requests with the same fields but different preserved unknown
   * data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyAndStringRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (empty != other.empty) return false
    if (text != other.text) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning not yet computed, so a hash that truly
   * comes out as 0 is recomputed on every call. With unknown-bytes hash U, marker hash E and text
   * hash T, the result is (U*37 + E)*37 + T, wrapping on Int overflow; a null field adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (empty?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a request with neither field set prints as
   * EmptyAndStringRequest{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (empty != null) result += """empty=$empty"""
    if (text != null) result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "EmptyAndStringRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    empty: Unit? = this.empty,
    text: String? = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): EmptyAndStringRequest = EmptyAndStringRequest(empty, text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyAndStringRequest> = EmptyAndStringRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyAndStringRequest::class,
      "type.googleapis.com/auth_mgmt.EmptyAndStringRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
