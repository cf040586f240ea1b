/*
 * Round-trips TaskFormState through kotlinx.serialization Json. The encoded text must omit
 * isSavingInProgress, must decode back to an equal state with its weekly recurrence, and must fail
 * with MissingFieldException once the prompt is removed.
 */
package app.tasks3

import grok.tasks.GrokTaskModelMode
import grok.tasks.GrokTaskSettings
import grok.tasks.Weekly
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class TaskFormStateTest {

    private val state = TaskFormState(
        isNewTask = true,
        title = "News",
        prompt = "Summarise the news",
        recurrence = Weekly(LocalTime(9, 30), DayOfWeek.MONDAY),
        settings = GrokTaskSettings(GrokTaskModelMode.THINK, pushNotificationsEnabled = true, emailNotificationsEnabled = false),
    )

    @Test
    fun savedFormRestoresWithItsRecurrenceAndLeavesTheSavingFlagOut() {
        val text = Json.encodeToString(TaskFormState.serializer(), state)
        assertFalse(text.contains("isSavingInProgress"))
        assertEquals(state, Json.decodeFromString(TaskFormState.serializer(), text))
    }

    @Test(expected = MissingFieldException::class)
    fun savedFormWithoutItsPromptIsRejected() {
        // Cutting the prompt pair together with its trailing comma relies on Json's default
        // compact output, which has no spaces, so that the rest still parses.
        val text = Json.encodeToString(TaskFormState.serializer(), state).replace("\"prompt\":\"Summarise the news\",", "")
        Json.decodeFromString(TaskFormState.serializer(), text)
    }
}
