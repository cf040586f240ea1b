package app.icons

import ai.x.grok.R

/** The design system's named icons (placeholder art where the first commit's is missing). */
object AppIcons {
    val VoiceMode = IconSpec(2131230984, false)
    /** The voice screen's microphone toggle: muted, and open. */
    val firstToggleOn = IconSpec(2131230957, false)
    val firstToggleOff = IconSpec(2131230956, false)
    /** Its speaker toggle: on, and muted. */
    val secondToggleOn = IconSpec(R.drawable.ic_voice_speaker_on, false)
    val secondToggleOff = IconSpec(R.drawable.ic_voice_speaker_off, false)
    val endAction = IconSpec(R.drawable.ic_voice_end, false)
    val standaloneAction = IconSpec(R.drawable.ic_voice_voices, false)
}
