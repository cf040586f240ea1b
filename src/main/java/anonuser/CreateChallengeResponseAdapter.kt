/*
 * Serializes CreateChallengeResponse with the challenge as bytes field 1 and
 * challenge_expiration_time as field 2. Wire's INSTANT adapter encodes the time as a protobuf
 * Timestamp message. Empty challenge bytes and a null time are both left off the wire, and decode
 * restores them as ByteString.EMPTY and null. The forward and reverse encoders emit the same
 * bytes, and encodedSize must match what they write.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.time.Instant
import kotlin.reflect.KClass
import okio.ByteString

public class CreateChallengeResponseAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  identity: CreateChallengeResponse?,
  sourceFile: String
) : ProtoAdapter<CreateChallengeResponse>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ProtoWriter, `value`: CreateChallengeResponse): Unit {
    val challenge = value.challenge
    // The check against ByteString.EMPTY compares content, so any zero-length challenge is
    // skipped.
    if (challenge != ByteString.EMPTY) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, challenge)
    }
    val challengeExpirationTime = value.challenge_expiration_time
    if (challengeExpirationTime != null) {
      ProtoAdapter.INSTANT.encodeWithTag(writer, 2, challengeExpirationTime)
    }
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter,
      `value`: CreateChallengeResponse): Unit {
    // The reverse writer prepends, so writing unknown fields, then field 2, then field 1 gives
    // field 1, field 2 and then the unknown fields in the output.
    writer.writeBytes(value.unknownFields)
    val challengeExpirationTime = value.challenge_expiration_time
    if (challengeExpirationTime != null) {
      ProtoAdapter.INSTANT.encodeWithTag(writer, 2, challengeExpirationTime)
    }
    val challenge = value.challenge
    if (challenge != ByteString.EMPTY) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, challenge)
    }
  }

  public override fun decode(reader: ProtoReader): CreateChallengeResponse {
    var challenge: ByteString = ByteString.EMPTY
    var challengeExpirationTime: Instant? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) {
        break
      }
      when (tag) {
        1 -> challenge = ProtoAdapter.BYTES.decode(reader)
        // A repeated tag replaces the earlier value.
        2 -> challengeExpirationTime = ProtoAdapter.INSTANT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateChallengeResponse(
      challenge = challenge,
      challenge_expiration_time = challengeExpirationTime,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encodedSize(`value`: CreateChallengeResponse): Int {
    var size = value.unknownFields.size
    val challenge = value.challenge
    // For a 16-byte challenge: 1 tag byte, 1 length byte and 16 data bytes give 18.
    if (challenge != ByteString.EMPTY) size +=
        ProtoAdapter.BYTES.encodedSizeWithTag(1, challenge)
    val challengeExpirationTime = value.challenge_expiration_time
    if (challengeExpirationTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
        challengeExpirationTime)
    return size
  }

  public override
      /**
       * Drops unknown fields and passes a present expiration time through INSTANT's own redact.
       * The challenge bytes are kept as they are.
       */
      fun redact(`value`: CreateChallengeResponse): CreateChallengeResponse = CreateChallengeResponse(
      challenge = value.challenge,
      challenge_expiration_time = value.challenge_expiration_time?.let(ProtoAdapter.INSTANT::redact),
      unknownFields = ByteString.EMPTY)
}
