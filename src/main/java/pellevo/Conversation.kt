/*
 * Defines an immutable protobuf message with thirteen fields, plus the companion adapter that
 * turns it into wire bytes and back. Instances are built through the constructor or copy, and both
 * route list fields through immutable copies. The adapter's encode methods write each field under
 * its tag, skipping default values for identity-omitted fields, while decode rebuilds a new
 * instance from tags arriving in any order. Tags the adapter does not recognise are kept as
 * unknownFields bytes: they are written back on encode, compared in equals, folded into hashCode,
 * and dropped only by redact. encodedSize and both encode variants are kept field-for-field in
 * step, because a length prefix computed by one is followed by bytes written by the other.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import melbedor.OptionalTaskWithSchedule
import melbedor.Workspace
import java.time.Instant
import okio.ByteString

/**
 * Passes Nothing as the builder type, so Kotlin code has no builder; instances come only from the
 * constructor, copy or ADAPTER.decode.
 */
class Conversation : Message<Conversation, Nothing> {
    /**
     * OMIT_IDENTITY means the default value is treated as absent: it is neither sized nor written,
     * and a missing tag 1 decodes back to that default.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val conversation_id: String

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: String

    /**
     * Declared with tag 6 but schemaIndex 2, so encode writes it third, before tags 3 and 4.
     * Output follows declaration order rather than tag order, and decode accepts tags in any
     * order.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val starred: Boolean

    /**
     * Nullable even though it is labelled OMIT_IDENTITY. Null is the absent state, so a missing
     * tag 3 decodes to null and not to any fixed instant.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val create_time: Instant?

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "modifyTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val modify_time: Instant?

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "systemPromptName",
        schemaIndex = 5
    )
    /**
     * Has no label, so unlike the identity-omitted fields it keeps presence. Null means absent,
     * and any non-null value is written under tag 7, even one equal to the default.
     */
    val system_prompt_name: String?

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val temporary: Boolean

    /**
     * Repeated string field. Each element is written as its own tag-10 entry, and decode appends
     * elements in the order they arrive.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mediaTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 7
    )
    val media_types: List<String>

    /**
     * Elements are nested messages encoded through Workspace.ADAPTER. redact also redacts each
     * element through that adapter.
     */
    @field:WireField(
        tag = 11,
        adapter = "melbedor.Workspace#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 8
    )
    val workspaces: List<Workspace>

