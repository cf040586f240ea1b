/*
 * Turns the voice config into the session update sent when a session starts, and into the voice
 * list the user picks from. buildSessionConfig picks the selected voice and personality, looks up
 * their settings entries by id and joins their prompts. filterVoices keeps only known voice ids
 * and marks one voice as selected. Every session update shares the single defaultTurnDetection
 * instance.
 */
package app.voice

import app.voice.token.GrokVoiceConfig
import app.voice.token.VoiceId
import logging.LogLevel
import logging.Logger

// Moved from VoiceUi.kt: the session settings and voice list rules, apart from the screen.

val defaultTurnDetection = TurnDetection()

fun buildSessionConfig(
    grokVoiceConfig: GrokVoiceConfig,
    userName: String?,
): SessionUpdate? {
    // The message is built and sent only to sinks whose minimum level admits debug output; with
    // none, nothing is logged.
    val debugSinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
    // Holds the whole config and the user name. The string is built even when no debug sink
    // exists.
    val logMessage = "GrokVoice - getSessionConfiguration grokVoiceConfig: $grokVoiceConfig;\n userName: $userName;\n"
    debugSinks.forEach { it.debug(null, logMessage, null) }
    // Falls back to the first entry when nothing is flagged selected; both lookups yield null only
    // when their list is empty.
    val selectedVoice = grokVoiceConfig.personalities.firstOrNull { it.selected }
        ?: grokVoiceConfig.personalities.firstOrNull()
    val selectedVoiceInfo = grokVoiceConfig.voices.firstOrNull { it.selected }
        ?: grokVoiceConfig.voices.firstOrNull()
    // Matched against the settings by the selected voice's id, falling back to the first settings
    // entry when no id matches or no voice exists.
    val selectedSystemPromptConfig =
        grokVoiceConfig.remoteConfig.voices.firstOrNull { it.id == selectedVoiceInfo?.id?.value }
            ?: grokVoiceConfig.remoteConfig.voices.firstOrNull()
    val selectedPersonalityConfig =
        grokVoiceConfig.remoteConfig.personalities.firstOrNull { it.id == selectedVoice?.id?.value }
            ?: grokVoiceConfig.remoteConfig.personalities.firstOrNull()

    // Returns null unless both a voice settings entry and a personality settings entry were found,
    // so empty settings lists produce no session update.
    return selectedSystemPromptConfig?.let { systemPrompt ->
        selectedPersonalityConfig?.let { personality ->
            val personalizationInstruction = userName?.let {
                "You are speaking with $it. Do not repeat the name unless necessary."
            }.orEmpty()
            // The voice sent is the matched settings entry's id, or the first entry's id after a
            // fallback. The instructions are joined with no separator: voice prompt, then the name
            // line, then the personality prompt. With userName "Sam", voice prompt "A." and
            // personality prompt "B." this gives "A.You are speaking with Sam. Do not repeat the
            // name unless necessary.B.". With a null name the middle part is empty.
            SessionUpdate(
                voice = systemPrompt.id,
                enable_search = personality.enableSearch,
                turn_detection = defaultTurnDetection,
                instructions = systemPrompt.prompt + personalizationInstruction + personality.prompt,
            )
        }
    }
}

/**
 * Keeps the input order. For example, ids [a, b, c] where only a and c are known gives [a, c] with
 * c selected when selectedVoiceId is c, and with a selected when selectedVoiceId is null or b.
 */
fun filterVoices(selectedVoiceId: VoiceId?, voices: List<VoiceConfig>): List<VoiceInfo> {
    // Unsupported ids are dropped before selection, so a selected id that is unsupported never
    // matches and the first remaining voice is selected instead.
    val filteredVoices = voices
        .filter { it.id in VoiceId.KNOWN_VOICE_IDS }
        .map {
            // Every entry starts unselected, and the next map sets the flag from selectedVoiceId.
            // A null selectedVoiceId leaves all entries false.
            VoiceInfo(
                id = VoiceId(it.id),
                name = it.name,
                description = it.description,
                selected = false,
                disablePersonalities = it.disablePersonalities,
            )
        }
        .map { it.copy(selected = selectedVoiceId?.let { voiceId -> it.id == voiceId } ?: false) }
        .let {
            // Exactly one entry ends up selected when the list is non-empty, since ids are
            // compared for equality; an empty list stays empty.
            if (it.isNotEmpty() && it.any { voiceInfo -> voiceInfo.selected }) {
                it
            } else {
                // Nothing is selected, so the first voice becomes the selected one
                it.mapIndexed { index, voiceInfo ->
                    if (index == 0) voiceInfo.copy(selected = true) else voiceInfo
                }
            }
        }

    return filteredVoices
}
