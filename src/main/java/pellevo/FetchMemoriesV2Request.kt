/*
 * Defines a proto3 request message that carries one string, companion_id, along with any unknown
 * wire fields, plus the Wire adapter that encodes and decodes it. An empty companion_id is the
 * default and is never written. A request with no id and no unknown fields therefore encodes to
 * zero bytes, and decoding zero bytes gives that same empty request back. Equality and the cached
 * hash cover both the id and the unknown bytes.
 */
package pellevo

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

public class FetchMemoriesV2Request(
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "companionId",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	public val companion_id: String = "",
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchMemoriesV2Request, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	/**
	 * Always throws; new requests come from the constructor or from copy.
	 */
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Returns a new request, keeping the current id and unknown bytes for any argument that is not
	 * given.
	 */
	public fun copy(companion_id: String = this.companion_id, unknownFields: ByteString =
			this.unknownFields): FetchMemoriesV2Request =
			FetchMemoriesV2Request(companion_id, unknownFields)

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FetchMemoriesV2Request) return false
		if (unknownFields != other.unknownFields) return false
		if (companion_id != other.companion_id) return false
		return true
	}

	public override fun hashCode(): Int {
		// Computed once and kept in the inherited hashCode field, which works because both
		// properties are vals; a stored zero is taken to mean not yet computed.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + companion_id.hashCode()
			hashCode = result
		}
		return result
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// The id is always listed, even when it is empty.
		result += """companion_id=${sanitize(companion_id)}"""
		return result.joinToString(prefix = "FetchMemoriesV2Request{", separator = ", ", postfix =
				"}")
	}

	public companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		public val ADAPTER: ProtoAdapter<FetchMemoriesV2Request> = object :
				ProtoAdapter<FetchMemoriesV2Request>(
			FieldEncoding.LENGTH_DELIMITED, 
			FetchMemoriesV2Request::class, 
			"type.googleapis.com/pellevo.FetchMemoriesV2Request", 
			Syntax.PROTO_3, 
			null, 
			"chat.proto"
		) {
			// For example, a ten-character ASCII id costs one key byte, one length byte and ten
			// data bytes, twelve in all, plus any unknown bytes.
			public override fun encodedSize(`value`: FetchMemoriesV2Request): Int {
				var size = value.unknownFields.size
				if (value.companion_id != "") size += STRING.encodedSizeWithTag(1,
						value.companion_id)
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: FetchMemoriesV2Request) {
				if (value.companion_id != "") STRING.encodeWithTag(writer, 1, value.companion_id)
				writer.writeBytes(value.unknownFields)
			}

			// Writing the unknown bytes first into a writer that fills from the end places them
			// after the id, matching the forward encoder.
			public override fun encode(writer: ReverseProtoWriter, `value`: FetchMemoriesV2Request) {
				writer.writeBytes(value.unknownFields)
				if (value.companion_id != "") STRING.encodeWithTag(writer, 1, value.companion_id)
			}

			// If tag 1 appears more than once, the last value wins; any other tag is read into the
			// unknown bytes instead of being dropped.
			public override fun decode(reader: ProtoReader): FetchMemoriesV2Request {
				var companion_id = ""
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> companion_id = STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return FetchMemoriesV2Request(
					companion_id = companion_id, 
					unknownFields = unknownFields
				)
			}

			// Only the unknown bytes are cleared; the id is kept.
			public override fun redact(`value`: FetchMemoriesV2Request): FetchMemoriesV2Request =
					value.copy(unknownFields = ByteString.EMPTY)
		}
	}
}
