/*
 * Holds one decoded geolocation record of eleven fields as an immutable Wire protobuf message,
 * together with any bytes of unknown fields. Reading and writing the wire format is handed to the
 * shared ADAPTER; equals, hashCode and toString here work on values already in memory. The strings
 * are non-null and use "" when absent, while latitude and longitude are nullable so that a missing
 * value can be told apart from 0.0.
 */
package app.cloudflare

import okio.ByteString

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize

public class CloudflareMetadata(
  public val ip_address: String,
  public val city: String,
  public val country: String,
  public val continent: String,
  public val latitude: Double?,
  public val longitude: Double?,
  public val region: String,
  public val region_code: String,
  public val metro: String,
  public val postal_code: String,
  public val timezone: String,
  unknownFields: ByteString
) : Message<CloudflareMetadata, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed copy has to be built with the constructor instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop " +
      "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared first, so two records with the same eleven values but different
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloudflareMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (ip_address != other.ip_address) return false
    if (city != other.city) return false
    if (country != other.country) return false
    if (continent != other.continent) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (region != other.region) return false
    if (region_code != other.region_code) return false
    if (metro != other.metro) return false
    if (postal_code != other.postal_code) return false
    if (timezone != other.timezone) return false
    return true
  }

  /**
   * Computes the hash once and stores it in the inherited hashCode field, where 0 means not yet
   * computed; a record whose hash really is 0 is recomputed on every call. Null coordinates add 0
   * at their step.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ip_address.hashCode()
      result = result * 37 + city.hashCode()
      result = result * 37 + country.hashCode()
      result = result * 37 + continent.hashCode()
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + region.hashCode()
      result = result * 37 + region_code.hashCode()
      result = result * 37 + metro.hashCode()
      result = result * 37 + postal_code.hashCode()
      result = result * 37 + timezone.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null coordinates are left out entirely, and every string passes through sanitize before it is
   * joined into the output.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ip_address=${sanitize(ip_address)}"""
    result += """city=${sanitize(city)}"""
    result += """country=${sanitize(country)}"""
    result += """continent=${sanitize(continent)}"""
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    result += """region=${sanitize(region)}"""
    result += """region_code=${sanitize(region_code)}"""
    result += """metro=${sanitize(metro)}"""
    result += """postal_code=${sanitize(postal_code)}"""
    result += """timezone=${sanitize(timezone)}"""
    return result.joinToString(prefix = "CloudflareMetadata{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Exposed as a static field for Java callers; it sets a length-delimited encoding, proto3
     * syntax and no identity value, and this one instance serves every record.
     */
    @JvmField
    public val ADAPTER: CloudflareMetadataAdapter = CloudflareMetadataAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      CloudflareMetadata::class, 
      "type.googleapis.com/cloudflare.CloudflareMetadata", 
      Syntax.PROTO_3, 
      null, 
      "cloudflare.proto"
    )
  }
}
