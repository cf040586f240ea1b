/*
 * Encodes a Subtask that has only its id and the enterEmail variant set, checks that the JSON
 * holds just those two keys, and decodes it back to an equal value. An unknown key raises a
 * SerializationException.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask
import com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The flow's Subtask union: only the variants set are written, and they read back into the same variant. */
class SubtaskSerializerTest {
    private val json = Json

    @Test
    fun writesTheSetVariantAndReadsItBack() {
        val subtask = Subtask(subtaskId = "s1", enterEmail = EnterEmailSubtask(subtaskId = "e1"))
        val text = json.encodeToString(SubtaskSerializer, subtask)
        assertEquals("""{"subtaskId":"s1","enterEmail":{"subtaskId":"e1"}}""", text)
        assertEquals(subtask, json.decodeFromString(SubtaskSerializer, text))
        // An empty object decodes without error to Subtask(), so no element is required and unset
        // variants come back as their defaults.
        assertEquals(Subtask(), json.decodeFromString(SubtaskSerializer, "{}"))
        assertThrows(SerializationException::class.java) { json.decodeFromString(SubtaskSerializer, """{"nope":{}}""") }
    }
}
