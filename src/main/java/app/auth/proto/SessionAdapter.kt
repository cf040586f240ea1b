/*
 * Converts Session messages to and from the protobuf wire format and produces redacted copies.
 * Encoding writes a field only when it differs from its default (empty string, false, an
 * UNSPECIFIED enum, or null), and encodedSize applies the same checks so the computed size matches
 * the bytes actually written. decode starts every field at that default, overwrites it as tags
 * arrive in any order, and gathers unmatched tags into unknownFields, which both encoders write
 * back out. The forward and reverse encoders list the same fields in opposite orders.
 */
package app.auth.proto

import app.cloudflare.CloudflareMetadata
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Takes its encoding, type and type URL, syntax and source file name from the caller; identity may
 * be null.
 */
internal class SessionAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: kotlin.String,
        syntax: Syntax, identity: Session?, sourceFileName: kotlin.String?) :
        ProtoAdapter<Session>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  /**
   * Writes tags in ascending order and appends unknownFields last, so re-encoding a decoded
   * Session keeps the bytes of fields this adapter does not model.
   */
  override fun encode(writer: ProtoWriter, `value`: Session) {
    if (value.sessionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionId)
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
    value.createTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 3, it) }
    value.expirationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 4, it) }
    if (value.status != SessionStatus.SESSION_STATUS_UNSPECIFIED) SessionStatus.ADAPTER.encodeWithTag(writer, 5,
        value.status)
    if (value.multiFactorDeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
        value.multiFactorDeviceId)
    value.startVerificationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 8, it) }
    value.verificationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 9, it) }
    value.cfMetadata?.let { CloudflareMetadata.ADAPTER.encodeWithTag(writer, 10, it) }
    if (value.userAgent != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userAgent)
    value.elevationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 12, it) }
    // Unlike the other string fields, field 13 is passed on without a comparison against the empty
    // string; decode reads it into a nullable variable.
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.impersonationUserId)
    value.lastAuthTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 14, it) }
    if (value.isIntegration) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isIntegration)
    if (value.signInMethod != SignInMethod.SIGN_IN_METHOD_UNSPECIFIED) SignInMethod.ADAPTER.encodeWithTag(writer,
        16, value.signInMethod)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its output from the end backward, so unknownFields comes first here
   * and the tags run down from 16 to 1, producing the same byte order as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Session) {
    writer.writeBytes(value.unknownFields)
    if (value.signInMethod != SignInMethod.SIGN_IN_METHOD_UNSPECIFIED) SignInMethod.ADAPTER.encodeWithTag(writer,
        16, value.signInMethod)
    if (value.isIntegration) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isIntegration)
    value.lastAuthTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 14, it) }
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.impersonationUserId)
    value.elevationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 12, it) }
    if (value.userAgent != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userAgent)
    value.cfMetadata?.let { CloudflareMetadata.ADAPTER.encodeWithTag(writer, 10, it) }
    value.verificationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 9, it) }
    value.startVerificationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 8, it) }
    if (value.multiFactorDeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
        value.multiFactorDeviceId)
    if (value.status != SessionStatus.SESSION_STATUS_UNSPECIFIED) SessionStatus.ADAPTER.encodeWithTag(writer, 5,
        value.status)
    value.expirationTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 4, it) }
    value.createTime?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 3, it) }
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
    if (value.sessionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionId)
  }

  /**
   * Each variable starts at the value encode treats as its default, so a field absent from the
   * input decodes the same as a field that was never set.
   */
  override fun decode(reader: ProtoReader): Session {
    var sessionId: kotlin.String = ""
    var userId: kotlin.String = ""
    var createTime: java.time.Instant? = null
    var expirationTime: java.time.Instant? = null
    var status: SessionStatus = SessionStatus.SESSION_STATUS_UNSPECIFIED
    var multiFactorDeviceId: kotlin.String = ""
    var startVerificationTime: java.time.Instant? = null
    var verificationTime: java.time.Instant? = null
    var cfMetadata: CloudflareMetadata? = null
    var userAgent: kotlin.String = ""
    var elevationTime: java.time.Instant? = null
    var impersonationUserId: kotlin.String? = null
    var lastAuthTime: java.time.Instant? = null
    var isIntegration: kotlin.Boolean = false
    var signInMethod: SignInMethod = SignInMethod.SIGN_IN_METHOD_UNSPECIFIED
    // forEachTag runs the block once per tag and returns the collected unknown fields; a tag seen
    // twice is simply assigned again, so the last occurrence wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> sessionId = ProtoAdapter.STRING.decode(reader)
        2 -> userId = ProtoAdapter.STRING.decode(reader)
        3 -> createTime = ProtoAdapter.INSTANT.decode(reader)
        4 -> expirationTime = ProtoAdapter.INSTANT.decode(reader)
        // A status number the SessionStatus adapter does not know throws; the raw number is kept
        // as an unknown varint under tag 5 while status stays UNSPECIFIED, so it is written back
        // on re-encode.
        5 -> try {
          status = SessionStatus.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> multiFactorDeviceId = ProtoAdapter.STRING.decode(reader)
        8 -> startVerificationTime = ProtoAdapter.INSTANT.decode(reader)
        9 -> verificationTime = ProtoAdapter.INSTANT.decode(reader)
        10 -> cfMetadata= CloudflareMetadata.ADAPTER.decode(reader)
        11 -> userAgent = ProtoAdapter.STRING.decode(reader)
        12 -> elevationTime = ProtoAdapter.INSTANT.decode(reader)
        13 -> impersonationUserId = ProtoAdapter.STRING.decode(reader)
        14 -> lastAuthTime = ProtoAdapter.INSTANT.decode(reader)
        15 -> isIntegration = ProtoAdapter.BOOL.decode(reader)
        // Same handling as tag 5: an unknown sign-in method number is kept as an unknown varint
        // and signInMethod stays UNSPECIFIED.
        16 -> try {
          signInMethod = SignInMethod.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // unknownFields now holds every tag that went through readUnknownField or addUnknownField.
    return Session(
      sessionId = sessionId,
      userId = userId,
      createTime = createTime,
      expirationTime = expirationTime,
      status = status,
      multiFactorDeviceId = multiFactorDeviceId,
      startVerificationTime = startVerificationTime,
      verificationTime = verificationTime,
      cfMetadata = cfMetadata,
      userAgent = userAgent,
      elevationTime = elevationTime,
      impersonationUserId = impersonationUserId,
      lastAuthTime = lastAuthTime,
      isIntegration = isIntegration,
      signInMethod = signInMethod,
      unknownFields = unknownFields
    )
  }

  /**
   * Starts from the raw unknownFields length and adds each field under exactly the condition
   * encode uses; if one of these conditions drifts from encode, the computed size no longer
   * matches the written bytes.
   */
  override fun encodedSize(`value`: Session): Int {
    var size = value.unknownFields.size
    if (value.sessionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sessionId)
    if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId)
    value.createTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, it) }
    value.expirationTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, it) }
    if (value.status != SessionStatus.SESSION_STATUS_UNSPECIFIED) size +=
        SessionStatus.ADAPTER.encodedSizeWithTag(5, value.status)
    if (value.multiFactorDeviceId != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.multiFactorDeviceId)
    value.startVerificationTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, it) }
    value.verificationTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, it) }
    value.cfMetadata?.let { size += CloudflareMetadata.ADAPTER.encodedSizeWithTag(10, it) }
    if (value.userAgent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.userAgent)
    value.elevationTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(12, it) }
    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.impersonationUserId)
    value.lastAuthTime?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(14, it) }
    if (value.isIntegration) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.isIntegration)
    if (value.signInMethod != SignInMethod.SIGN_IN_METHOD_UNSPECIFIED) size +=
        SignInMethod.ADAPTER.encodedSizeWithTag(16, value.signInMethod)
    return size
  }

  /**
   * Returns a copy in which every timestamp and cfMetadata pass through their own adapters' redact
   * and unknownFields is cleared; the string, enum and boolean fields are copied unchanged.
   */
  override fun redact(`value`: Session): Session = value.copy(
    createTime = value.createTime?.let { ProtoAdapter.INSTANT.redact(it) },
    expirationTime = value.expirationTime?.let { ProtoAdapter.INSTANT.redact(it) },
    startVerificationTime = value.startVerificationTime?.let { ProtoAdapter.INSTANT.redact(it)
        },
    verificationTime = value.verificationTime?.let { ProtoAdapter.INSTANT.redact(it) },
    cfMetadata = value.cfMetadata?.let { CloudflareMetadata.ADAPTER.redact(it) },
    elevationTime = value.elevationTime?.let { ProtoAdapter.INSTANT.redact(it) },
    lastAuthTime = value.lastAuthTime?.let { ProtoAdapter.INSTANT.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
