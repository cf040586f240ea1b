/*
 * Checks ClientContextSerializer's JSON form. A round trip writes the permission as its bare
 * integer and leaves out null fields, and an empty object decodes to a default ClientContext.
 * Decoding fails for a key with the wrong case or for a permission given as a string.
 */
package app.onboarding.serializers

import browser.notification.BrowserNotificationPermission
import com.x.thrift.onboarding.task.service.thriftjava.ClientContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ClientContextSerializerTest {
    /**
     * The default Json configuration, with no leniency options turned on.
     */
    private val json = Json

    @Test
    fun thePermissionIsWrittenAsItsBareIntAndNullsAreLeftOut() {
        val context = ClientContext(userId = 7L, BrowserNotificationPermission = BrowserNotificationPermission(2), ipAddress = "10.0.0.1")
        val text = json.encodeToString(ClientContextSerializer, context)
        // Fields not set on the context are null and are not written at all.
        assertEquals("""{"userId":7,"BrowserNotificationPermission":2,"ipAddress":"10.0.0.1"}""", text)
        assertEquals(context, json.decodeFromString(ClientContextSerializer, text))
        assertEquals(ClientContext(), json.decodeFromString(ClientContextSerializer, "{}"))
    }

    @Test
    fun aLowerCaseNameOrAWrongTypeFails() {
        assertThrows(SerializationException::class.java) {
            // The key is matched case-sensitively, so the lower-case spelling is rejected rather
            // than read as the permission.
            json.decodeFromString(ClientContextSerializer, """{"browserNotificationPermission":2}""")
        }
        assertThrows(SerializationException::class.java) {
            // The permission must be a JSON number; a string fails with SerializationException.
            json.decodeFromString(ClientContextSerializer, """{"BrowserNotificationPermission":"granted"}""")
        }
    }
}
