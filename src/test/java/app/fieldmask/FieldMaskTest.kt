/*
 * Round-trips FieldMask through its ADAPTER: decoding keeps the unknown field as raw bytes,
 * re-encoding reproduces the input exactly, and redact keeps the paths but drops unknownFields.
 */
package app.fieldmask

import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class FieldMaskTest {

    @Test
    fun pathsAndUnknownFieldsSurviveTheWireAndRedactionDropsUnknowns() {
        // paths "name" and "birth_date" under tag 1, then an unknown varint field 2 = 7
        val bytes = "0a046e616d650a0a62697274685f646174651007".decodeHex()
        val mask = FieldMask.ADAPTER.decode(bytes)
        assertEquals(listOf("name", "birth_date"), mask.paths)
        assertEquals("1007".decodeHex(), mask.unknownFields)
        assertEquals(bytes, FieldMask.ADAPTER.encodeByteString(mask))
        assertEquals(FieldMask(listOf("name", "birth_date")), FieldMask.ADAPTER.redact(mask))
    }
}
