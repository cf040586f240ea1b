/*
 * Models a request to start a subscription through Stripe as an immutable protobuf message, and
 * converts it to and from the proto3 wire format. The constructor checks that at most one of the
 * two ui_location choices is set, and copy, decode and redact all build their results through that
 * constructor. The companion ADAPTER computes the encoded size, writes the fields with a forward
 * or a reverse writer, reads them back one tag at a time into local defaults, and builds a
 * redacted copy. Fields left at their proto3 defaults are skipped on write. Unrecognized input is
 * carried in unknownFields, so it survives a decode followed by a re-encode.
 */
package melbedor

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
import okio.ByteString
import pricing.PaymentMethodTypes

/**
 * The constructor defaults match the values the decoder starts from, so a zero-length byte input
 * decodes to an object equal to SubscribeViaStripeRequest().
 */
class SubscribeViaStripeRequest(
    embedded: StripeUiLocationEmbedded? = null,
    stripe_hosted: StripeUiLocationStripeHosted? = null,
    price_id: String = "",
    ignore_existing_active_subscriptions: Boolean = false,
    discount_id: String? = null,
    subscription_type: SubscriptionType = SubscriptionType.MONTHLY,
    x_prem_discount_code_month: String? = null,
    x_prem_discount_code_year: String? = null,
    edu_discount_code_month: String? = null,
    edu_discount_code_year: String? = null,
    allowed_payment_method_types: PaymentMethodTypes? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscribeViaStripeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * embedded and stripe_hosted (tag 3) form the ui_location oneof. Both are nullable, and null
     * means that choice is absent.
     */
    @field:WireField(tag = 2, oneofName = "ui_location", adapter = "melbedor.StripeUiLocationEmbedded#ADAPTER", schemaIndex = 0)
    val embedded: StripeUiLocationEmbedded? = embedded

    /**
     * It shares oneofName "ui_location" with embedded, which is how the schema ties the two into
     * one choice.
     */
    @field:WireField(tag = 3, oneofName = "ui_location", adapter = "melbedor.StripeUiLocationStripeHosted#ADAPTER", jsonName = "stripeHosted", schemaIndex = 1)
    val stripe_hosted: StripeUiLocationStripeHosted? = stripe_hosted

    /**
     * OMIT_IDENTITY means the default value shown in the constructor is not written. The guards in
     * encodedSize and both encode methods apply this rule.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "priceId", schemaIndex = 2)
    val price_id: String = price_id

    /**
     * Tag 20 is out of sequence with the other tags, but on the wire only the number matters. A
     * false value is never written.
     */
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "ignoreExistingActiveSubscriptions", schemaIndex = 3)
    val ignore_existing_active_subscriptions: Boolean = ignore_existing_active_subscriptions

    /**
     * Marked deprecated, so Kotlin code that reads it gets a warning. It is still encoded,
     * decoded, compared and printed like the other optional strings.
     */
    @Deprecated("discount_id is deprecated")
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "discountId", schemaIndex = 4)
    val discount_id: String? = discount_id

    /**
     * The default MONTHLY is not written on encode, so a decoded message that lacks tag 6 comes
     * back as MONTHLY.
     */
    @field:WireField(tag = 6, adapter = "melbedor.SubscriptionType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "subscriptionType", schemaIndex = 5)
    val subscription_type: SubscriptionType = subscription_type

    /**
     * These nullable strings have no OMIT_IDENTITY label. A null value is skipped on write, but a
     * non-null empty value is still written, so null and empty stay distinct after a round trip.
     */
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xPremDiscountCodeMonth", schemaIndex = 6)
    val x_prem_discount_code_month: String? = x_prem_discount_code_month

    /**
     * Tags 7 through 10 are handled the same way in every method: skipped when null, and kept
     * exactly as given otherwise.
     */
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xPremDiscountCodeYear", schemaIndex = 7)
    val x_prem_discount_code_year: String? = x_prem_discount_code_year

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "eduDiscountCodeMonth", schemaIndex = 8)
    val edu_discount_code_month: String? = edu_discount_code_month

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "eduDiscountCodeYear", schemaIndex = 9)
    val edu_discount_code_year: String? = edu_discount_code_year

    /**
     * This is a nested message, so redact passes it to its own adapter instead of copying it
     * unchanged.
     */
    @field:WireField(tag = 11, adapter = "prod_charger.PaymentMethodTypes#ADAPTER", jsonName = "allowedPaymentMethodTypes", schemaIndex = 10)
    val allowed_payment_method_types: PaymentMethodTypes? = allowed_payment_method_types
    /**
     * This check runs on every construction, including those made by copy, decode and redact.
     */
    init {
        // countNonNull counts the non-null arguments. When both are set it returns 2, and require
        // throws IllegalArgumentException with this message.
        require(countNonNull(embedded, stripe_hosted) <= 1) { "At most one of embedded, stripe_hosted may be non-null" }
    }

    /**
     * It always throws AssertionError, so new values must be made with the constructor or copy.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * It builds a new instance through the constructor, so the oneof check runs again. To switch
     * from embedded to stripe_hosted, pass embedded = null in the same call; otherwise both are
     * non-null and construction fails.
     */
    fun copy(
        embedded: StripeUiLocationEmbedded? = this.embedded,
        stripe_hosted: StripeUiLocationStripeHosted? = this.stripe_hosted,
        price_id: String = this.price_id,
        ignore_existing_active_subscriptions: Boolean = this.ignore_existing_active_subscriptions,
        discount_id: String? = this.discount_id,
        subscription_type: SubscriptionType = this.subscription_type,
        x_prem_discount_code_month: String? = this.x_prem_discount_code_month,
        x_prem_discount_code_year: String? = this.x_prem_discount_code_year,
        edu_discount_code_month: String? = this.edu_discount_code_month,
        edu_discount_code_year: String? = this.edu_discount_code_year,
        allowed_payment_method_types: PaymentMethodTypes? = this.allowed_payment_method_types,
        unknownFields: ByteString = this.unknownFields
    ): SubscribeViaStripeRequest = SubscribeViaStripeRequest(embedded, stripe_hosted, price_id, ignore_existing_active_subscriptions, discount_id, subscription_type, x_prem_discount_code_month, x_prem_discount_code_year, edu_discount_code_month, edu_discount_code_year, allowed_payment_method_types, unknownFields)

    /**
     * Two messages are equal only if every field and the retained unknownFields bytes match. A
     * message that kept unknown data is therefore not equal to one that did not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscribeViaStripeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (embedded != other.embedded) return false
        if (stripe_hosted != other.stripe_hosted) return false
        if (price_id != other.price_id) return false
        if (ignore_existing_active_subscriptions != other.ignore_existing_active_subscriptions) return false
        if (discount_id != other.discount_id) return false
        if (subscription_type != other.subscription_type) return false
        if (x_prem_discount_code_month != other.x_prem_discount_code_month) return false
        if (x_prem_discount_code_year != other.x_prem_discount_code_year) return false
        if (edu_discount_code_month != other.edu_discount_code_month) return false
        if (edu_discount_code_year != other.edu_discount_code_year) return false
        if (allowed_payment_method_types != other.allowed_payment_method_types) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. The
     * cache stays correct because every field here is a val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // If the computed hash is itself 0, it is never cached and is recomputed on every call,
        // which still gives the same value.
        if (result == 0) {
            // It starts from the unknownFields hash and folds in each field in declaration order
            // as result * 37 + field hash, using 0 for null. For example, an unknownFields hash of
            // 1 with a null embedded gives 37, and a null stripe_hosted then gives 1369. Int
            // arithmetic wraps silently on overflow.
            result = unknownFields.hashCode()
            result = result * 37 + (embedded?.hashCode() ?: 0)
            result = result * 37 + (stripe_hosted?.hashCode() ?: 0)
            result = result * 37 + price_id.hashCode()
            result = result * 37 + ignore_existing_active_subscriptions.hashCode()
            result = result * 37 + (discount_id?.hashCode() ?: 0)
            result = result * 37 + subscription_type.hashCode()
            result = result * 37 + (x_prem_discount_code_month?.hashCode() ?: 0)
            result = result * 37 + (x_prem_discount_code_year?.hashCode() ?: 0)
            result = result * 37 + (edu_discount_code_month?.hashCode() ?: 0)
            result = result * 37 + (edu_discount_code_year?.hashCode() ?: 0)
            result = result * 37 + (allowed_payment_method_types?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Optional fields are listed only when non-null. price_id,
     * ignore_existing_active_subscriptions and subscription_type are always listed, even at their
     * defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (embedded != null) result += """embedded=$embedded"""
        if (stripe_hosted != null) result += """stripe_hosted=$stripe_hosted"""
        // String values pass through Wire's sanitize before joining, so separator characters
        // inside a value are escaped and not mistaken for the ", " between entries.
        result += """price_id=${sanitize(price_id)}"""
        result += """ignore_existing_active_subscriptions=$ignore_existing_active_subscriptions"""
        if (discount_id != null) result += """discount_id=${sanitize(discount_id)}"""
        result += """subscription_type=$subscription_type"""
        if (x_prem_discount_code_month != null) result += """x_prem_discount_code_month=${sanitize(x_prem_discount_code_month)}"""
        if (x_prem_discount_code_year != null) result += """x_prem_discount_code_year=${sanitize(x_prem_discount_code_year)}"""
        if (edu_discount_code_month != null) result += """edu_discount_code_month=${sanitize(edu_discount_code_month)}"""
        if (edu_discount_code_year != null) result += """edu_discount_code_year=${sanitize(edu_discount_code_year)}"""
        if (allowed_payment_method_types != null) result += """allowed_payment_method_types=$allowed_payment_method_types"""
        return result.joinToString(prefix = "SubscribeViaStripeRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * JvmField exposes ADAPTER to Java as a plain static field. The "Class#ADAPTER" strings in
         * the field annotations refer to adapters of this same form.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscribeViaStripeRequest> = object : ProtoAdapter<SubscribeViaStripeRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeViaStripeRequest::class,
            "type.googleapis.com/melbedor.SubscribeViaStripeRequest",
            Syntax.PROTO_3,
            null,
            "subscriptions.proto"
        ) {
            // This must return exactly the number of bytes encode writes, so each default-value
            // guard here mirrors the one in encode. A field counted here but not written, or the
            // reverse, makes the length prefix of any enclosing message wrong. encodedSizeWithTag
            // adds 0 for a null value.
            override fun encodedSize(value: SubscribeViaStripeRequest): Int {
                var size = value.unknownFields.size
                size += StripeUiLocationEmbedded.ADAPTER.encodedSizeWithTag(2, value.embedded)
                size += StripeUiLocationStripeHosted.ADAPTER.encodedSizeWithTag(3, value.stripe_hosted)
                if (value.price_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.price_id)
                if (value.ignore_existing_active_subscriptions != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ignore_existing_active_subscriptions)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.discount_id)
                if (value.subscription_type != SubscriptionType.MONTHLY) size += SubscriptionType.ADAPTER.encodedSizeWithTag(6, value.subscription_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.x_prem_discount_code_month)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.x_prem_discount_code_year)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.edu_discount_code_month)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.edu_discount_code_year)
                size += PaymentMethodTypes.ADAPTER.encodedSizeWithTag(11, value.allowed_payment_method_types)
                return size
            }

            // Regular fields are written in schema order, then the oneof members, then the
            // unknownFields bytes last. Unrecognized data read earlier therefore follows the known
            // fields.
            override fun encode(writer: ProtoWriter, value: SubscribeViaStripeRequest) {
                if (value.price_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.price_id)
                if (value.ignore_existing_active_subscriptions != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ignore_existing_active_subscriptions)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.discount_id)
                if (value.subscription_type != SubscriptionType.MONTHLY) SubscriptionType.ADAPTER.encodeWithTag(writer, 6, value.subscription_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.x_prem_discount_code_month)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.x_prem_discount_code_year)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.edu_discount_code_month)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.edu_discount_code_year)
                PaymentMethodTypes.ADAPTER.encodeWithTag(writer, 11, value.allowed_payment_method_types)
                StripeUiLocationEmbedded.ADAPTER.encodeWithTag(writer, 2, value.embedded)
                StripeUiLocationStripeHosted.ADAPTER.encodeWithTag(writer, 3, value.stripe_hosted)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. The calls therefore run in exactly
            // the opposite order of the forward encode, and the finished bytes come out in the
            // same order as that method produces.
            override fun encode(writer: ReverseProtoWriter, value: SubscribeViaStripeRequest) {
                writer.writeBytes(value.unknownFields)
                StripeUiLocationStripeHosted.ADAPTER.encodeWithTag(writer, 3, value.stripe_hosted)
                StripeUiLocationEmbedded.ADAPTER.encodeWithTag(writer, 2, value.embedded)
                PaymentMethodTypes.ADAPTER.encodeWithTag(writer, 11, value.allowed_payment_method_types)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.edu_discount_code_year)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.edu_discount_code_month)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.x_prem_discount_code_year)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.x_prem_discount_code_month)
                if (value.subscription_type != SubscriptionType.MONTHLY) SubscriptionType.ADAPTER.encodeWithTag(writer, 6, value.subscription_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.discount_id)
                if (value.ignore_existing_active_subscriptions != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ignore_existing_active_subscriptions)
                if (value.price_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.price_id)
            }

            // Each local starts at the constructor default, so any tag absent from the input
            // leaves its field at that default.
            override fun decode(reader: ProtoReader): SubscribeViaStripeRequest {
                var embedded: StripeUiLocationEmbedded? = null
                var stripe_hosted: StripeUiLocationStripeHosted? = null
                var price_id: String = ""
                var ignore_existing_active_subscriptions: Boolean = false
                var discount_id: String? = null
                var subscription_type: SubscriptionType = SubscriptionType.MONTHLY
                var x_prem_discount_code_month: String? = null
                var x_prem_discount_code_year: String? = null
                var edu_discount_code_month: String? = null
                var edu_discount_code_year: String? = null
                var allowed_payment_method_types: PaymentMethodTypes? = null
                // forEachTag calls the lambda once for each field tag read. It returns the bytes
                // of every field passed to readUnknownField or addUnknownField, and these become
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag appears more than once, the later value replaces the earlier
                        // one. If both tag 2 and tag 3 appear, both locals end up set and the
                        // constructor below throws.
                        2 -> embedded = StripeUiLocationEmbedded.ADAPTER.decode(reader)
                        3 -> stripe_hosted = StripeUiLocationStripeHosted.ADAPTER.decode(reader)
                        4 -> price_id = ProtoAdapter.STRING.decode(reader)
                        20 -> ignore_existing_active_subscriptions = ProtoAdapter.BOOL.decode(reader)
                        5 -> discount_id = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized enum value is kept as an unknown varint field
                        6 -> try { subscription_type = SubscriptionType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        7 -> x_prem_discount_code_month = ProtoAdapter.STRING.decode(reader)
                        8 -> x_prem_discount_code_year = ProtoAdapter.STRING.decode(reader)
                        9 -> edu_discount_code_month = ProtoAdapter.STRING.decode(reader)
                        10 -> edu_discount_code_year = ProtoAdapter.STRING.decode(reader)
                        11 -> allowed_payment_method_types = PaymentMethodTypes.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Building the result here runs the init check, so a decoded message obeys the
                // same oneof rule as one built by hand.
                return SubscribeViaStripeRequest(
                    embedded = embedded,
                    stripe_hosted = stripe_hosted,
                    price_id = price_id,
                    ignore_existing_active_subscriptions = ignore_existing_active_subscriptions,
                    discount_id = discount_id,
                    subscription_type = subscription_type,
                    x_prem_discount_code_month = x_prem_discount_code_month,
                    x_prem_discount_code_year = x_prem_discount_code_year,
                    edu_discount_code_month = edu_discount_code_month,
                    edu_discount_code_year = edu_discount_code_year,
                    allowed_payment_method_types = allowed_payment_method_types,
                    unknownFields = unknownFields
                )
            }

            // The three nested message fields are redacted recursively and unknownFields is
            // dropped. The strings, the flag and subscription_type are copied unchanged. Because
            // this goes through copy, the result still passes the oneof check.
            override fun redact(value: SubscribeViaStripeRequest): SubscribeViaStripeRequest = value.copy(
                embedded = value.embedded?.let(StripeUiLocationEmbedded.ADAPTER::redact),
                stripe_hosted = value.stripe_hosted?.let(StripeUiLocationStripeHosted.ADAPTER::redact),
                allowed_payment_method_types = value.allowed_payment_method_types?.let(PaymentMethodTypes.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
