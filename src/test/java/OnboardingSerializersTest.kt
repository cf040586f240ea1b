/*
 * Checks the hand-written kotlinx serializer for DebugProfileInfo. Encoding leaves out elements
 * that equal their defaults, and decoding fills missing ones from the defaults and gives back an
 * equal object. Unknown keys or wrongly typed values raise SerializationException.
 */
package onboarding

import app.onboarding.serializers.DebugProfileInfoSerializer
import com.x.thrift.onboarding.task.service.thriftjava.DebugProfileInfo
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Draft (models helper): a hand-written serializer of the onboarding models, through kotlinx Json. */
class OnboardingSerializersTest {
    private val json = Json

    @Test
    fun writesOnlyNonDefaultElementsAndReadsThemBackEqual() {
        // The name is given its default value, so only identifier and description may appear in
        // the encoded text.
        val info = DebugProfileInfo(identifier = "id-1", name = "", description = "d")
        val text = json.encodeToString(DebugProfileInfoSerializer, info)
        assertEquals("""{"identifier":"id-1","description":"d"}""", text)
        assertEquals(info, json.decodeFromString(DebugProfileInfoSerializer, text))
    }

    @Test
    fun missingOptionalElementsTakeTheirDefaults() {
        assertEquals(DebugProfileInfo(name = "n"), json.decodeFromString(DebugProfileInfoSerializer, """{"name":"n"}"""))
    }

    @Test
    fun unknownElementOrWrongTypeFails() {
        assertThrows(SerializationException::class.java) {
            // A key the model does not have must fail rather than be skipped.
            json.decodeFromString(DebugProfileInfoSerializer, """{"other":1}""")
        }
        assertThrows(SerializationException::class.java) {
            // An object where a string is expected.
            json.decodeFromString(DebugProfileInfoSerializer, """{"name":{}}""")
        }
    }
}
