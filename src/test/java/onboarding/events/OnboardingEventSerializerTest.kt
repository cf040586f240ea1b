/*
 * Round-trips an OnboardingEvent through OnboardingEventSerializer with the default Json. It
 * checks the exact text written and that decoding returns an equal event. Null fields stay out of
 * the output. The camel-case key userId is rejected with a SerializationException, since the
 * default Json does not ignore unknown keys.
 */
package onboarding.events

import com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava.OnboardingEvent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The onboarding client event through its hand-written serializer: snake-case element names, nulls left out. */
class OnboardingEventSerializerTest {
    private val json = Json

    @Test
    fun writesSetElementsUnderTheirSerialNamesAndReadsThemBack() {
        val event = OnboardingEvent(user_id = 7L, flow_token = "t", follows = listOf(1L, 2L))
        val text = json.encodeToString(OnboardingEventSerializer, event)
        assertEquals("""{"user_id":7,"flow_token":"t","follows":[1,2]}""", text)
        assertEquals(event, json.decodeFromString(OnboardingEventSerializer, text))
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(OnboardingEventSerializer, """{"userId":7}""")
        }
    }
}
