/*
 * Models a user's subscription as an immutable proto3 message and serializes it with the Wire
 * library. Six provider fields share the "provider" oneof, and the constructor lets at most one of
 * them be set. The remaining fields are a user id, tier, status and two timestamps. The companion
 * ADAPTER sizes, encodes (with both forward and reverse writers), decodes and redacts instances.
 * Both decode and copy build their result through the same constructor, so the oneof check runs on
 * decoded input and on every copy. equals, hashCode and toString cover every field, and equals and
 * hashCode also include the unknownFields bytes kept from decoding.
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import java.time.Instant

/**
 * Subscription is the base subscription object for a user.
 */
class Subscription(
  /**
   * Subscription provided through Google.
   */
  @WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionProviderGoogle#ADAPTER",
    schemaIndex = 0,
    oneofName = "provider",
  )
  val google: SubscriptionProviderGoogle? = null,
  /**
   * Subscription provided through Apple.
   */
  @WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionProviderApple#ADAPTER",
    schemaIndex = 1,
    oneofName = "provider",
  )
  val apple: SubscriptionProviderApple? = null,
  /**
   * Subscription provided through Stripe.
   */
  @WireField(
    tag = 3,
    adapter = "melbedor.SubscriptionProviderStripe#ADAPTER",
    schemaIndex = 2,
    oneofName = "provider",
  )
  val stripe: SubscriptionProviderStripe? = null,
  /**
   * Subscription provided through X.
   */
  @WireField(
    tag = 4,
    adapter = "melbedor.SubscriptionProviderX#ADAPTER",
    schemaIndex = 3,
    oneofName = "provider",
  )
  val x: SubscriptionProviderX? = null,
  /**
   * Subscription provided through Enterprise
   */
  @WireField(
    tag = 10,
    adapter = "melbedor.SubscriptionProviderEnterprise#ADAPTER",
    schemaIndex = 4,
    oneofName = "provider",
  )
  val enterprise: SubscriptionProviderEnterprise? = null,
  /**
   * Ad-Hoc subscription
   */
  @WireField(
    tag = 20,
    adapter = "melbedor.SubscriptionProviderAdHoc#ADAPTER",
    schemaIndex = 5,
    oneofName = "provider",
  )
  val adhoc: SubscriptionProviderAdHoc? = null,
  /**
   * The user this subscription is for.
   */
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xaiUserId",
    schemaIndex = 6,
  )
  val xai_user_id: String = "",
  @WireField(
    tag = 5,
    adapter = "melbedor.SubscriptionTier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID,
  @WireField(
    tag = 6,
    adapter = "melbedor.SubscriptionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val status: SubscriptionStatus = SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID,
  /**
   * create_time is the time the subscription was created.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createTime",
    schemaIndex = 9,
  )
  val create_time: Instant? = null,
  /**
   * mod_time is the time the subscription was last modified.
   */
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modTime",
    schemaIndex = 10,
  )
  val mod_time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Subscription, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError, so instances come only from the
  // constructor, copy or ADAPTER.decode.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  init {
    // countNonNull counts the provider arguments that are set. With all six null the count is 0
    // and passes; with two set, for example enterprise and adhoc, the count is 2 and require
    // throws IllegalArgumentException with the message below.
    require(countNonNull(google, apple, stripe, x, enterprise, adhoc) <= 1) {
      "At most one of google, apple, stripe, x, enterprise, adhoc may be non-null"
    }
  }

  // Value equality over every field, unknownFields included. Two messages with equal known fields
  // but different unknown bytes from decoding are therefore not equal, which matches hashCode
  // below.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (google != other.google) return false
    if (apple != other.apple) return false
    if (stripe != other.stripe) return false
    if (x != other.x) return false
    if (enterprise != other.enterprise) return false
    if (adhoc != other.adhoc) return false
    if (xai_user_id != other.xai_user_id) return false
    if (tier != other.tier) return false
    if (status != other.status) return false
    if (create_time != other.create_time) return false
    if (mod_time != other.mod_time) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Wire's Message, and 0 means not yet computed. A
    // result that happens to be 0 is simply recomputed on the next call, which is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null fields adding 0, so
      // field order affects the result. Int overflow wraps silently.
      result = result * 37 + (google?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (stripe?.hashCode() ?: 0)
      result = result * 37 + (x?.hashCode() ?: 0)
      result = result * 37 + (enterprise?.hashCode() ?: 0)
      result = result * 37 + (adhoc?.hashCode() ?: 0)
      result = result * 37 + xai_user_id.hashCode()
      result = result * 37 + tier.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (mod_time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Providers and timestamps appear only when set, while user id, tier and status are always
    // printed, even at their defaults. The user id passes through sanitize before it is added.
    val result = mutableListOf<String>()
    if (google != null) result += """google=$google"""
    if (apple != null) result += """apple=$apple"""
    if (stripe != null) result += """stripe=$stripe"""
    if (x != null) result += """x=$x"""
    if (enterprise != null) result += """enterprise=$enterprise"""
    if (adhoc != null) result += """adhoc=$adhoc"""
    result += """xai_user_id=${sanitize(xai_user_id)}"""
    result += """tier=$tier"""
    result += """status=$status"""
    if (create_time != null) result += """create_time=$create_time"""
    if (mod_time != null) result += """mod_time=$mod_time"""
    // Entries are joined with ", " inside "Subscription{" and "}", following the field order of
    // the checks above.
    return result.joinToString(prefix = "Subscription{", separator = ", ", postfix = "}")
  }

  // Every argument goes back through the constructor, so the oneof rule applies again. On an
  // instance with enterprise set, copy(adhoc = a) throws unless enterprise = null is passed as
  // well.
  fun copy(
    google: SubscriptionProviderGoogle? = this.google,
    apple: SubscriptionProviderApple? = this.apple,
    stripe: SubscriptionProviderStripe? = this.stripe,
    x: SubscriptionProviderX? = this.x,
    enterprise: SubscriptionProviderEnterprise? = this.enterprise,
    adhoc: SubscriptionProviderAdHoc? = this.adhoc,
    xai_user_id: String = this.xai_user_id,
    tier: SubscriptionTier = this.tier,
    status: SubscriptionStatus = this.status,
    create_time: Instant? = this.create_time,
    mod_time: Instant? = this.mod_time,
    unknownFields: ByteString = this.unknownFields
  ): Subscription = Subscription(google, apple, stripe, x, enterprise, adhoc, xai_user_id, tier, status,
      create_time, mod_time, unknownFields)

  companion object {
    // The single codec for this type, handed to the Message superclass; JvmField exposes it to
    // Java as a plain static field. The arguments record length-delimited encoding, the type URL,
    // proto3 syntax and the schema file name.
    @JvmField
    val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED, 
      Subscription::class, 
      "type.googleapis.com/melbedor.Subscription", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Must predict exactly the bytes that encode writes. For the providers, encodedSizeWithTag
      // adds 0 when the value is null. The scalar fields use the same default checks as both
      // encode methods, so any change to one of these conditions must be made in all three places.
      override fun encodedSize(value: Subscription): Int {
        var size = value.unknownFields.size
        size += SubscriptionProviderGoogle.ADAPTER.encodedSizeWithTag(1, value.google)
        size += SubscriptionProviderApple.ADAPTER.encodedSizeWithTag(2, value.apple)
        size += SubscriptionProviderStripe.ADAPTER.encodedSizeWithTag(3, value.stripe)
        size += SubscriptionProviderX.ADAPTER.encodedSizeWithTag(4, value.x)
        size += SubscriptionProviderEnterprise.ADAPTER.encodedSizeWithTag(10, value.enterprise)
        size += SubscriptionProviderAdHoc.ADAPTER.encodedSizeWithTag(20, value.adhoc)
        // Proto3 defaults are not written: an empty user id, the INVALID enum constants and null
        // instants all contribute no bytes.
        if (value.xai_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.xai_user_id)
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) size += SubscriptionTier.ADAPTER.encodedSizeWithTag(5, value.tier)
        if (value.status != SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(6, value.status)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.create_time)
        if (value.mod_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.mod_time)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Subscription) {
        // Scalars are written first and providers after them, which is not tag order; protobuf
        // readers accept fields in any order.
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.xai_user_id)
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) SubscriptionTier.ADAPTER.encodeWithTag(writer, 5, value.tier)
        if (value.status != SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) SubscriptionStatus.ADAPTER.encodeWithTag(writer, 6, value.status)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.create_time)
        if (value.mod_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.mod_time)
        // encodeWithTag writes nothing for a null provider. Because the constructor allows at most
        // one provider, at most one of these six calls emits bytes.
        SubscriptionProviderGoogle.ADAPTER.encodeWithTag(writer, 1, value.google)
        SubscriptionProviderApple.ADAPTER.encodeWithTag(writer, 2, value.apple)
        SubscriptionProviderStripe.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        SubscriptionProviderX.ADAPTER.encodeWithTag(writer, 4, value.x)
        SubscriptionProviderEnterprise.ADAPTER.encodeWithTag(writer, 10, value.enterprise)
        SubscriptionProviderAdHoc.ADAPTER.encodeWithTag(writer, 20, value.adhoc)
        // Unknown bytes kept from decoding are written back unchanged after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end toward the start. These calls are
      // therefore the exact mirror of the forward encode, and both writers produce the same byte
      // sequence, with unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: Subscription) {
        writer.writeBytes(value.unknownFields)
        SubscriptionProviderAdHoc.ADAPTER.encodeWithTag(writer, 20, value.adhoc)
        SubscriptionProviderEnterprise.ADAPTER.encodeWithTag(writer, 10, value.enterprise)
        SubscriptionProviderX.ADAPTER.encodeWithTag(writer, 4, value.x)
        SubscriptionProviderStripe.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        SubscriptionProviderApple.ADAPTER.encodeWithTag(writer, 2, value.apple)
        SubscriptionProviderGoogle.ADAPTER.encodeWithTag(writer, 1, value.google)
        if (value.mod_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.mod_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.create_time)
        if (value.status != SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) SubscriptionStatus.ADAPTER.encodeWithTag(writer, 6, value.status)
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) SubscriptionTier.ADAPTER.encodeWithTag(writer, 5, value.tier)
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.xai_user_id)
      }

      override fun decode(reader: ProtoReader): Subscription {
        // Every local starts at its proto3 default, so a tag missing from the input leaves that
        // field at the value a freshly constructed instance would have.
        var google: SubscriptionProviderGoogle? = null
        var apple: SubscriptionProviderApple? = null
        var stripe: SubscriptionProviderStripe? = null
        var x: SubscriptionProviderX? = null
        var enterprise: SubscriptionProviderEnterprise? = null
        var adhoc: SubscriptionProviderAdHoc? = null
        var xai_user_id: String = ""
        var tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID
        var status: SubscriptionStatus = SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID
        var create_time: Instant? = null
        var mod_time: Instant? = null
        // forEachTag calls the block once per field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> google = SubscriptionProviderGoogle.ADAPTER.decode(reader)
            2 -> apple = SubscriptionProviderApple.ADAPTER.decode(reader)
            3 -> stripe = SubscriptionProviderStripe.ADAPTER.decode(reader)
            4 -> x = SubscriptionProviderX.ADAPTER.decode(reader)
            10 -> enterprise = SubscriptionProviderEnterprise.ADAPTER.decode(reader)
            20 -> adhoc = SubscriptionProviderAdHoc.ADAPTER.decode(reader)
            9 -> xai_user_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that SubscriptionTier does not define does not fail the decode. Tier
            // keeps its prior value, and the raw number is stored as an unknown varint under tag
            // 5. For example, an undefined value 99 ends up in unknownFields and is re-emitted as
            // tag 5 by encode.
            5 -> try {
              tier = SubscriptionTier.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles undefined SubscriptionStatus numbers the same way, under tag 6.
            6 -> try {
              status = SubscriptionStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Both timestamps are read with Wire's INSTANT adapter. When a tag is absent, its
            // field stays null.
            7 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            8 -> mod_time = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor runs the oneof check. Input that carries two different
        // provider tags makes decode throw IllegalArgumentException, while the same provider tag
        // seen twice keeps only the last value.
        return Subscription(
          google = google,
          apple = apple,
          stripe = stripe,
          x = x,
          enterprise = enterprise,
          adhoc = adhoc,
          xai_user_id = xai_user_id,
          tier = tier,
          status = status,
          create_time = create_time,
          mod_time = mod_time,
          unknownFields = unknownFields
        )
      }

      // Providers and timestamps are replaced by their adapters' redacted forms, and null stays
      // null. User id, tier and status are copied as they are. unknownFields is reset to
      // ByteString.EMPTY, so no unparsed bytes survive in the redacted copy.
      override fun redact(value: Subscription): Subscription = value.copy(
        google = value.google?.let(SubscriptionProviderGoogle.ADAPTER::redact),
        apple = value.apple?.let(SubscriptionProviderApple.ADAPTER::redact),
        stripe = value.stripe?.let(SubscriptionProviderStripe.ADAPTER::redact),
        x = value.x?.let(SubscriptionProviderX.ADAPTER::redact),
        enterprise = value.enterprise?.let(SubscriptionProviderEnterprise.ADAPTER::redact),
        adhoc = value.adhoc?.let(SubscriptionProviderAdHoc.ADAPTER::redact),
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        mod_time = value.mod_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
