/*
 * Session is an immutable proto3 message that the Wire runtime turns into bytes and back through
 * the ADAPTER in its companion object. encodedSize and encode walk the same fields with the same
 * skip conditions, so the length that encodedSize predicts matches what encode writes. decode
 * starts every field at its proto3 default and replaces only the fields whose tags appear in the
 * input. Tags it does not recognise are kept as raw bytes in unknownFields, and encode writes them
 * back so they survive a round trip. equals, hashCode and toString all read the same fifteen
 * fields, and hashCode caches its result on the instance.
 */
package app.auth.proto

import app.cloudflare.CloudflareMetadata
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Fields of type String, Boolean and enum are non-null, and a proto3 default (empty string, false,
 * or the UNSPECIFIED constant) stands for "not set". Instant fields and cfMetadata are nullable,
 * and null means absent. impersonationUserId is the only nullable String, so an empty value in it
 * can be told apart from an unset one.
 */
public class Session(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val sessionId: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val userId: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val createTime: Instant?,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val expirationTime: Instant?,
  @field:WireField(
    tag = 5,
    adapter = "app.auth.proto.SessionStatus#ADAPTER",
  )
  @JvmField
  public val status: SessionStatus,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val multiFactorDeviceId: String,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val startVerificationTime: Instant?,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val verificationTime: Instant?,
  @field:WireField(
    tag = 9,
    adapter = "app.cloudflare.CloudflareMetadata#ADAPTER",
  )
  @JvmField
  public val cfMetadata: CloudflareMetadata?,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val userAgent: String,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val elevationTime: Instant?,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val impersonationUserId: String?,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
  )
  @JvmField
  public val lastAuthTime: Instant?,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val isIntegration: Boolean,
  @field:WireField(
    tag = 15,
    adapter = "app.auth.proto.SignInMethod#ADAPTER",
  )
  @JvmField
  public val signInMethod: SignInMethod,
  unknownFields: ByteString,
) : Message<Session, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError, so this class has no builder path. Use copy to derive a
  // changed Session.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, unknownFields included. For example,
  // s.copy(status = other) returns a new Session that differs from s only in status and still
  // carries s's unknown bytes.
  fun copy(sessionId: String = this.sessionId, userId: String = this.userId, createTime: Instant? = this.createTime, expirationTime: Instant? = this.expirationTime, status: SessionStatus = this.status, multiFactorDeviceId: String = this.multiFactorDeviceId, startVerificationTime: Instant? = this.startVerificationTime, verificationTime: Instant? = this.verificationTime, cfMetadata: CloudflareMetadata? = this.cfMetadata, userAgent: String = this.userAgent, elevationTime: Instant? = this.elevationTime, impersonationUserId: String? = this.impersonationUserId, lastAuthTime: Instant? = this.lastAuthTime, isIntegration: Boolean = this.isIntegration, signInMethod: SignInMethod = this.signInMethod, unknownFields: ByteString = this.unknownFields): Session =
    Session(sessionId = sessionId, userId = userId, createTime = createTime, expirationTime = expirationTime, status = status, multiFactorDeviceId = multiFactorDeviceId, startVerificationTime = startVerificationTime, verificationTime = verificationTime, cfMetadata = cfMetadata, userAgent = userAgent, elevationTime = elevationTime, impersonationUserId = impersonationUserId, lastAuthTime = lastAuthTime, isIntegration = isIntegration, signInMethod = signInMethod, unknownFields = unknownFields)

  // unknownFields is compared first. Two sessions with identical known fields are still unequal if
  // they retained different unrecognised bytes from decoding.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Session) return false
    if (unknownFields != other.unknownFields) return false
    if (sessionId != other.sessionId) return false
    if (userId != other.userId) return false
    if (createTime != other.createTime) return false
    if (expirationTime != other.expirationTime) return false
    if (status != other.status) return false
    if (multiFactorDeviceId != other.multiFactorDeviceId) return false
    if (startVerificationTime != other.startVerificationTime) return false
    if (verificationTime != other.verificationTime) return false
    if (cfMetadata != other.cfMetadata) return false
    if (userAgent != other.userAgent) return false
    if (elevationTime != other.elevationTime) return false
    if (impersonationUserId != other.impersonationUserId) return false
    if (lastAuthTime != other.lastAuthTime) return false
    if (isIntegration != other.isIntegration) return false
    if (signInMethod != other.signInMethod) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means "not computed yet". A hash
  // that really comes out as 0 is therefore recomputed on every call. Each field is folded in with
  // a factor of 37, and null fields add 0, so this stays consistent with equals.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sessionId.hashCode()
      result = result * 37 + userId.hashCode()
      result = result * 37 + (createTime?.hashCode() ?: 0)
      result = result * 37 + (expirationTime?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + multiFactorDeviceId.hashCode()
      result = result * 37 + (startVerificationTime?.hashCode() ?: 0)
      result = result * 37 + (verificationTime?.hashCode() ?: 0)
      result = result * 37 + (cfMetadata?.hashCode() ?: 0)
      result = result * 37 + userAgent.hashCode()
      result = result * 37 + (elevationTime?.hashCode() ?: 0)
      result = result * 37 + (impersonationUserId?.hashCode() ?: 0)
      result = result * 37 + (lastAuthTime?.hashCode() ?: 0)
      result = result * 37 + isIntegration.hashCode()
      result = result * 37 + signInMethod.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize before they are printed. Null optional fields are left out,
  // but empty strings, false and UNSPECIFIED enums are always printed. The output looks like
  // "Session{session_id=..., user_id=..., status=..., ...}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """session_id=${sanitize(sessionId)}"""
    result += """user_id=${sanitize(userId)}"""
    if (createTime != null) result += """create_time=$createTime"""
    if (expirationTime != null) result += """expiration_time=$expirationTime"""
    result += """status=$status"""
    result += """multi_factor_device_id=${sanitize(multiFactorDeviceId)}"""
    if (startVerificationTime != null) result +=
        """start_verification_time=$startVerificationTime"""
    if (verificationTime != null) result += """verification_time=$verificationTime"""
    if (cfMetadata != null) result += """cf_metadata=$cfMetadata"""
    result += """user_agent=${sanitize(userAgent)}"""
    if (elevationTime != null) result += """elevation_time=$elevationTime"""
    if (impersonationUserId != null) result += """impersonation_user_id=${sanitize(impersonationUserId)}"""
    if (lastAuthTime != null) result += """last_auth_time=$lastAuthTime"""
    result += """is_integration=$isIntegration"""
    result += """sign_in_method=$signInMethod"""
    return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * This adapter is length-delimited and proto3. The Message base class uses it, and other
     * messages reach it through the "app.auth.proto.Session#ADAPTER" reference in their WireField
     * annotations.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Session> = object : ProtoAdapter<Session>(
      FieldEncoding.LENGTH_DELIMITED, 
      Session::class, 
      "type.googleapis.com/prod_auth.Session", 
      PROTO_3, 
      null, 
      "prod_auth.proto"
    ) {
      // The checks here must match encode exactly, or a length prefix taken from this size will
      // disagree with the bytes that encode writes. Empty strings and false are skipped, as proto3
      // omits defaults. For example, sessionId "abc" adds 5 bytes: one key byte for tag 1, one
      // length byte and three content bytes.
      override fun encodedSize(`value`: Session): Int {
        var size = value.unknownFields.size
        if (value.sessionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sessionId)
        if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.createTime)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.expirationTime)
        size += SessionStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        if (value.multiFactorDeviceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.multiFactorDeviceId)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.startVerificationTime)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.verificationTime)
        size += CloudflareMetadata.ADAPTER.encodedSizeWithTag(9, value.cfMetadata)
        if (value.userAgent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.userAgent)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(11, value.elevationTime)
        // There is no empty check here. A null value adds nothing, but "" still costs 2 bytes: the
        // key byte for tag 12 plus a zero length byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.impersonationUserId)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(13, value.lastAuthTime)
        if (value.isIntegration != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14,
            value.isIntegration)
        size += SignInMethod.ADAPTER.encodedSizeWithTag(15, value.signInMethod)
        return size
      }

      // Fields are written in tag order using the same skip rules as encodedSize. unknownFields is
      // appended last, after all known fields.
      override fun encode(writer: ProtoWriter, `value`: Session) {
        if (value.sessionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionId)
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.createTime)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.expirationTime)
        SessionStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        if (value.multiFactorDeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.multiFactorDeviceId)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.startVerificationTime)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.verificationTime)
        CloudflareMetadata.ADAPTER.encodeWithTag(writer, 9, value.cfMetadata)
        if (value.userAgent != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.userAgent)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 11, value.elevationTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.impersonationUserId)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 13, value.lastAuthTime)
        if (value.isIntegration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.isIntegration)
        SignInMethod.ADAPTER.encodeWithTag(writer, 15, value.signInMethod)
        // The retained bytes are written back unchanged, so fields that decode could not interpret
        // are not lost when a Session is re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts at the value used when its tag is missing from the input. forEachTag
      // calls the block once for each field it reads and returns the unknown bytes collected along
      // the way. If a tag appears more than once, the later value replaces the earlier one, and
      // this holds for cfMetadata too, which is assigned rather than merged.
      override fun decode(reader: ProtoReader): Session {
        var sessionId: String = ""
        var userId: String = ""
        var createTime: Instant? = null
        var expirationTime: Instant? = null
        var status: SessionStatus = SessionStatus.SESSION_STATUS_UNSPECIFIED
        var multiFactorDeviceId: String = ""
        var startVerificationTime: Instant? = null
        var verificationTime: Instant? = null
        var cfMetadata: CloudflareMetadata? = null
        var userAgent: String = ""
        var elevationTime: Instant? = null
        var impersonationUserId: String? = null
        var lastAuthTime: Instant? = null
        var isIntegration: Boolean = false
        var signInMethod: SignInMethod = SignInMethod.SIGN_IN_METHOD_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sessionId = ProtoAdapter.STRING.decode(reader)
            2 -> userId = ProtoAdapter.STRING.decode(reader)
            3 -> createTime = ProtoAdapter.INSTANT.decode(reader)
            4 -> expirationTime = ProtoAdapter.INSTANT.decode(reader)
            // If the number on the wire matches no SessionStatus constant, the exception carries
            // that number, and it is stored as an unknown varint under tag 5. status keeps its
            // earlier value. For example, an input holding only status 42 decodes with status
            // SESSION_STATUS_UNSPECIFIED, and the 42 is written back out by encode through
            // unknownFields.
            5 -> try {
              status = SessionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> multiFactorDeviceId = ProtoAdapter.STRING.decode(reader)
            7 -> startVerificationTime = ProtoAdapter.INSTANT.decode(reader)
            8 -> verificationTime = ProtoAdapter.INSTANT.decode(reader)
            9 -> cfMetadata = CloudflareMetadata.ADAPTER.decode(reader)
            10 -> userAgent = ProtoAdapter.STRING.decode(reader)
            11 -> elevationTime = ProtoAdapter.INSTANT.decode(reader)
            12 -> impersonationUserId = ProtoAdapter.STRING.decode(reader)
            13 -> lastAuthTime = ProtoAdapter.INSTANT.decode(reader)
            14 -> isIntegration = ProtoAdapter.BOOL.decode(reader)
            // This works the same way as tag 5: an unrecognised SignInMethod number leaves
            // signInMethod as it was and is kept as an unknown varint under tag 15.
            15 -> try {
              signInMethod = SignInMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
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

      // Every field is copied as is, except cfMetadata, which goes through its own adapter's
      // redact. unknownFields is replaced with ByteString.EMPTY, so the redacted copy no longer
      // equals the original if the original held unknown bytes.
      override fun redact(`value`: Session): Session = Session(
        sessionId = value.sessionId,
        userId = value.userId,
        createTime = value.createTime,
        expirationTime = value.expirationTime,
        status = value.status,
        multiFactorDeviceId = value.multiFactorDeviceId,
        startVerificationTime = value.startVerificationTime,
        verificationTime = value.verificationTime,
        cfMetadata = value.cfMetadata?.let(CloudflareMetadata.ADAPTER::redact),
        userAgent = value.userAgent,
        elevationTime = value.elevationTime,
        impersonationUserId = value.impersonationUserId,
        lastAuthTime = value.lastAuthTime,
        isIntegration = value.isIntegration,
        signInMethod = value.signInMethod,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
