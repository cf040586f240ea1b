/*
 * Wraps the OauthConnector list of auth_mgmt.ListOauthConnectorsResponse, together with unknown
 * field bytes, as an immutable message. Equality and the cached hash depend only on the list and
 * the unknown fields, and toString omits the list when it is empty. Reading and writing bytes is
 * left to the OAuthConnectorListAdapter held in the companion ADAPTER.
 */
package auth.mgmt

import okio.ByteString
import app.auth.proto.OauthConnector
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf

public class ListOauthConnectorsResponse(
  connectors: List<OauthConnector>,
  unknownFields: ByteString,
) : Message<ListOauthConnectorsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The stored list is what immutableCopyOf returns for the argument, tagged with the proto field
   * name oauth_connectors rather than the property name.
   */
  public val connectors: List<OauthConnector> = immutableCopyOf("oauth_connectors", connectors)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListOauthConnectorsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (connectors != other.connectors) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List.hashCode folds in element hashes in order, so the same connectors in a different
      // order give a different hash, and equals also treats them as unequal.
      result = result * 37 + connectors.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (connectors.isNotEmpty()) result += "oauth_connectors=$connectors"
    return result.joinToString(prefix = "ListOauthConnectorsResponse{", separator = ", ", postfix =
        "}")
  }

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: OAuthConnectorListAdapter = OAuthConnectorListAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ListOauthConnectorsResponse::class,
      "type.googleapis.com/auth_mgmt.ListOauthConnectorsResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
