/*
 * Checks two hand-written serializers against a default Json instance: each test encodes a model,
 * decodes it back and compares the result with the original by equality. It also checks that an
 * input missing the text field is rejected.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkOptions
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextQuantityPair
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StatusTextQuantityPair
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A subtask model through its hand-written serializer: threshold 0 is the default, text is required. */
class StatusTextQuantityPairSerializerTest {
    /**
     * Tests use the library's default Json settings, so the exact-string check below depends on
     * that configuration.
     */
    private val json = Json

    @Test
    fun roundTripLeavesTheDefaultThresholdOut() {
        val value = StatusTextQuantityPair(text = RichText(text = "3 left"))
        val text = json.encodeToString(StatusTextQuantityPairSerializer, value)
        // No threshold key appears, so the default threshold is not written out.
        assertEquals("""{"text":{"text":"3 left"}}""", text)
        assertEquals(value, json.decodeFromString(StatusTextQuantityPairSerializer, text))
        // Threshold 2 is not the default, so this round trip checks that a written threshold is
        // read back.
        val counted = StatusTextQuantityPair(threshold = 2, text = RichText())
        assertEquals(counted, json.decodeFromString(StatusTextQuantityPairSerializer, json.encodeToString(StatusTextQuantityPairSerializer, counted)))
    }

    @Test
    fun navigationLinkOptionsKeepTheirLabelTexts() {
        // A single nested pair with threshold 2 checks that the list and its inner text survive
        // the round trip.
        val options = NavigationLinkOptions(labelConditionalText = listOf(RichTextQuantityPair(2, RichText(text = "Next"))))
        val text = json.encodeToString(NavigationLinkOptionsSerializer, options)
        assertEquals(options, json.decodeFromString(NavigationLinkOptionsSerializer, text))
    }

    @Test
    fun missingTextFails() {
        assertThrows(MissingFieldException::class.java) {
            // The threshold is present here, so the exception can only come from the missing text
            // field.
            json.decodeFromString(StatusTextQuantityPairSerializer, """{"threshold":2}""")
        }
    }
}
