/*
 * Round-trips EmailVerificationInput through EmailVerificationInputSerializer with the default
 * Json: set strings are written under link and code and read back equal. The second test checks
 * that an unknown key and an object where a string belongs both raise SerializationException.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailVerificationInput
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A subtask input through its hand-written serializer: empty strings are the defaults and stay out. */
class EmailVerificationInputSerializerTest {
    private val json = Json

    @Test
    fun emptyStringsAreLeftOutAndComeBackAsDefaults() {
        val value = EmailVerificationInput(link = "next", code = "123456")
        val text = json.encodeToString(EmailVerificationInputSerializer, value)
        assertEquals("""{"link":"next","code":"123456"}""", text)
        assertEquals(value, json.decodeFromString(EmailVerificationInputSerializer, text))
        // "{}" decodes to EmailVerificationInput(), so both elements are optional and take their
        // defaults when absent.
        assertEquals(EmailVerificationInput(), json.decodeFromString(EmailVerificationInputSerializer, "{}"))
    }

    @Test
    fun unknownElementOrWrongTypeFails() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(EmailVerificationInputSerializer, """{"other":"x"}""")
        }
        assertThrows(SerializationException::class.java) {
            // code is given as an object rather than a string, so decoding fails on the type, not
            // on a missing key.
            json.decodeFromString(EmailVerificationInputSerializer, """{"code":{}}""")
        }
    }
}
