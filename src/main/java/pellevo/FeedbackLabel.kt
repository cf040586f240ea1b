/*
 * Defines an immutable proto3 message with three strings (id, label_en and icon) plus any unknown
 * fields read off the wire, along with the Wire adapter that sizes, writes, reads and redacts it.
 * Both encoders skip every field that equals the empty string, and decoding restores the empty
 * default for absent tags, so a round trip gives back an equal object. Unknown fields are kept on
 * decode, written back on encode, and counted in equals and hashCode.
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

/**
 * Every property defaults to the empty string, the proto3 identity value that OMIT_IDENTITY leaves
 * off the wire.
 */
public class FeedbackLabel(
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	public val id: String = "",
	@WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "labelEn",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	public val label_en: String = "",
	@WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2,
	)
	public val icon: String = "",
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedbackLabel, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	/**
	 * Always throws, so Kotlin callers make new values through the constructor or copy.
	 */
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Builds a new instance in which only the named arguments change, and carries unknownFields
	 * over unless it is overridden.
	 */
	public fun copy(
		id: String = this.`id`,
		label_en: String = this.label_en,
		icon: String = this.icon,
		unknownFields: ByteString = this.unknownFields,
	): FeedbackLabel = FeedbackLabel(id, label_en, icon, unknownFields)

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FeedbackLabel) return false
		// Unknown fields are compared too, so two labels with equal strings but different unread
		// wire data are not equal.
		if (unknownFields != other.unknownFields) return false
		if (`id` != other.`id`) return false
		if (label_en != other.label_en) return false
		if (icon != other.icon) return false
		return true
	}

	public override fun hashCode(): Int {
		// The hash is stored in the inherited hashCode field, where zero means it has not been
		// computed yet; each step multiplies by 37 before adding the next field, so field order
		// matters.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + `id`.hashCode()
			result = result * 37 + label_en.hashCode()
			result = result * 37 + icon.hashCode()
			hashCode = result
		}
		return result
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		result += """id=${sanitize(`id`)}"""
		result += """label_en=${sanitize(label_en)}"""
		result += """icon=${sanitize(icon)}"""
		return result.joinToString(
			prefix = "FeedbackLabel{",
			separator = ", ",
			postfix = "}",
		)
	}

	public companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		public val ADAPTER: ProtoAdapter<FeedbackLabel> = object : ProtoAdapter<FeedbackLabel>(
			FieldEncoding.LENGTH_DELIMITED, 
			FeedbackLabel::class, 
			"type.googleapis.com/pellevo.FeedbackLabel", 
			Syntax.PROTO_3, 
			null, 
			"chat.proto"
		) {
			// For example, id "ab" with the other fields empty and no unknown bytes costs one key
			// byte, one length byte and two data bytes, for four in total.
			public override fun encodedSize(`value`: FeedbackLabel): Int {
				var size = value.unknownFields.size
				if (value.`id` != "") size += STRING.encodedSizeWithTag(1, value.`id`)
				if (value.label_en != "") size += STRING.encodedSizeWithTag(2, value.label_en)
				if (value.icon != "") size += STRING.encodedSizeWithTag(3, value.icon)
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: FeedbackLabel) {
				if (value.`id` != "") STRING.encodeWithTag(writer, 1, value.`id`)
				if (value.label_en != "") STRING.encodeWithTag(writer, 2, value.label_en)
				if (value.icon != "") STRING.encodeWithTag(writer, 3, value.icon)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so it writes unknown bytes first
			// and id last to produce the same byte order as the forward encoder.
			public override fun encode(writer: ReverseProtoWriter, `value`: FeedbackLabel) {
				writer.writeBytes(value.unknownFields)
				if (value.icon != "") STRING.encodeWithTag(writer, 3, value.icon)
				if (value.label_en != "") STRING.encodeWithTag(writer, 2, value.label_en)
				if (value.`id` != "") STRING.encodeWithTag(writer, 1, value.`id`)
			}

			// Absent tags leave their empty defaults, a repeated tag keeps the last value read,
			// and unmatched tags are gathered by forEachTag into the returned unknown bytes.
			public override fun decode(reader: ProtoReader): FeedbackLabel {
				var `id` = ""
				var label_en = ""
				var icon = ""
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> `id` = STRING.decode(reader)
						2 -> label_en = STRING.decode(reader)
						3 -> icon = STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return FeedbackLabel(
					id = `id`, 
					label_en = label_en, 
					icon = icon, 
					unknownFields = unknownFields
				)
			}

			// No string field is marked as redacted, so redaction only drops the unknown fields.
			public override fun redact(`value`: FeedbackLabel): FeedbackLabel =
				value.copy(unknownFields = ByteString.EMPTY)
		}
	}
}
