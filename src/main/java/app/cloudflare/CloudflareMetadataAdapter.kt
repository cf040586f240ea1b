/*
 * Converts CloudflareMetadata to and from the protobuf wire format, using field numbers 1 to 11 in
 * the order the fields are declared. encodedSize must count exactly what the two encode methods
 * write, and decode accepts the fields in any order. Empty strings are never written, which
 * follows the proto3 rule for default values, but each coordinate is handed to DOUBLE whether or
 * not it is null. Unknown fields are kept through a decode and encode round trip, and only redact
 * drops them.
 */
package app.cloudflare

import kotlin.reflect.KClass

import okio.ByteString

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

/**
 * Passes every setting straight to ProtoAdapter, so the values chosen in
 * CloudflareMetadata.ADAPTER are the ones that apply.
 */
public class CloudflareMetadataAdapter(
  encoding: FieldEncoding,
  type: KClass<CloudflareMetadata>,
  typeUrl: String?,
  syntax: Syntax,
  identity: CloudflareMetadata?,
  sourceFile: String?
) : ProtoAdapter<CloudflareMetadata>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Adds a key byte, a length prefix and the UTF-8 bytes for each non-empty string. For example,
   * city "Paris" uses key 18 (field 2, length-delimited), one length byte and five bytes, which is
   * 7 in all. A non-null coordinate adds one key byte plus eight bytes, so 9, and a null
   * coordinate adds nothing.
   */
  override fun encodedSize(value: CloudflareMetadata): Int {
    var size = value.unknownFields.size
    if (value.ip_address != "") size += STRING.encodedSizeWithTag(1, value.ip_address)
    if (value.city != "") size += STRING.encodedSizeWithTag(2, value.city)
    if (value.country != "") size += STRING.encodedSizeWithTag(3, value.country)
    if (value.continent != "") size += STRING.encodedSizeWithTag(4, value.continent)
    size += DOUBLE.encodedSizeWithTag(5, value.latitude)
    size += DOUBLE.encodedSizeWithTag(6, value.longitude)
    if (value.region != "") size += STRING.encodedSizeWithTag(7, value.region)
    if (value.region_code != "") size += STRING.encodedSizeWithTag(8, value.region_code)
    if (value.metro != "") size += STRING.encodedSizeWithTag(9, value.metro)
    if (value.postal_code != "") size += STRING.encodedSizeWithTag(10, value.postal_code)
    if (value.timezone != "") size += STRING.encodedSizeWithTag(11, value.timezone)
    return size
  }

  /**
   * The fields are written in ascending tag order, and the unknown bytes are appended last. The
   * skip conditions must stay the same as in encodedSize, or the sizes it reports will be wrong.
   */
  override fun encode(writer: ProtoWriter, `value`: CloudflareMetadata) {
    if (value.ip_address != "") STRING.encodeWithTag(writer, 1, value.ip_address)
    if (value.city != "") STRING.encodeWithTag(writer, 2, value.city)
    if (value.country != "") STRING.encodeWithTag(writer, 3, value.country)
    if (value.continent != "") STRING.encodeWithTag(writer, 4, value.continent)
    DOUBLE.encodeWithTag(writer, 5, value.latitude)
    DOUBLE.encodeWithTag(writer, 6, value.longitude)
    if (value.region != "") STRING.encodeWithTag(writer, 7, value.region)
    if (value.region_code != "") STRING.encodeWithTag(writer, 8, value.region_code)
    if (value.metro != "") STRING.encodeWithTag(writer, 9, value.metro)
    if (value.postal_code != "") STRING.encodeWithTag(writer, 10, value.postal_code)
    if (value.timezone != "") STRING.encodeWithTag(writer, 11, value.timezone)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This writer fills its buffer from the end, so the steps run in reverse. Writing the unknown
   * bytes first and tag 1 last produces the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: CloudflareMetadata) {
    writer.writeBytes(value.unknownFields)
    if (value.timezone != "") STRING.encodeWithTag(writer, 11, value.timezone)
    if (value.postal_code != "") STRING.encodeWithTag(writer, 10, value.postal_code)
    if (value.metro != "") STRING.encodeWithTag(writer, 9, value.metro)
    if (value.region_code != "") STRING.encodeWithTag(writer, 8, value.region_code)
    if (value.region != "") STRING.encodeWithTag(writer, 7, value.region)
    DOUBLE.encodeWithTag(writer, 6, value.longitude)
    DOUBLE.encodeWithTag(writer, 5, value.latitude)
    if (value.continent != "") STRING.encodeWithTag(writer, 4, value.continent)
    if (value.country != "") STRING.encodeWithTag(writer, 3, value.country)
    if (value.city != "") STRING.encodeWithTag(writer, 2, value.city)
    if (value.ip_address != "") STRING.encodeWithTag(writer, 1, value.ip_address)
  }

  /**
   * Any field missing from the input keeps its default: "" for strings and null for coordinates.
   * If the same tag appears more than once, the last value read is the one kept.
   */
  override fun decode(reader: ProtoReader): CloudflareMetadata {
    var ip_address = ""
    var city = ""
    var country = ""
    var continent = ""
    var latitude: Double? = null
    var longitude: Double? = null
    var region = ""
    var region_code = ""
    var metro = ""
    var postal_code = ""
    var timezone = ""
    // forEachTag runs the block once for each tag in the message. Tags outside 1 to 11 are read by
    // readUnknownField and come back as the returned ByteString, so they can be written again
    // later.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ip_address = STRING.decode(reader)
        2 -> city = STRING.decode(reader)
        3 -> country = STRING.decode(reader)
        4 -> continent = STRING.decode(reader)
        5 -> latitude = DOUBLE.decode(reader)
        6 -> longitude = DOUBLE.decode(reader)
        7 -> region = STRING.decode(reader)
        8 -> region_code = STRING.decode(reader)
        9 -> metro = STRING.decode(reader)
        10 -> postal_code = STRING.decode(reader)
        11 -> timezone = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CloudflareMetadata(
      ip_address = ip_address,
      city = city,
      country = country,
      continent = continent,
      latitude = latitude,
      longitude = longitude,
      region = region,
      region_code = region_code,
      metro = metro,
      postal_code = postal_code,
      timezone = timezone,
      unknownFields = unknownFields
    )
  }

  /**
   * Copies all eleven values unchanged and removes only the unknown bytes, so the location data
   * appears in the redacted copy just as it did before.
   */
  override fun redact(`value`: CloudflareMetadata): CloudflareMetadata = CloudflareMetadata(
    ip_address = value.ip_address,
    city = value.city,
    country = value.country,
    continent = value.continent,
    latitude = value.latitude,
    longitude = value.longitude,
    region = value.region,
    region_code = value.region_code,
    metro = value.metro,
    postal_code = value.postal_code,
    timezone = value.timezone,
    unknownFields = ByteString.EMPTY
  )
}
