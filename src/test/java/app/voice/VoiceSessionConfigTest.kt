/*
 * Checks two functions without Android: filterVoices, which keeps the voices whose ids it
 * recognises and marks one as selected, and buildSessionConfig, which turns a loaded
 * GrokVoiceConfig and the user's name into the session update for the voice agent.
 */
package app.voice

import app.voice.token.GrokVoiceConfig
import app.voice.token.PersonalityId
import app.voice.token.VoiceId
import org.junit.Assert.assertEquals
import org.junit.Test

class VoiceSessionConfigTest {
    /**
     * The middle entry is one filterVoices drops, so the same list tests removal as well as
     * selection.
     */
    private val voices = listOf(
        VoiceConfig("eve", "Eve", "soft", false, "You are Eve. "),
        VoiceConfig("unknown_voice", "?", "?", false, "-"),
        VoiceConfig("leo", "Leo", "deep", false, "You are Leo. "),
    )

    @Test
    fun voiceListKeepsKnownIdsAndSelectsTheStoredVoiceElseTheFirst() {
        val stored = filterVoices(VoiceId("leo"), voices)
        assertEquals(listOf("eve", "leo"), stored.map { it.id.value })
        assertEquals(listOf(false, true), stored.map { it.selected })

        // Ara is not among the kept ids, so selection falls back to the first kept voice, eve.
        val fallback = filterVoices(VoiceId("Ara"), voices)
        assertEquals(listOf(true, false), fallback.map { it.selected })
    }

    @Test
    fun sessionUpdateJoinsTheSelectedVoiceAndPersonalityPrompts() {
        val remote = GrokVoiceRemoteConfig(
            personalities = listOf(
                PersonalityConfig("p1", "Be brief.", "Brief", false, false, false),
                PersonalityConfig("p2", "Search a lot.", "Searcher", true, false, false),
            ),
            voices = voices,
        )
        // p2 is the personality whose prompt is used and whose search is enabled, and leo is the
        // selected voice.
        val config = GrokVoiceConfig(
            remoteConfig = remote,
            personalities = listOf(
                Personality(PersonalityId("p1"), "Brief", false, false, false, false),
                Personality(PersonalityId("p2"), "Searcher", true, true, false, false),
            ),
            voices = filterVoices(VoiceId("leo"), voices),
        )
        val update = buildSessionConfig(config, "Sam")!!
        assertEquals("leo", update.voice)
        assertEquals(true, update.enable_search)
        // The instructions are the voice prompt, then a sentence naming the user, then the
        // personality prompt, joined with no separator, which is why "necessary." runs straight
        // into "Search a lot.".
        assertEquals("You are Leo. You are speaking with Sam. Do not repeat the name unless necessary.Search a lot.", update.instructions)
        assertEquals("server_vad", update.turn_detection?.type)
    }
}
