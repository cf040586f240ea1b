/*
 * Defines a tree of immutable protobuf messages, each with a Wire ProtoAdapter that sizes,
 * encodes, decodes and redacts it. PortalSessionFlowData sits at the root with a flow-type enum
 * and three optional embedded blocks. The cancel block nests Retention, which nests CouponOffer,
 * and the after-completion block nests HostedConfirmation and RedirectToUrl. Each companion
 * ADAPTER hands embedded fields to the child class's ADAPTER, so encoding, decoding and redaction
 * recurse down the tree. Unrecognised tags at every level are kept in unknownFields and written
 * back out, and fields holding their proto3 default are left off the wire and restored as defaults
 * on decode.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Root message. type is an enum at tag 1 whose default, payment_method_update, is never written.
 * Tags 2 to 4 are optional embedded messages that stay null when absent. Nothing here ties the
 * chosen type to which embedded block is present, so any combination can be built and encoded.
 * unknownFields holds the raw bytes of tags the decoder did not recognise, including unknown enum
 * numbers for type.
 */
public class PortalSessionFlowData(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.BillingPortalFlowType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: BillingPortalFlowType = BillingPortalFlowType.payment_method_update,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion#ADAPTER",
    jsonName = "afterCompletion",
    schemaIndex = 1,
  )
  public val after_completion: FlowDataAfterCompletion? = null,
  @field:WireField(
    tag = 3,
    adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel#ADAPTER",
    jsonName = "subscriptionCancel",
    schemaIndex = 2,
  )
  public val subscription_cancel: FlowDataSubscriptionCancel? = null,
  @field:WireField(
    tag = 4,
    adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionUpdate#ADAPTER",
    jsonName = "subscriptionUpdate",
    schemaIndex = 3,
  )
  public val subscription_update: FlowDataSubscriptionUpdate? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PortalSessionFlowData, Nothing>(ADAPTER, unknownFields) {
  /**
   * HIDDEN keeps this override out of Kotlin call sites while still satisfying Message's abstract
   * newBuilder; copy is the way to derive a changed instance.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so any Java or reflective caller that reaches it gets an AssertionError instead
   * of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Parameter names differ from the property names (completion, cancel, update instead of
   * after_completion, subscription_cancel, subscription_update), so named-argument calls,
   * including the adapter's redact, must use these names. Omitted arguments keep the current
   * values, and nested messages are passed on by reference.
   */
  public fun copy(
    type: BillingPortalFlowType = this.type,
    completion: FlowDataAfterCompletion? = this.after_completion,
    cancel: FlowDataSubscriptionCancel? = this.subscription_cancel,
    update: FlowDataSubscriptionUpdate? = this.subscription_update,
    unknownFields: ByteString = this.unknownFields,
  ): PortalSessionFlowData = PortalSessionFlowData(type, completion, cancel, update, unknownFields)

  /**
   * Structural equality over every field plus unknownFields, so two messages that differ only in
   * retained unknown bytes are unequal; nested blocks compare through their own equals, recursing
   * down the tree.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PortalSessionFlowData) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (after_completion != other.after_completion) return false
    if (subscription_cancel != other.subscription_cancel) return false
    if (subscription_update != other.subscription_update) return false
    return true
  }

  /**
   * Memoises the hash in the hashCode field inherited from Message, where 0 means not yet
   * computed. Fields are folded with multiplier 37 in declaration order. With unknownFields hash
   * u, type hash t and all three blocks null, the result is (u*37+t)*37*37*37, each null adding 0.
   * A real hash of 0 is recomputed on every call; all fields are val, so a cached value never goes
   * stale.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (after_completion?.hashCode() ?: 0)
      result = result * 37 + (subscription_cancel?.hashCode() ?: 0)
      result = result * 37 + (subscription_update?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * type is always listed, even at its default, while each embedded block appears only when
   * non-null and prints through its own toString, so absent blocks are left out rather than shown
   * as null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (after_completion != null) result += """after_completion=$after_completion"""
    if (subscription_cancel != null) result += """subscription_cancel=$subscription_cancel"""
    if (subscription_update != null) result += """subscription_update=$subscription_update"""
    return result.joinToString(prefix = "PortalSessionFlowData{", separator = ", ", postfix = "}")
  }

  /**
   * Describes what follows the flow: an enum at tag 1 defaulting to hosted_confirmation, and two
   * optional embedded messages at tags 2 and 3. The enum is not checked against which of
   * hosted_confirmation or redirect is set, so both, either or neither may be present.
   */
  public class FlowDataAfterCompletion(
    @field:WireField(
      tag = 1,
      adapter = "melbedor.AfterCompletionType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val type: AfterCompletionType = AfterCompletionType.hosted_confirmation,
    @field:WireField(
      tag = 2,
      adapter =
          "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion${'$'}HostedConfirmation#ADAPTER",
      jsonName = "hostedConfirmation",
      schemaIndex = 1,
    )
    public val hosted_confirmation: HostedConfirmation? = null,
    @field:WireField(
      tag = 3,
      adapter =
          "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion${'$'}RedirectToUrl#ADAPTER",
      schemaIndex = 2,
    )
    public val redirect: RedirectToUrl? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FlowDataAfterCompletion, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Same always-throwing placeholder as the root's newBuilder; copy replaces it.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters are named confirmation and url, not after the properties; the companion adapter's
     * redact passes arguments by these names.
     */
    public fun copy(
      type: AfterCompletionType = this.type,
      confirmation: HostedConfirmation? = this.hosted_confirmation,
      url: RedirectToUrl? = this.redirect,
      unknownFields: ByteString = this.unknownFields,
    ): FlowDataAfterCompletion = FlowDataAfterCompletion(type, confirmation, url, unknownFields)

    /**
     * Compares unknownFields, type, hosted_confirmation and redirect, the last two by value
     * through their own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FlowDataAfterCompletion) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (hosted_confirmation != other.hosted_confirmation) return false
      if (redirect != other.redirect) return false
      return true
    }

    /**
     * Same lazy 37-based hash as the root over unknownFields, type, hosted_confirmation and
     * redirect, with null messages adding 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + (hosted_confirmation?.hashCode() ?: 0)
        result = result * 37 + (redirect?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * type is printed even at its default; hosted_confirmation and redirect appear only when set.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      if (hosted_confirmation != null) result += """hosted_confirmation=$hosted_confirmation"""
      if (redirect != null) result += """redirect=$redirect"""
      return result.joinToString(prefix = "FlowDataAfterCompletion{", separator = ", ", postfix =
          "}")
    }

    /**
     * Leaf message with one string at tag 1. An empty custom_message is the proto3 default, so it
     * is not encoded, and a decoded message lacking tag 1 comes back with that same empty value;
     * the two cases cannot be told apart after a round trip.
     */
    public class HostedConfirmation(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "customMessage",
        schemaIndex = 0,
      )
      public val custom_message: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<HostedConfirmation, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a new instance; omitted arguments keep the current message and unknown bytes.
       */
      public fun copy(custom_message: String = this.custom_message, unknownFields: ByteString =
          this.unknownFields): HostedConfirmation = HostedConfirmation(custom_message,
          unknownFields)

      /**
       * Equal only when both the string and the retained unknown bytes match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HostedConfirmation) return false
        if (unknownFields != other.unknownFields) return false
        if (custom_message != other.custom_message) return false
        return true
      }

      /**
       * The hash is unknownFields' hash times 37 plus the string's hash, cached after the first
       * nonzero result.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + custom_message.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through sanitize so its content is escaped before joining the
        // comma-separated list.
        result += """custom_message=${sanitize(custom_message)}"""
        return result.joinToString(prefix = "HostedConfirmation{", separator = ", ", postfix =
            "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HostedConfirmation> = object :
            ProtoAdapter<HostedConfirmation>(
          FieldEncoding.LENGTH_DELIMITED, 
          HostedConfirmation::class, 
          "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion.HostedConfirmation", 
          PROTO_3, 
          null, 
          "subscriptions.proto"
        ) {
          // Must agree byte for byte with both encode overrides: unknownFields length plus the
          // tagged string only when non-empty. For custom_message "abc" the string adds one key
          // byte, one length byte and three UTF-8 bytes, 5 in all.
          public override fun encodedSize(value: HostedConfirmation): Int {
            var size = value.unknownFields.size
            if (value.custom_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.custom_message)
            return size
          }

          // Forward writer: the known field goes first and the retained unknown bytes after it, so
          // unknown tags always follow known ones.
          public override fun encode(writer: ProtoWriter, value: HostedConfirmation) {
            if (value.custom_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.custom_message)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds output from the end backwards, so the steps run opposite to
          // the forward encode; writing unknownFields first puts them last, giving the same bytes
          // as the forward path.
          public override fun encode(writer: ReverseProtoWriter, value: HostedConfirmation) {
            writer.writeBytes(value.unknownFields)
            if (value.custom_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.custom_message)
          }

          // forEachTag walks every tag in this message's bytes and returns the bytes of tags
          // passed to readUnknownField. Tag 1 is read as a string, and if it repeats, the last
          // occurrence wins. A missing tag 1 leaves the empty default.
          public override fun decode(reader: ProtoReader): HostedConfirmation {
            var custom_message: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> custom_message = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return HostedConfirmation(
              custom_message = custom_message,
              unknownFields = unknownFields
            )
          }

          // No field is marked for redaction, so redacting only drops unknownFields and keeps
          // custom_message as it is.
          public override fun redact(value: HostedConfirmation): HostedConfirmation = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serial version used when Message instances go through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Leaf message holding one string at tag 1. An empty return_url is neither encoded nor
     * distinguishable from an absent field once decoded.
     */
    public class RedirectToUrl(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "returnUrl",
        schemaIndex = 0,
      )
      public val return_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<RedirectToUrl, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a new instance with the given or current values.
       */
      public fun copy(return_url: String = this.return_url, unknownFields: ByteString =
          this.unknownFields): RedirectToUrl = RedirectToUrl(return_url, unknownFields)

      /**
       * Equal only when return_url and the retained unknown bytes both match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RedirectToUrl) return false
        if (unknownFields != other.unknownFields) return false
        if (return_url != other.return_url) return false
        return true
      }

      /**
       * Cached hash: unknownFields' hash times 37 plus return_url's hash.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + return_url.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // return_url is escaped through sanitize before joining, and it is printed even when
        // empty.
        result += """return_url=${sanitize(return_url)}"""
        return result.joinToString(prefix = "RedirectToUrl{", separator = ", ", postfix = "}")
      }

      /**
       * Codec used by FlowDataAfterCompletion's adapter for tag 3; the same instance backs this
       * class's Message constructor.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RedirectToUrl> = object : ProtoAdapter<RedirectToUrl>(
          FieldEncoding.LENGTH_DELIMITED, 
          RedirectToUrl::class, 
          "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion.RedirectToUrl", 
          PROTO_3, 
          null, 
          "subscriptions.proto"
        ) {
          // Kept in step with both encode overrides. A return_url of "abc" adds 1 key byte, 1
          // length byte and 3 bytes, 5 in total, to the unknownFields length.
          public override fun encodedSize(value: RedirectToUrl): Int {
            var size = value.unknownFields.size
            if (value.return_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.return_url)
            return size
          }

          // Known field first, unknown bytes after, matching the size computed above.
          public override fun encode(writer: ProtoWriter, value: RedirectToUrl) {
            if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.return_url)
            writer.writeBytes(value.unknownFields)
          }

          // Reversed step order so the reverse writer's finished buffer equals the forward one.
          public override fun encode(writer: ReverseProtoWriter, value: RedirectToUrl) {
            writer.writeBytes(value.unknownFields)
            if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.return_url)
          }

          // Missing tag 1 leaves return_url empty; other tags are kept as unknown bytes for
          // re-encoding.
          public override fun decode(reader: ProtoReader): RedirectToUrl {
            var return_url: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> return_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return RedirectToUrl(
              return_url = return_url,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is cleared; return_url is kept.
          public override fun redact(value: RedirectToUrl): RedirectToUrl = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Codec for FlowDataAfterCompletion, used by the root adapter for tag 2; it delegates its
     * embedded fields to the HostedConfirmation and RedirectToUrl adapters.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FlowDataAfterCompletion> = object :
          ProtoAdapter<FlowDataAfterCompletion>(
        FieldEncoding.LENGTH_DELIMITED, 
        FlowDataAfterCompletion::class, 
        "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion", 
        PROTO_3, 
        null, 
        "subscriptions.proto"
      ) {
        // type counts only when it differs from hosted_confirmation, mirroring encode. The two
        // embedded messages are passed even when null, and Wire's encodedSizeWithTag counts null
        // as 0. A present one costs its key, a length varint and its own size, so a RedirectToUrl
        // of size 5 adds 1 + 1 + 5 = 7.
        public override fun encodedSize(value: FlowDataAfterCompletion): Int {
          var size = value.unknownFields.size
          if (value.type != AfterCompletionType.hosted_confirmation)
              size += AfterCompletionType.ADAPTER.encodedSizeWithTag(1, value.type)
          size += HostedConfirmation.ADAPTER.encodedSizeWithTag(2, value.hosted_confirmation)
          size += RedirectToUrl.ADAPTER.encodedSizeWithTag(3, value.redirect)
          return size
        }

        // Writes tags in ascending order, then the unknown bytes. encodeWithTag skips null
        // messages and the default type writes nothing, so an all-default instance with no unknown
        // bytes encodes to zero bytes.
        public override fun encode(writer: ProtoWriter, value: FlowDataAfterCompletion) {
          if (value.type != AfterCompletionType.hosted_confirmation)
              AfterCompletionType.ADAPTER.encodeWithTag(writer, 1, value.type)
          HostedConfirmation.ADAPTER.encodeWithTag(writer, 2, value.hosted_confirmation)
          RedirectToUrl.ADAPTER.encodeWithTag(writer, 3, value.redirect)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes, tag 3, tag 2, then type. The
        // finished buffer reads type, 2, 3, unknown, the same layout as the forward path.
        public override fun encode(writer: ReverseProtoWriter, value: FlowDataAfterCompletion) {
          writer.writeBytes(value.unknownFields)
          RedirectToUrl.ADAPTER.encodeWithTag(writer, 3, value.redirect)
          HostedConfirmation.ADAPTER.encodeWithTag(writer, 2, value.hosted_confirmation)
          if (value.type != AfterCompletionType.hosted_confirmation)
              AfterCompletionType.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Starts from proto3 defaults and overwrites each value as its tag is met; a repeated
        // embedded tag replaces the earlier message rather than merging with it.
        public override fun decode(reader: ProtoReader): FlowDataAfterCompletion {
          var type: AfterCompletionType = AfterCompletionType.hosted_confirmation
          var hosted_confirmation: HostedConfirmation? = null
          var redirect: RedirectToUrl? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A number with no AfterCompletionType constant raises
              // EnumConstantNotFoundException. The number is then kept as a VARINT unknown field
              // and type stays hosted_confirmation. An unknown value 9 decodes to the default type
              // with tag 1 = 9 in unknownFields, and re-encoding writes 9 back from there while
              // the default type writes nothing.
              1 -> try {
                type = AfterCompletionType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> hosted_confirmation = HostedConfirmation.ADAPTER.decode(reader)
              3 -> redirect = RedirectToUrl.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FlowDataAfterCompletion(
            type = type,
            hosted_confirmation = hosted_confirmation,
            redirect = redirect,
            unknownFields = unknownFields
          )
        }

        // Redacts whichever nested messages are present, through their own adapters, and clears
        // unknownFields. type is kept, but an unknown enum number retained in unknownFields is
        // dropped with them.
        public override fun redact(value: FlowDataAfterCompletion): FlowDataAfterCompletion =
            value.copy(
          confirmation = value.hosted_confirmation?.let(HostedConfirmation.ADAPTER::redact),
          url = value.redirect?.let(RedirectToUrl.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds a subscription string at tag 1 and an optional Retention at tag 2. The string follows
   * the empty-default omission rule, and retention stays null when tag 2 is absent.
   */
  public class FlowDataSubscriptionCancel(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val subscription: String = "",
    @field:WireField(
      tag = 2,
      adapter =
          "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel${'$'}Retention#ADAPTER",
      schemaIndex = 1,
    )
    public val retention: Retention? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FlowDataSubscriptionCancel, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep current values; retention is shared by reference, not rebuilt.
     */
    public fun copy(
      subscription: String = this.subscription,
      retention: Retention? = this.retention,
      unknownFields: ByteString = this.unknownFields,
    ): FlowDataSubscriptionCancel = FlowDataSubscriptionCancel(subscription, retention,
        unknownFields)

    /**
     * Compares unknownFields, subscription and retention, the last by value through
     * Retention.equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FlowDataSubscriptionCancel) return false
      if (unknownFields != other.unknownFields) return false
      if (subscription != other.subscription) return false
      if (retention != other.retention) return false
      return true
    }

    /**
     * Cached hash folding unknownFields, subscription and retention with multiplier 37; a null
     * retention adds 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + subscription.hashCode()
        result = result * 37 + (retention?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * subscription is always listed, sanitized; retention is listed only when set.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """subscription=${sanitize(subscription)}"""
      if (retention != null) result += """retention=$retention"""
      return result.joinToString(prefix = "FlowDataSubscriptionCancel{", separator = ", ", postfix =
          "}")
    }

    /**
     * Wraps one optional CouponOffer at tag 1. Despite the OMIT_IDENTITY label, the adapter omits
     * it only when null. A CouponOffer with an empty coupon and no unknown bytes is still written
     * as a zero-length entry, two bytes: one key and one length of 0.
     */
    public class Retention(
      @field:WireField(
        tag = 1,
        adapter =
            "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel${'$'}Retention${'$'}CouponOffer#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couponOffer",
        schemaIndex = 0,
      )
      public val coupon_offer: CouponOffer? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Retention, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * The parameter is named offer, not coupon_offer; redact below passes it by that name.
       */
      public fun copy(offer: CouponOffer? = this.coupon_offer, unknownFields: ByteString =
          this.unknownFields): Retention = Retention(offer, unknownFields)

      /**
       * Equal when coupon_offer and unknown bytes match; two nulls count as equal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Retention) return false
        if (unknownFields != other.unknownFields) return false
        if (coupon_offer != other.coupon_offer) return false
        return true
      }

      /**
       * With coupon_offer null the folded value is unknownFields' hash times 37, plus 0.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (coupon_offer?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Nothing is listed for a null coupon_offer, so that case prints as Retention{}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (coupon_offer != null) result += """coupon_offer=$coupon_offer"""
        return result.joinToString(prefix = "Retention{", separator = ", ", postfix = "}")
      }

      /**
       * Leaf message with one coupon string at tag 1, omitted on the wire when empty and restored
       * as empty when absent.
       */
      public class CouponOffer(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        public val coupon: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<CouponOffer, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new instance with the given or current values.
         */
        public fun copy(coupon: String = this.coupon, unknownFields: ByteString =
            this.unknownFields): CouponOffer = CouponOffer(coupon, unknownFields)

        /**
         * Equal only when coupon and the retained unknown bytes match.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is CouponOffer) return false
          if (unknownFields != other.unknownFields) return false
          if (coupon != other.coupon) return false
          return true
        }

        /**
         * Cached hash: unknownFields' hash times 37 plus coupon's hash.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coupon.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * coupon is escaped through sanitize and printed even when empty.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += """coupon=${sanitize(coupon)}"""
          return result.joinToString(prefix = "CouponOffer{", separator = ", ", postfix = "}")
        }

        /**
         * Codec used by Retention's adapter for tag 1.
         */
        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<CouponOffer> = object : ProtoAdapter<CouponOffer>(
            FieldEncoding.LENGTH_DELIMITED, 
            CouponOffer::class, 
            "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel.Retention.CouponOffer", 
            PROTO_3, 
            null, 
            "subscriptions.proto"
          ) {
            // A coupon of "abc" contributes 5 bytes: key, length and three characters; an empty
            // coupon contributes none.
            public override fun encodedSize(value: CouponOffer): Int {
              var size = value.unknownFields.size
              if (value.coupon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon)
              return size
            }

            public override fun encode(writer: ProtoWriter, value: CouponOffer) {
              if (value.coupon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon)
              writer.writeBytes(value.unknownFields)
            }

            // Reversed order so the reverse writer's output matches the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: CouponOffer) {
              writer.writeBytes(value.unknownFields)
              if (value.coupon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon)
            }

            // A repeated tag 1 leaves the last string read; unrecognised tags are kept as unknown
            // bytes.
            public override fun decode(reader: ProtoReader): CouponOffer {
              var coupon: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> coupon = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return CouponOffer(
                coupon = coupon,
                unknownFields = unknownFields
              )
            }

            // Only unknownFields is cleared; coupon keeps its value.
            public override fun redact(value: CouponOffer): CouponOffer = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Retention> = object : ProtoAdapter<Retention>(
          FieldEncoding.LENGTH_DELIMITED, 
          Retention::class, 
          "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel.Retention", 
          PROTO_3, 
          null, 
          "subscriptions.proto"
        ) {
          // Counts tag 1 only when coupon_offer is non-null. A CouponOffer of size 5 adds 1 key
          // byte, 1 length byte and 5, giving 7 on top of the unknown bytes.
          public override fun encodedSize(value: Retention): Int {
            var size = value.unknownFields.size
            if (value.coupon_offer != null) size += CouponOffer.ADAPTER.encodedSizeWithTag(1,
                value.coupon_offer)
            return size
          }

          // Same null test as encodedSize, so the declared size and the written bytes agree.
          public override fun encode(writer: ProtoWriter, value: Retention) {
            if (value.coupon_offer != null) CouponOffer.ADAPTER.encodeWithTag(writer, 1,
                value.coupon_offer)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes first so that, written backwards, they land after tag 1.
          public override fun encode(writer: ReverseProtoWriter, value: Retention) {
            writer.writeBytes(value.unknownFields)
            if (value.coupon_offer != null) CouponOffer.ADAPTER.encodeWithTag(writer, 1,
                value.coupon_offer)
          }

          // A missing tag 1 leaves coupon_offer null; a repeated one replaces the earlier offer.
          public override fun decode(reader: ProtoReader): Retention {
            var coupon_offer: CouponOffer? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> coupon_offer = CouponOffer.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Retention(
              coupon_offer = coupon_offer,
              unknownFields = unknownFields
            )
          }

          // Redacts a present CouponOffer through its adapter and clears unknownFields at this
          // level.
          public override fun redact(value: Retention): Retention = value.copy(
            offer = value.coupon_offer?.let(CouponOffer.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Codec used by the root adapter for tag 3; it delegates retention to Retention.ADAPTER.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FlowDataSubscriptionCancel> = object :
          ProtoAdapter<FlowDataSubscriptionCancel>(
        FieldEncoding.LENGTH_DELIMITED, 
        FlowDataSubscriptionCancel::class, 
        "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel", 
        PROTO_3, 
        null, 
        "subscriptions.proto"
      ) {
        // subscription counts only when non-empty; retention goes through encodedSizeWithTag,
        // which yields 0 for null.
        public override fun encodedSize(value: FlowDataSubscriptionCancel): Int {
          var size = value.unknownFields.size
          if (value.subscription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.subscription)
          size += Retention.ADAPTER.encodedSizeWithTag(2, value.retention)
          return size
        }

        // Writes tag 1, then tag 2 when retention is present, then unknown bytes.
        public override fun encode(writer: ProtoWriter, value: FlowDataSubscriptionCancel) {
          if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.subscription)
          Retention.ADAPTER.encodeWithTag(writer, 2, value.retention)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward order so both writers produce the same byte layout.
        public override fun encode(writer: ReverseProtoWriter, value: FlowDataSubscriptionCancel) {
          writer.writeBytes(value.unknownFields)
          Retention.ADAPTER.encodeWithTag(writer, 2, value.retention)
          if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.subscription)
        }

        // Defaults are an empty subscription and a null retention, replaced as tags 1 and 2 are
        // read.
        public override fun decode(reader: ProtoReader): FlowDataSubscriptionCancel {
          var subscription: String = ""
          var retention: Retention? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> subscription = ProtoAdapter.STRING.decode(reader)
              2 -> retention = Retention.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FlowDataSubscriptionCancel(
            subscription = subscription,
            retention = retention,
            unknownFields = unknownFields
          )
        }

        // Recurses into a present Retention, keeps subscription and clears unknownFields.
        public override fun redact(value: FlowDataSubscriptionCancel): FlowDataSubscriptionCancel =
            value.copy(
          retention = value.retention?.let(Retention.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Leaf message with a single subscription string at tag 1, omitted when empty.
   */
  public class FlowDataSubscriptionUpdate(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val subscription: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FlowDataSubscriptionUpdate, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with the given or current values.
     */
    public fun copy(subscription: String = this.subscription, unknownFields: ByteString =
        this.unknownFields): FlowDataSubscriptionUpdate = FlowDataSubscriptionUpdate(subscription,
        unknownFields)

    /**
     * Equal only when subscription and the retained unknown bytes match.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FlowDataSubscriptionUpdate) return false
      if (unknownFields != other.unknownFields) return false
      if (subscription != other.subscription) return false
      return true
    }

    /**
     * Cached hash: unknownFields' hash times 37 plus subscription's hash.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + subscription.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * subscription is escaped through sanitize and printed even when empty.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """subscription=${sanitize(subscription)}"""
      return result.joinToString(prefix = "FlowDataSubscriptionUpdate{", separator = ", ", postfix =
          "}")
    }

    /**
     * Codec used by the root adapter for tag 4.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FlowDataSubscriptionUpdate> = object :
          ProtoAdapter<FlowDataSubscriptionUpdate>(
        FieldEncoding.LENGTH_DELIMITED, 
        FlowDataSubscriptionUpdate::class, 
        "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionUpdate", 
        PROTO_3, 
        null, 
        "subscriptions.proto"
      ) {
        // A subscription of "abc" adds 5 bytes; an empty one adds nothing beyond the unknown
        // bytes.
        public override fun encodedSize(value: FlowDataSubscriptionUpdate): Int {
          var size = value.unknownFields.size
          if (value.subscription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.subscription)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: FlowDataSubscriptionUpdate) {
          if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.subscription)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first so the reverse writer places them after tag 1.
        public override fun encode(writer: ReverseProtoWriter, value: FlowDataSubscriptionUpdate) {
          writer.writeBytes(value.unknownFields)
          if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.subscription)
        }

        // Tag 1 fills subscription, last occurrence winning; everything else is kept as unknown
        // bytes.
        public override fun decode(reader: ProtoReader): FlowDataSubscriptionUpdate {
          var subscription: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> subscription = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FlowDataSubscriptionUpdate(
            subscription = subscription,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared; subscription is kept.
        public override fun redact(value: FlowDataSubscriptionUpdate): FlowDataSubscriptionUpdate =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Root codec, also passed to this class's Message constructor; it calls the three nested
   * adapters for tags 2 to 4.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PortalSessionFlowData> = object :
        ProtoAdapter<PortalSessionFlowData>(
      FieldEncoding.LENGTH_DELIMITED, 
      PortalSessionFlowData::class, 
      "type.googleapis.com/melbedor.PortalSessionFlowData", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // type adds bytes only when not payment_method_update. Each nested block adds 0 when null,
      // otherwise key, length varint and its own size; a FlowDataSubscriptionUpdate of size 5 adds
      // 7.
      public override fun encodedSize(value: PortalSessionFlowData): Int {
        var size = value.unknownFields.size
        if (value.type != BillingPortalFlowType.payment_method_update)
            size += BillingPortalFlowType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += FlowDataAfterCompletion.ADAPTER.encodedSizeWithTag(2, value.after_completion)
        size += FlowDataSubscriptionCancel.ADAPTER.encodedSizeWithTag(3,
            value.subscription_cancel)
        size += FlowDataSubscriptionUpdate.ADAPTER.encodedSizeWithTag(4,
            value.subscription_update)
        return size
      }

      // Ascending tag order, then unknown bytes. The default type and null blocks write nothing,
      // so an all-default root with no unknown bytes encodes to zero bytes.
      public override fun encode(writer: ProtoWriter, value: PortalSessionFlowData) {
        if (value.type != BillingPortalFlowType.payment_method_update)
            BillingPortalFlowType.ADAPTER.encodeWithTag(writer, 1, value.type)
        FlowDataAfterCompletion.ADAPTER.encodeWithTag(writer, 2, value.after_completion)
        FlowDataSubscriptionCancel.ADAPTER.encodeWithTag(writer, 3, value.subscription_cancel)
        FlowDataSubscriptionUpdate.ADAPTER.encodeWithTag(writer, 4, value.subscription_update)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run from tag 4 down to tag 1 after the unknown bytes, so the backwards-built buffer
      // ends up in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PortalSessionFlowData) {
        writer.writeBytes(value.unknownFields)
        FlowDataSubscriptionUpdate.ADAPTER.encodeWithTag(writer, 4, value.subscription_update)
        FlowDataSubscriptionCancel.ADAPTER.encodeWithTag(writer, 3, value.subscription_cancel)
        FlowDataAfterCompletion.ADAPTER.encodeWithTag(writer, 2, value.after_completion)
        if (value.type != BillingPortalFlowType.payment_method_update)
            BillingPortalFlowType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Starts from defaults and overwrites per tag; a repeated embedded tag replaces the earlier
      // block instead of merging with it.
      public override fun decode(reader: ProtoReader): PortalSessionFlowData {
        var type: BillingPortalFlowType = BillingPortalFlowType.payment_method_update
        var after_completion: FlowDataAfterCompletion? = null
        var subscription_cancel: FlowDataSubscriptionCancel? = null
        var subscription_update: FlowDataSubscriptionUpdate? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown enum number leaves type at payment_method_update and is stored in
            // unknownFields as a VARINT under tag 1, so re-encoding writes the original number
            // back.
            1 -> try {
              type = BillingPortalFlowType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> after_completion = FlowDataAfterCompletion.ADAPTER.decode(reader)
            3 -> subscription_cancel = FlowDataSubscriptionCancel.ADAPTER.decode(reader)
            4 -> subscription_update = FlowDataSubscriptionUpdate.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PortalSessionFlowData(
          type = type,
          after_completion = after_completion,
          subscription_cancel = subscription_cancel,
          subscription_update = subscription_update,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts each present block through its own adapter, keeps type and clears
      // unknownFields; it passes arguments by copy's renamed parameters completion, cancel and
      // update.
      public override fun redact(value: PortalSessionFlowData): PortalSessionFlowData = value.copy(
        completion = value.after_completion?.let(FlowDataAfterCompletion.ADAPTER::redact),
        cancel =
            value.subscription_cancel?.let(FlowDataSubscriptionCancel.ADAPTER::redact),
        update =
            value.subscription_update?.let(FlowDataSubscriptionUpdate.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used when the root message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