    /**
     * Nested message under tag 12, written only when non-null. If tag 12 appears more than once,
     * decode keeps only the last value rather than combining them.
     */
    @field:WireField(
        tag = 12,
        adapter = "melbedor.OptionalTaskWithSchedule#ADAPTER",
        jsonName = "taskResult",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val task_result: OptionalTaskWithSchedule?

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "teamId",
        schemaIndex = 10
    )
    /**
     * Tags 13 to 15 behave like system_prompt_name: they are nullable with presence and are
     * written whenever non-null.
     */
    val team_id: String?

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "xUserId",
        schemaIndex = 11
    )
    val x_user_id: String?

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "templateId",
        schemaIndex = 12
    )
    val template_id: String?

    constructor(
        conversation_id: String = "",
        title: String = "",
        starred: Boolean = false,
        create_time: Instant? = null,
        modify_time: Instant? = null,
        system_prompt_name: String? = null,
        temporary: Boolean = false,
        media_types: List<String> = emptyList(),
        workspaces: List<Workspace> = emptyList(),
        task_result: OptionalTaskWithSchedule? = null,
        team_id: String? = null,
        x_user_id: String? = null,
        template_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        this.conversation_id = conversation_id
        this.title = title
        this.starred = starred
        this.create_time = create_time
        this.modify_time = modify_time
        this.system_prompt_name = system_prompt_name
        this.temporary = temporary
        // immutableCopyOf stores a list the message owns. Later changes to the caller's list, such
        // as the mutable lists decode fills, therefore cannot alter this message or its cached
        // hash.
        this.media_types = immutableCopyOf("media_types", media_types)
        this.workspaces = immutableCopyOf("workspaces", workspaces)
        this.task_result = task_result
        this.team_id = team_id
        this.x_user_id = x_user_id
        this.template_id = template_id
    }

    /**
     * Hidden from Kotlin callers and always throws, because this message type has no builder; copy
     * takes its place.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Compares unknownFields first. Two messages with identical known fields still differ if one
     * carries unrecognised tags that the other lacks.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Conversation) return false
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (title != other.title) return false
        if (starred != other.starred) return false
        if (create_time != other.create_time) return false
        if (modify_time != other.modify_time) return false
        if (system_prompt_name != other.system_prompt_name) return false
        if (temporary != other.temporary) return false
        if (media_types != other.media_types) return false
        if (workspaces != other.workspaces) return false
        if (task_result != other.task_result) return false
        if (team_id != other.team_id) return false
        if (x_user_id != other.x_user_id) return false
        if (template_id != other.template_id) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. A hash that happens
        // to be 0 is therefore recomputed on every call, and because the fields are read-only it
        // comes out the same each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. With unknownFields hash u
            // and conversation_id hash c, the value after this line is u * 37 + c. Null fields add
            // 0, and Int overflow simply wraps around.
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + starred.hashCode()
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (modify_time?.hashCode() ?: 0)
            result = result * 37 + (system_prompt_name?.hashCode() ?: 0)
            result = result * 37 + temporary.hashCode()
            result = result * 37 + media_types.hashCode()
            result = result * 37 + workspaces.hashCode()
            result = result * 37 + (task_result?.hashCode() ?: 0)
            result = result * 37 + (team_id?.hashCode() ?: 0)
            result = result * 37 + (x_user_id?.hashCode() ?: 0)
            result = result * 37 + (template_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // conversation_id, title, starred and temporary are always listed. Nullable fields appear
        // only when set, lists only when non-empty, and strings pass through sanitize. For
        // example, conversation_id "c1", title "t" and starred true with all else default gives
        // Conversation{conversation_id=c1, title=t, starred=true, temporary=false}.
        val result = mutableListOf<String>()
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """title=${sanitize(title)}"""
        result += """starred=$starred"""
        if (create_time != null) result += """create_time=$create_time"""
        if (modify_time != null) result += """modify_time=$modify_time"""
        if (system_prompt_name != null) result += """system_prompt_name=${sanitize(system_prompt_name)}"""
        result += """temporary=$temporary"""
        if (media_types.isNotEmpty()) result += """media_types=${sanitize(media_types)}"""
        if (workspaces.isNotEmpty()) result += """workspaces=$workspaces"""
        if (task_result != null) result += """task_result=$task_result"""
        if (team_id != null) result += """team_id=${sanitize(team_id)}"""
        if (x_user_id != null) result += """x_user_id=${sanitize(x_user_id)}"""
        if (template_id != null) result += """template_id=${sanitize(template_id)}"""
        return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, including unknownFields. The result goes
     * through the constructor, so its lists are copied again.
     */
    fun copy(
        conversation_id: String = this.conversation_id,
        title: String = this.title,
        starred: Boolean = this.starred,
        create_time: Instant? = this.create_time,
        modify_time: Instant? = this.modify_time,
        system_prompt_name: String? = this.system_prompt_name,
        temporary: Boolean = this.temporary,
        media_types: List<String> = this.media_types,
        workspaces: List<Workspace> = this.workspaces,
        task_result: OptionalTaskWithSchedule? = this.task_result,
        team_id: String? = this.team_id,
        x_user_id: String? = this.x_user_id,
        template_id: String? = this.template_id,
        unknownFields: ByteString = this.unknownFields
    ) = Conversation(
        conversation_id = conversation_id,
        title = title,
        starred = starred,
        create_time = create_time,
        modify_time = modify_time,
        system_prompt_name = system_prompt_name,
        temporary = temporary,
        media_types = media_types,
        workspaces = workspaces,
        task_result = task_result,
        team_id = team_id,
        x_user_id = x_user_id,
        template_id = template_id,
        unknownFields = unknownFields
    )

    companion object {
        // @JvmField exposes ADAPTER as a static field for Java callers. The constructor hands this
        // adapter to Message, so every instance encodes through it. LENGTH_DELIMITED is the
        // framing used when the message is nested inside another, and the type URL and PROTO_3
        // syntax identify the schema it belongs to.
        @JvmField
        val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
            FieldEncoding.LENGTH_DELIMITED,
            Conversation::class,
            "type.googleapis.com/pellevo.Conversation",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Mirrors encode exactly: each guarded field adds its tagged size only when encode
            // would write it. A size that disagrees with encode would corrupt the length prefix of
            // any message this one is nested in.
            override fun encodedSize(value: Conversation): Int {
                var size = value.unknownFields.size
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.starred != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.starred)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
                if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.modify_time)
                // No null check is needed here, because encodedSizeWithTag adds nothing for a null
                // value; the same holds for the repeated adapters with empty lists.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.system_prompt_name)
                if (value.temporary != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.temporary)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.media_types)
                size += Workspace.ADAPTER.asRepeated().encodedSizeWithTag(11, value.workspaces)
                if (value.task_result != null) size += OptionalTaskWithSchedule.ADAPTER.encodedSizeWithTag(12, value.task_result)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.team_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.x_user_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.template_id)
                return size
            }

            // Writes fields in declaration order, then appends unknownFields last, so unrecognised
            // tags survive a decode-then-encode round trip.
            override fun encode(writer: ProtoWriter, value: Conversation) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.starred)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.modify_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_prompt_name)
                if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.temporary)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.media_types)
                Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.workspaces)
                if (value.task_result != null) OptionalTaskWithSchedule.ADAPTER.encodeWithTag(
                    writer,
                    12,
                    value.task_result
                )
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.team_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.x_user_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.template_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. This method
            // therefore runs the forward steps in the opposite order, writing unknownFields first
            // so it lands last in the final bytes and the output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Conversation) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.template_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.x_user_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.team_id)
                if (value.task_result != null) OptionalTaskWithSchedule.ADAPTER.encodeWithTag(
                    writer,
                    12,
                    value.task_result
                )
                Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.workspaces)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.media_types)
                if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.temporary)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_prompt_name)
                if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.modify_time)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.starred)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            // Each tag read overwrites its scalar local, so when a tag repeats the last value
            // wins, while repeated tags append. Absent scalar tags leave null here, and the
            // constructor call below turns that into the empty or false default.
            override fun decode(reader: ProtoReader): Conversation {
                var conversation_id: String? = null
                var title: String? = null
                var starred: Boolean? = null
                var create_time: Instant? = null
                var modify_time: Instant? = null
                var system_prompt_name: String? = null
                var temporary: Boolean? = null
                val media_types = mutableListOf<String>()
                val workspaces = mutableListOf<Workspace>()
                var task_result: OptionalTaskWithSchedule? = null
                var team_id: String? = null
                var x_user_id: String? = null
                var template_id: String? = null
                // forEachTag loops until the message ends and returns the bytes collected by
                // readUnknownField. Those bytes become the unknownFields of the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        6 -> starred = ProtoAdapter.BOOL.decode(reader)
                        3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
                        7 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
                        8 -> temporary = ProtoAdapter.BOOL.decode(reader)
                        10 -> media_types.add(ProtoAdapter.STRING.decode(reader))
                        11 -> workspaces.add(Workspace.ADAPTER.decode(reader))
                        12 -> task_result = OptionalTaskWithSchedule.ADAPTER.decode(reader)
                        13 -> team_id = ProtoAdapter.STRING.decode(reader)
                        14 -> x_user_id = ProtoAdapter.STRING.decode(reader)
                        15 -> template_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Booleans and identity strings fall back to their defaults here, while presence
                // fields stay null. Decoding zero bytes therefore yields a message equal to
                // Conversation().
                return Conversation(
                    conversation_id = conversation_id ?: "",
                    title = title ?: "",
                    starred = starred ?: false,
                    create_time = create_time,
                    modify_time = modify_time,
                    system_prompt_name = system_prompt_name,
                    temporary = temporary ?: false,
                    media_types = media_types,
                    workspaces = workspaces,
                    task_result = task_result,
                    team_id = team_id,
                    x_user_id = x_user_id,
                    template_id = template_id,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which the timestamps, workspaces and task_result pass through
            // their own adapters' redact, and unknownFields are dropped. All string, string-list
            // and boolean fields carry over unchanged.
            override fun redact(value: Conversation): Conversation = value.copy(
                create_time = value.create_time?.let { ProtoAdapter.INSTANT.redact(it) },
                modify_time = value.modify_time?.let { ProtoAdapter.INSTANT.redact(it) },
                workspaces = value.workspaces.redactElements(Workspace.ADAPTER),
                task_result = value.task_result?.let { OptionalTaskWithSchedule.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the serialization version of this message class so its serialized form keeps a
        // fixed version number.
        private const val serialVersionUID: Long = 0L
    }
}
