/*
 * Immutable protobuf message that pairs a permission scope with an optional tool definition, plus
 * a Wire adapter that sizes, encodes, decodes and redacts it. The UNSPECIFIED scope and a null
 * definition are left off the wire, and the size and both encode paths use matching conditions.
 * While decoding, a scope number with no matching enum constant is kept as an unknown varint field
 * instead of failing, so re-encoding can carry it along. hashCode is cached in the base class
 * after its first computation.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ToolWithScope(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.ToolPermissionScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scope: ToolPermissionScope = ToolPermissionScope.TOOL_PERMISSION_SCOPE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "pellevo.ToolDefinition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val definition: ToolDefinition? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolWithScope, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; instances change only through copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Replaces only the named fields and reuses the current values for the rest, including the
     * existing unknownFields.
     */
    fun copy(
        scope: ToolPermissionScope = this.scope,
        definition: ToolDefinition? = this.definition,
        unknownFields: ByteString = this.unknownFields,
    ): ToolWithScope = ToolWithScope(scope, definition, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToolWithScope) return false
        // Unknown fields take part in equality, so two messages with equal scope and definition
        // can still differ.
        if (unknownFields != other.unknownFields) return false
        if (scope != other.scope) return false
        if (definition != other.definition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty; fields are immutable, so a recomputed value is always the
        // same.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + (definition?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The scope is always printed, even when it is UNSPECIFIED, while the definition appears
        // only when set.
        result += """scope=$scope"""
        if (definition != null) result += """definition=$definition"""
        return result.joinToString(prefix = "ToolWithScope{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToolWithScope> = object : ProtoAdapter<ToolWithScope>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToolWithScope::class, 
            "type.googleapis.com/pellevo.ToolWithScope", 
            Syntax.PROTO_3, 
            null, 
            "tools.proto"
        ) {
            override fun encodedSize(`value`: ToolWithScope): Int {
                var size = value.unknownFields.size
                // The default scope adds zero bytes. This condition must match both encode
                // methods, or the computed size and the written bytes would disagree.
                if (value.scope != ToolPermissionScope.TOOL_PERMISSION_SCOPE_UNSPECIFIED) size += ToolPermissionScope.ADAPTER.encodedSizeWithTag(1, value.scope)
                // A null definition contributes no bytes.
                size += ToolDefinition.ADAPTER.encodedSizeWithTag(2, value.definition)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ToolWithScope) {
                if (value.scope != ToolPermissionScope.TOOL_PERMISSION_SCOPE_UNSPECIFIED) ToolPermissionScope.ADAPTER.encodeWithTag(writer, 1, value.scope)
                ToolDefinition.ADAPTER.encodeWithTag(writer, 2, value.definition)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ToolWithScope) {
                // Fields are written in reverse tag order because ReverseProtoWriter prepends, so
                // the output matches the forward encode.
                writer.writeBytes(value.unknownFields)
                ToolDefinition.ADAPTER.encodeWithTag(writer, 2, value.definition)
                if (value.scope != ToolPermissionScope.TOOL_PERMISSION_SCOPE_UNSPECIFIED) ToolPermissionScope.ADAPTER.encodeWithTag(writer, 1, value.scope)
            }

            override fun decode(reader: ProtoReader): ToolWithScope {
                var scope: ToolPermissionScope = ToolPermissionScope.TOOL_PERMISSION_SCOPE_UNSPECIFIED
                var definition: ToolDefinition? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An unrecognised enum number raises EnumConstantNotFoundException. The catch
                    // records the raw number as a varint unknown field, and scope keeps its prior
                    // value, UNSPECIFIED unless an earlier tag 1 set it.
                    1 -> try {
                      scope = ToolPermissionScope.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // A repeated tag 2 replaces the earlier definition, so the last one wins.
                    2 -> definition = ToolDefinition.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ToolWithScope(
                  scope = scope,
                  definition = definition,
                  unknownFields = unknownFields
                )
            }

            // Redaction keeps the scope, redacts a present definition, and drops unknown fields,
            // including any unrecognised scope numbers saved during decode.
            override fun redact(`value`: ToolWithScope): ToolWithScope = value.copy(
                definition = value.definition?.let(ToolDefinition.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
