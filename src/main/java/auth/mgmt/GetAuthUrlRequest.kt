/*
 * Carries the inputs for fetching a provider sign-in URL: an optional OAuthConfig, the redirect
 * URI, an optional code challenge, extra query parameters and a state string. The companion
 * ADAPTER turns it to and from proto3 bytes. It sizes and writes fields in tag order for the
 * forward writer and in reverse order for the reverse writer, and rebuilds an instance from
 * whatever tags a reader yields. Fields holding proto3 defaults (an empty redirect_uri or state)
 * are left off the wire, while the nullable ones are passed to their adapters as they are. redact
 * clears the unknown bytes and redacts the nested config.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for the provider's sign-in URL; the redirect URI and state come back with the callback.
 */
public class GetAuthUrlRequest(
  @field:WireField(
    tag = 1,
    adapter = "auth.mgmt.OAuthConfig#ADAPTER",
    schemaIndex = 0,
  )
  public val oauth_config: OAuthConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val redirect_uri: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val code_challenge: String? = null,
  query_params: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val state: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAuthUrlRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor, so the stored map is whatever
   * immutableCopyOf returns for the argument; the label "query_params" is passed along with it.
   */
  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val query_params: Map<String, String> = immutableCopyOf("query_params", query_params)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares the unknown bytes first and then every field; map equality ignores entry order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAuthUrlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (oauth_config != other.oauth_config) return false
    if (redirect_uri != other.redirect_uri) return false
    if (code_challenge != other.code_challenge) return false
    if (query_params != other.query_params) return false
    if (state != other.state) return false
    return true
  }

  /**
   * Cached like the other messages, with 0 meaning not yet computed. Each of the six parts is
   * folded in as result*37 + partHash, and a nullable part adds 0 when it is null.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (oauth_config?.hashCode() ?: 0)
      result = result * 37 + redirect_uri.hashCode()
      result = result * 37 + (code_challenge?.hashCode() ?: 0)
      result = result * 37 + query_params.hashCode()
      result = result * 37 + state.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * redirect_uri and state are always listed, even when empty, while null fields and an empty map
   * are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (oauth_config != null) result += """oauth_config=$oauth_config"""
    result += """redirect_uri=${sanitize(redirect_uri)}"""
    if (code_challenge != null) result += """code_challenge=${sanitize(code_challenge)}"""
    if (query_params.isNotEmpty()) result += """query_params=$query_params"""
    result += """state=${sanitize(state)}"""
    return result.joinToString(prefix = "GetAuthUrlRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    oauth_config: OAuthConfig? = this.oauth_config,
    redirect_uri: String = this.redirect_uri,
    code_challenge: String? = this.code_challenge,
    query_params: Map<String, String> = this.query_params,
    state: String = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): GetAuthUrlRequest = GetAuthUrlRequest(oauth_config, redirect_uri, code_challenge, query_params, state, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAuthUrlRequest> = object : ProtoAdapter<GetAuthUrlRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetAuthUrlRequest::class,
      "type.googleapis.com/auth_mgmt.GetAuthUrlRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Map entries are sized, written and read through one string-to-string map adapter, which is
      // built on first use.
      private val query_paramsAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must add up to exactly what encode writes: the same fields under the same conditions, plus
      // the raw unknown bytes.
      public override fun encodedSize(`value`: GetAuthUrlRequest): Int {
        var size = value.unknownFields.size
        size += OAuthConfig.ADAPTER.encodedSizeWithTag(1, value.oauth_config)
        // Empty strings are the proto3 default and are skipped, so an empty redirect_uri costs
        // zero bytes and decodes back to empty.
        if (value.redirect_uri != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.redirect_uri)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.code_challenge)
        size += query_paramsAdapter.encodedSizeWithTag(4, value.query_params)
        if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.state)
        return size
      }

      // Writes the fields in ascending tag order, then appends the unknown bytes untouched so they
      // survive a decode and re-encode.
      public override fun encode(writer: ProtoWriter, `value`: GetAuthUrlRequest) {
        OAuthConfig.ADAPTER.encodeWithTag(writer, 1, value.oauth_config)
        if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_uri)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code_challenge)
        query_paramsAdapter.encodeWithTag(writer, 4, value.query_params)
        if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run backwards here: unknown
      // bytes first and tag 1 last. This gives the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetAuthUrlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.state)
        query_paramsAdapter.encodeWithTag(writer, 4, value.query_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code_challenge)
        if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_uri)
        OAuthConfig.ADAPTER.encodeWithTag(writer, 1, value.oauth_config)
      }

      // The locals start at the proto3 defaults, so any tag that never appears keeps its default
      // value.
      public override fun decode(reader: ProtoReader): GetAuthUrlRequest {
        var oauth_config: OAuthConfig? = null
        var redirect_uri: String = ""
        var code_challenge: String? = null
        val query_params = mutableMapOf<String, String>()
        var state: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeated scalar tags overwrite one another: if tag 2 arrives twice, the second value
            // is kept.
            1 -> oauth_config = OAuthConfig.ADAPTER.decode(reader)
            2 -> redirect_uri = ProtoAdapter.STRING.decode(reader)
            3 -> code_challenge = ProtoAdapter.STRING.decode(reader)
            // The entries of each tag-4 record are merged into the map, and a key seen twice keeps
            // its later value; for example a=1 followed by a=2 leaves a=2.
            4 -> query_params.putAll(query_paramsAdapter.decode(reader))
            5 -> state = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAuthUrlRequest(
          oauth_config = oauth_config,
          redirect_uri = redirect_uri,
          code_challenge = code_challenge,
          query_params = query_params,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and the nested OAuthConfig passed through
      // its own redact; the strings and the map stay as they are.
      public override fun redact(`value`: GetAuthUrlRequest): GetAuthUrlRequest = value.copy(
        oauth_config = value.oauth_config?.let(OAuthConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
