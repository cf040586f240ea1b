/*
 * Holds the provider kind at tag 1 and an optional domain at tag 2, with a proto3 adapter in the
 * companion. The provider is left off the wire when it is OAUTH_PROVIDER_TYPE_UNSPECIFIED, the
 * default, and the domain is passed to the string adapter as it is. On decode, an enum number this
 * code does not know is kept as an unknown field instead of failing, so re-encoding gives the
 * number back.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The provider an auth URL is asked for, and the SSO domain when there is one.
 */
public class OAuthConfig(
  @field:WireField(
    tag = 1,
    adapter = "auth.mgmt.OAuthProviderType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val provider_type: OAuthProviderType = OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val domain: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OAuthConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OAuthConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (provider_type != other.provider_type) return false
    if (domain != other.domain) return false
    return true
  }

  /**
   * Cached in the base class under the 0 mark; it folds the provider constant's hash, then the
   * domain's hash (0 when null), into the unknown-bytes hash with a factor of 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + provider_type.hashCode()
      result = result * 37 + (domain?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * provider_type is always printed by its constant name; domain is printed only when it is
   * non-null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """provider_type=$provider_type"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "OAuthConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    provider_type: OAuthProviderType = this.provider_type,
    domain: String? = this.domain,
    unknownFields: ByteString = this.unknownFields,
  ): OAuthConfig = OAuthConfig(provider_type, domain, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OAuthConfig> = object : ProtoAdapter<OAuthConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      OAuthConfig::class,
      "type.googleapis.com/auth_mgmt.OAuthConfig",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Uses the same conditions as both encode methods, so the default provider type adds
      // nothing.
      public override fun encodedSize(`value`: OAuthConfig): Int {
        var size = value.unknownFields.size
        if (value.provider_type != OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED) size += OAuthProviderType.ADAPTER.encodedSizeWithTag(1, value.provider_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OAuthConfig) {
        if (value.provider_type != OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED) OAuthProviderType.ADAPTER.encodeWithTag(writer, 1, value.provider_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse for a writer that fills from the end: unknown bytes, then tag 2, then tag
      // 1, which matches the forward layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: OAuthConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        if (value.provider_type != OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED) OAuthProviderType.ADAPTER.encodeWithTag(writer, 1, value.provider_type)
      }

      public override fun decode(reader: ProtoReader): OAuthConfig {
        // Starts at the default, which is what an absent or unrecognised tag 1 leaves in place.
        var provider_type: OAuthProviderType = OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED
        var domain: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown number, say 7, throws from the enum adapter. The catch stores tag 1 with
            // varint 7 in the unknown bytes and leaves provider_type at UNSPECIFIED. Because
            // UNSPECIFIED is never written, re-encoding emits tag 1 only once, from the unknown
            // bytes.
            1 -> try {
              provider_type = OAuthProviderType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OAuthConfig(
          provider_type = provider_type,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and this also drops a preserved unknown provider
      // number.
      public override fun redact(`value`: OAuthConfig): OAuthConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
