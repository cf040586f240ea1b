/*
 * Defines a proto3 response message that holds a list of UserMemoryV2 messages and any unknown
 * wire fields, together with its Wire adapter. The list passed to the constructor is stored as an
 * immutable copy. The adapter writes each element as its own tag-1 field and reads them back by
 * appending one element per tag-1 occurrence. Redaction passes each element through UserMemoryV2's
 * own adapter and drops the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

public class FetchMemoriesV2Response(
	memories: List<UserMemoryV2> = emptyList(),
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchMemoriesV2Response, Nothing>(ADAPTER, unknownFields) {
	@field:WireField(
		tag = 1,
		adapter = "pellevo.UserMemoryV2#ADAPTER",
		label = WireField.Label.REPEATED,
		schemaIndex = 0,
	)
	/**
	 * Copied at construction, so later changes to the caller's list do not reach this message.
	 */
	public val memories: List<UserMemoryV2> = immutableCopyOf("memories", memories)

	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	public fun copy(memories: List<UserMemoryV2> = this.memories, unknownFields: ByteString =
			this.unknownFields): FetchMemoriesV2Response = 
			FetchMemoriesV2Response(memories, unknownFields)

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FetchMemoriesV2Response) return false
		if (unknownFields != other.unknownFields) return false
		// List equality compares elements in order, so the same memories in a different order make
		// two responses unequal.
		if (memories != other.memories) return false
		return true
	}

	public override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + memories.hashCode()
			hashCode = result
		}
		return result
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// An empty list is left out, so a response with no memories prints as
		// FetchMemoriesV2Response{}.
		if (memories.isNotEmpty()) result += """memories=$memories"""
		return result.joinToString(prefix = "FetchMemoriesV2Response{", separator = ", ", postfix =
				"}")
	}

	public companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		public val ADAPTER: ProtoAdapter<FetchMemoriesV2Response> = object :
				ProtoAdapter<FetchMemoriesV2Response>(
			FieldEncoding.LENGTH_DELIMITED, 
			FetchMemoriesV2Response::class, 
			"type.googleapis.com/pellevo.FetchMemoriesV2Response", 
			Syntax.PROTO_3, 
			null, 
			"chat.proto"
		) {
			public override fun encodedSize(`value`: FetchMemoriesV2Response): Int {
				var size = value.unknownFields.size
				// Repeated message fields have no packed form, so the size adds a key, a length
				// prefix and the encoded element for each memory; an empty list adds nothing.
				size += UserMemoryV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memories)
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: FetchMemoriesV2Response) {
				UserMemoryV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
				writer.writeBytes(value.unknownFields)
			}

			// Unknown bytes go in first because this writer fills from the end; they therefore
			// land after the memories, as in the forward encoder.
			public override fun encode(writer: ReverseProtoWriter, `value`: FetchMemoriesV2Response) {
				writer.writeBytes(value.unknownFields)
				UserMemoryV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
			}

			public override fun decode(reader: ProtoReader): FetchMemoriesV2Response {
				// Elements are appended in the order their tags appear on the wire, even when
				// other fields come between them.
				val memories = mutableListOf<UserMemoryV2>()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> memories.add(UserMemoryV2.ADAPTER.decode(reader))
						else -> reader.readUnknownField(tag)
					}
				}
				return FetchMemoriesV2Response(
					memories = memories, 
					unknownFields = unknownFields
				)
			}

			// Each element is replaced by what UserMemoryV2's adapter returns from redact, so any
			// redaction rules of the memories also apply inside this response.
			public override fun redact(`value`: FetchMemoriesV2Response): FetchMemoriesV2Response =
					value.copy(
				memories = value.memories.redactElements(UserMemoryV2.ADAPTER),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
