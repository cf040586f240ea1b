/*
 * Defines a proto3 message pairing a team id string with a boolean for switching to a personal
 * team, and a ProtoAdapter that sizes, writes, reads and redacts it. The adapter writes tag 1 for
 * the id and tag 2 for the flag, skipping either one while it holds its default. decode rebuilds
 * both fields and keeps any other tags as unknownFields, so equals, hashCode and copy see them
 * too. The jsonName values give the camelCase keys used when the message is rendered as JSON.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Constructor defaults match the proto3 defaults, so a message decoded from empty input equals
 * GrokForTeamsSwitchPrompt().
 */
public class GrokForTeamsSwitchPrompt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "teamId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val team_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "switchToPersonalTeam",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val switch_to_personal_team: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GrokForTeamsSwitchPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use the constructor or copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GrokForTeamsSwitchPrompt) return false
    // Unknown bytes are compared first. Messages whose known fields match but whose retained
    // unknown tags differ are unequal.
    if (unknownFields != other.unknownFields) return false
    if (team_id != other.team_id) return false
    return switch_to_personal_team == other.switch_to_personal_team
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + team_id.hashCode()
      // The flag is hashed last, in the same order equals checks the fields. Each step multiplies
      // the running value by 37.
      result = result * 37 + switch_to_personal_team.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    result += "team_id=${sanitize(team_id)}"
    result += "switch_to_personal_team=$switch_to_personal_team"
    return result.joinToString(separator = ", ", prefix = "GrokForTeamsSwitchPrompt{", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, so copy(switch_to_personal_team = true) changes
   * only the flag.
   */
  public fun copy(
    team_id: String = this.team_id,
    switch_to_personal_team: Boolean = this.switch_to_personal_team,
    unknownFields: ByteString = this.unknownFields,
  ): GrokForTeamsSwitchPrompt = GrokForTeamsSwitchPrompt(team_id, switch_to_personal_team,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GrokForTeamsSwitchPrompt> = object :
        ProtoAdapter<GrokForTeamsSwitchPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      GrokForTeamsSwitchPrompt::class, 
      "type.googleapis.com/pellevo.GrokForTeamsSwitchPrompt", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GrokForTeamsSwitchPrompt): Int {
        var size = value.unknownFields.size
        if (value.team_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_id)
        // A false flag adds nothing. A true flag adds 2 bytes: one key byte for tag 2 and one
        // varint byte for the value. With team_id = "t1" the total is 4 + 2 = 6.
        if (value.switch_to_personal_team)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.switch_to_personal_team)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GrokForTeamsSwitchPrompt) {
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
        if (value.switch_to_personal_team) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.switch_to_personal_team)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GrokForTeamsSwitchPrompt) {
        // The reverse writer fills from the end, so unknownFields go in first, then tag 2, then
        // tag 1. The bytes come out as tag 1, tag 2, then unknown fields, which is the order the
        // forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.switch_to_personal_team) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.switch_to_personal_team)
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
      }

      override fun decode(reader: ProtoReader): GrokForTeamsSwitchPrompt {
        var team_id: String = ""
        var switch_to_personal_team: Boolean = false
        // Tags 1 and 2 may arrive in any order or repeat, and the last value read for each one
        // wins. Every other tag is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> team_id = ProtoAdapter.STRING.decode(reader)
            2 -> switch_to_personal_team = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A field missing from the input keeps its default of "" or false.
        return GrokForTeamsSwitchPrompt(
          team_id = team_id,
          switch_to_personal_team = switch_to_personal_team,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, so team_id and the flag pass through unchanged.
      override fun redact(`value`: GrokForTeamsSwitchPrompt): GrokForTeamsSwitchPrompt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
