/*
 * Checks that a TimelineKey round-trips through the sealed serializer as a JSON object with the
 * variant's qualified name under "type" and its payload under "value". It also checks that
 * decoding fails when the value is absent or the type names no variant.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Timeline keys through the sealed TimelineKey serializer, which hands each variant to its hand-written serializer. */
class TimelineKeyTest {
    /**
     * Json's default configuration, whose class discriminator key is "type", the key the expected
     * text carries.
     */
    private val json = Json

    @Test
    fun aKeyReadsBackAsTheSameVariant() {
        val key: TimelineKey = TimelineKey.MembershipsTimeline(5L)
        val text = json.encodeToString(TimelineKey.serializer(), key)
        // MembershipsTimeline(5L) encodes as the discriminator followed by its Long under "value",
        // and the assertion pins the exact text, key order included.
        assertEquals("""{"type":"gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MembershipsTimeline","value":5}""", text)
        assertEquals(key, json.decodeFromString(TimelineKey.serializer(), text))
    }

    @Test
    fun aMissingValueOrAnUnknownVariantFails() {
        // MissingFieldException is a subclass of SerializationException, so this first block
        // asserts the narrower type.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(TimelineKey.serializer(), """{"type":"gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MembershipsTimeline"}""")
        }
        // A discriminator that no variant is registered under fails the polymorphic lookup with a
        // SerializationException.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(TimelineKey.serializer(), """{"type":"nope","value":5}""")
        }
    }
}
