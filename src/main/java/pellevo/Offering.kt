/*
 * Offering is an immutable proto3 message holding an optional merchant, price and action plus an
 * availability, condition and url, with all wire logic in its companion ADAPTER. The size method
 * and both encode paths skip each field still at its default (null, IN_STOCK, NEW or the empty
 * string), so a fully default Offering with no unknown fields encodes to zero bytes. decode starts
 * from those same defaults and keeps unrecognised tags and enum numbers in unknownFields, so
 * re-encoding writes them back out.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default matches the value the adapter omits when writing, so changing a default
 * without the matching checks in encodedSize, encode and decode would make round trips lose or
 * invent data.
 */
public class Offering(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Merchant#ADAPTER",
    schemaIndex = 0,
    label = OMIT_IDENTITY,
  )
  public val merchant: Merchant? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.ProductAvailability#ADAPTER",
    schemaIndex = 1,
    label = OMIT_IDENTITY,
  )
  public val availability: ProductAvailability = ProductAvailability.IN_STOCK,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = OMIT_IDENTITY,
  )
  public val url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "pellevo.ProductCondition#ADAPTER",
    schemaIndex = 3,
    label = OMIT_IDENTITY,
  )
  public val condition: ProductCondition = ProductCondition.NEW,
  @field:WireField(
    tag = 5,
    adapter = "pellevo.Price#ADAPTER",
    schemaIndex = 4,
    label = OMIT_IDENTITY,
  )
  public val price: Price? = null,
  @field:WireField(
    tag = 6,
    adapter = "pellevo.OfferingAction#ADAPTER",
    schemaIndex = 5,
    label = OMIT_IDENTITY,
  )
  public val action: OfferingAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Offering, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; there is no builder in Kotlin, so copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    merchant: Merchant? = this.merchant,
    availability: ProductAvailability = this.availability,
    url: String = this.url,
    condition: ProductCondition = this.condition,
    price: Price? = this.price,
    action: OfferingAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Offering = Offering(merchant, availability, url, condition, price, action,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Offering) return false
    // Unknown fields count toward equality, so two offerings with the same known fields but
    // different preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (merchant != other.merchant) return false
    if (availability != other.availability) return false
    if (url != other.url) return false
    if (condition != other.condition) return false
    if (price != other.price) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on every call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null counting as 0: for
      // unknown-fields hash u and a null merchant, result here is u*37.
      result = result * 37 + (merchant?.hashCode() ?: 0)
      result = result * 37 + availability.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + condition.hashCode()
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages are listed only when non-null, while the enums and url always appear; url
    // goes through sanitize first.
    if (merchant != null) result += """merchant=$merchant"""
    result += """availability=$availability"""
    result += """url=${sanitize(url)}"""
    result += """condition=$condition"""
    if (price != null) result += """price=$price"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Offering{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Offering> = object : ProtoAdapter<Offering>(
      FieldEncoding.LENGTH_DELIMITED, 
      Offering::class, 
      "type.googleapis.com/pellevo.Offering", 
      PROTO_3,
      null, 
      "shop.proto"
    ) {
      // Uses the same skip conditions as both encode methods, because this is the byte count they
      // produce; a field counted here but not written, or the reverse, would give a wrong length
      // wherever this size is used.
      public override fun encodedSize(`value`: Offering): Int {
        var size = value.unknownFields.size
        if (value.merchant != null) size += Merchant.ADAPTER.encodedSizeWithTag(1, value.merchant)
        if (value.availability != ProductAvailability.IN_STOCK) size +=
            ProductAvailability.ADAPTER.encodedSizeWithTag(2, value.availability)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        if (value.condition != ProductCondition.NEW) size +=
            ProductCondition.ADAPTER.encodedSizeWithTag(4, value.condition)
        if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(5, value.price)
        if (value.action != null) size += OfferingAction.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Offering) {
        if (value.merchant != null) Merchant.ADAPTER.encodeWithTag(writer, 1, value.merchant)
        if (value.availability != ProductAvailability.IN_STOCK)
            ProductAvailability.ADAPTER.encodeWithTag(writer, 2, value.availability)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.condition != ProductCondition.NEW)
            ProductCondition.ADAPTER.encodeWithTag(writer, 4, value.condition)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 5, value.price)
        if (value.action != null) OfferingAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so this runs the forward
      // sequence in reverse (unknown bytes first, tag 1 last) to get the same byte layout as the
      // ProtoWriter path.
      public override fun encode(writer: ReverseProtoWriter, `value`: Offering) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) OfferingAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 5, value.price)
        if (value.condition != ProductCondition.NEW)
            ProductCondition.ADAPTER.encodeWithTag(writer, 4, value.condition)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.availability != ProductAvailability.IN_STOCK)
            ProductAvailability.ADAPTER.encodeWithTag(writer, 2, value.availability)
        if (value.merchant != null) Merchant.ADAPTER.encodeWithTag(writer, 1, value.merchant)
      }

      // Locals start at the proto3 defaults so absent tags leave them unchanged; when a tag
      // repeats, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): Offering {
        var merchant: Merchant? = null
        var availability: ProductAvailability = ProductAvailability.IN_STOCK
        var url: String = ""
        var condition: ProductCondition = ProductCondition.NEW
        var price: Price? = null
        var action: OfferingAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant = Merchant.ADAPTER.decode(reader)
            // An enum number not known here leaves availability at IN_STOCK and is stored as an
            // unknown varint under tag 2, so re-encoding writes the original number back instead
            // of dropping it.
            2 -> try {
              availability = ProductAvailability.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> url = ProtoAdapter.STRING.decode(reader)
            // Same handling as availability: an unrecognised number keeps condition at NEW and
            // survives in unknownFields under tag 4.
            4 -> try {
              condition = ProductCondition.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> price = Price.ADAPTER.decode(reader)
            6 -> action = OfferingAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Offering(
          merchant = merchant,
          availability = availability,
          url = url,
          condition = condition,
          price = price,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts the three nested messages through their own adapters,
      // while url and the two enums pass through unchanged.
      public override fun redact(`value`: Offering): Offering = value.copy(
        merchant = value.merchant?.let(Merchant.ADAPTER::redact),
        price = value.price?.let(Price.ADAPTER::redact),
        action = value.action?.let(OfferingAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
