/*
 * Holds one streamed chunk that carries at most one of three payloads (a response, a conversation
 * or a title) and converts it to and from protobuf bytes. The companion ADAPTER does all wire
 * work. encodedSize and the two encode methods write tags 1 to 3 together with any retained
 * unknown bytes, decode rebuilds an instance tag by tag, and redact strips unknown bytes while
 * redacting the set payload. Construction through decode, copy or a direct call always runs the
 * primary constructor, so the one-payload check in init applies to each of them.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * The three payload properties share the oneof named opt. unknownFields keeps the bytes of tags
 * this class does not recognise, so they survive a decode followed by a re-encode.
 */
class CreateConversationAndRespondResponseChunk(@field:WireField(
        tag = 1,
        adapter = "pellevo.AddResponseResponse#ADAPTER",
        oneofName = "opt",
        schemaIndex = 0,
)
val response: AddResponseResponse? = null, @field:WireField(
        tag = 2,
        adapter = "pellevo.Conversation#ADAPTER",
        oneofName = "opt",
        schemaIndex = 1,
)
val conversation: Conversation? = null, @field:WireField(
        tag = 3,
        adapter = "pellevo.GenerateTitleResponse#ADAPTER",
        oneofName = "opt",
        schemaIndex = 2,
)
val title: GenerateTitleResponse? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<CreateConversationAndRespondResponseChunk, Nothing>(ADAPTER, unknownFields) {
    init {
        // Suppose an instance already has response set and you call copy(conversation = c). Two
        // fields are then non-null and this throws IllegalArgumentException, so clear the old
        // payload in the same copy call.
        require(countNonNull(response, conversation, title) <= 1) {
            "At most one of response, conversation, title may be non-null"
        }
    }

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateConversationAndRespondResponseChunk) return false
        // Unknown bytes take part in equality, so two chunks with the same payload but different
        // retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (response != other.response) return false
        if (conversation != other.conversation) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cached field from Message, where 0 means not yet computed; a hash
        // that truly works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null payload adds 0, so a chunk with no payload hashes to unknownFields.hashCode()
            // multiplied by 37 three times.
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (conversation?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set payloads are listed, so a chunk with none prints
        // CreateConversationAndRespondResponseChunk{} and unknown bytes never appear.
        if (response != null) result += """response=$response"""
        if (conversation != null) result += """conversation=$conversation"""
        if (title != null) result += """title=$title"""
        return result.joinToString(prefix = "CreateConversationAndRespondResponseChunk{", separator = ", ", postfix = "}")
    }

    fun copy(response: AddResponseResponse? = this.response, conversation: Conversation? = this.conversation, title: GenerateTitleResponse? = this.title, unknownFields: ByteString = this.unknownFields) = CreateConversationAndRespondResponseChunk(response, conversation, title, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateConversationAndRespondResponseChunk> = object : ProtoAdapter<CreateConversationAndRespondResponseChunk>(
                FieldEncoding.LENGTH_DELIMITED, 
                CreateConversationAndRespondResponseChunk::class, 
                "type.googleapis.com/pellevo.CreateConversationAndRespondResponseChunk", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
        ) {
            override fun encodedSize(value: CreateConversationAndRespondResponseChunk): Int {
                var size = value.unknownFields.size
                // A null payload adds nothing to the size, so only the one set field and the
                // unknown bytes count.
                size += AddResponseResponse.ADAPTER.encodedSizeWithTag(1, value.response)
                size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation)
                size += GenerateTitleResponse.ADAPTER.encodedSizeWithTag(3, value.title)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateConversationAndRespondResponseChunk) {
                AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
                Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
                GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateConversationAndRespondResponseChunk) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
                // unknown bytes first and tag 1 last. This gives the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
                Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
                AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
            }

            override fun decode(reader: ProtoReader): CreateConversationAndRespondResponseChunk {
                var response: AddResponseResponse? = null
                var conversation: Conversation? = null
                var title: GenerateTitleResponse? = null
                // forEachTag runs the block once per tag in the input and returns the bytes that
                // readUnknownField collected for unmatched tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears again, the later value replaces the earlier one for
                        // that field.
                        1 -> response = AddResponseResponse.ADAPTER.decode(reader)
                        2 -> conversation = Conversation.ADAPTER.decode(reader)
                        3 -> title = GenerateTitleResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateConversationAndRespondResponseChunk(
                        response = response,
                        conversation = conversation,
                        title = title,
                        unknownFields = unknownFields
                )
            }

            // Each set payload is redacted by its own adapter and unknown bytes are dropped, so
            // nothing unrecognised passes into the redacted copy.
            override fun redact(value: CreateConversationAndRespondResponseChunk): CreateConversationAndRespondResponseChunk = value.copy(
                    response = value.response?.let(AddResponseResponse.ADAPTER::redact),
                    conversation = value.conversation?.let(Conversation.ADAPTER::redact),
                    title = value.title?.let(GenerateTitleResponse.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
