/*
 * Lets kotlinx.serialization store a kotlin.time.Instant as one string primitive: serialize writes
 * Instant.toString() and deserialize reads it back through Instant.parse, so the two text forms
 * must match.
 */
package app.models

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializes and deserializes [Instant] as a string. */
@OptIn(ExperimentalTime::class)
object InstantSerializer : KSerializer<Instant> {

  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor(
      "kotlin.time.Instant",
      PrimitiveKind.STRING,
    )

  override fun serialize(encoder: Encoder, value: Instant) {
    encoder.encodeString(value.toString())
  }

  override fun deserialize(decoder: Decoder): Instant {
    val instantString = decoder.decodeString()

    // Text that Instant.parse cannot read makes it throw, so decoding fails instead of giving a
    // default.
    return Instant.parse(instantString)
  }
}
