/*
 * Exercises VoiceRepository from the shared VoiceFixture: which personalities it lists for each
 * age the age gate holds, and how getToken retries when the server rejects a conversation.
 */
package app.voice.token

import app.result.Success
import app.voice.VoiceFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceRepositoryTest {
    private val voice = VoiceFixture()

    @Test
    fun matureVoicePersonalitiesAreListedOnlyForAdults() = runBlocking {
        voice.start(
            personalities = listOf(
                mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "p"),
                mapOf("id" to "unhinged", "title" to "Unhinged", "prompt" to "p", "mature" to true),
            ),
        )
        val repository = voice.repository
        // Age not known: the mature personality is hidden, and the first one is selected.
        val unknownAge = repository.loadVoiceConfig().personalities
        assertEquals(listOf("assistant"), unknownAge.map { it.id.value })
        assertEquals(listOf(true), unknownAge.map { it.selected })

        // Birth years are set relative to the current UTC year, so thisYear - 15 stays a minor and
        // thisYear - 30 an adult on whatever date the test runs.
        val thisYear = java.time.LocalDate.now(java.time.ZoneOffset.UTC).year
        voice.ageGate.saveBirthYear(thisYear - 15)
        assertEquals(listOf("assistant"), repository.loadVoiceConfig().personalities.map { it.id.value })

        voice.ageGate.saveBirthYear(thisYear - 30)
        // setPersonality returns the reloaded config; once the user is an adult, unhinged is
        // listed and is the selected one.
        val adult = repository.setPersonality("unhinged").personalities
        assertEquals(listOf("assistant", "unhinged"), adult.map { it.id.value })
        assertEquals(listOf(false, true), adult.map { it.selected })
    }

    @Test
    fun tokenIsRetriedWithoutTheConversationTheServerDoesNotKnow() = runBlocking {
        voice.start()
        val result = voice.repository.getToken(null, "conversation-1")

        assertEquals("room-token", (result as Success).value.token)
        // tokenRequests records each request in order: the first carries conversation-1 and the
        // retry none, and the retry's token is the Success returned.
        assertEquals(listOf("conversation-1", null), voice.tokenRequests.map { it.conversation_id })
    }
}
