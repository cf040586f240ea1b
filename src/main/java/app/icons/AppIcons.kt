/*
 * Collects the app's shared icons as ready-made IconSpec values, each pairing a drawable with its
 * mirroring flag, so screens pick an icon by name instead of building one. Only endAction and Play
 * are set to mirror in right-to-left layouts; all the others draw the same both ways.
 */
package app.icons

import ai.x.grok.R

/** The app's shared icons, drawn with [AppIcon]. */
object AppIcons {
    /**
     * All the values are created together when the object is first used, and every caller shares
     * them.
     */
    val Checked = IconSpec(R.drawable.app_icon_checked, false)
    val Unchecked = IconSpec(R.drawable.app_icon_unchecked, false)
    val VoiceMode = IconSpec(R.drawable.app_icon_voice_mode, false)
    val defaultIcon = IconSpec(R.drawable.app_icon_default, false)
    val firstToggleOn = IconSpec(R.drawable.app_icon_first_toggle_on, false)
    val firstToggleOff = IconSpec(R.drawable.app_icon_first_toggle_off, false)
    val secondToggleOn = IconSpec(R.drawable.app_icon_second_toggle_on, false)
    val secondToggleOff = IconSpec(R.drawable.app_icon_second_toggle_off, false)
    val endAction = IconSpec(R.drawable.app_icon_end_action, true)
    val standaloneAction = IconSpec(R.drawable.app_icon_standalone_action, false)
    val action = IconSpec(R.drawable.app_icon_action, false)
    val delete = IconSpec(R.drawable.app_icon_delete, false)
    val CloseAll = IconSpec(R.drawable.app_icon_close_all, false)
    val More = IconSpec(R.drawable.app_icon_more, false)
    val Close = IconSpec(R.drawable.app_icon_close, false)
    val Play = IconSpec(R.drawable.app_icon_play, true)
    val EyeSlash = IconSpec(R.drawable.app_icon_eye_slash, false)
    val ChevronUp = IconSpec(R.drawable.app_icon_chevron_up, false)
    val ChevronDown = IconSpec(R.drawable.app_icon_chevron_down, false)
    val placeholder = IconSpec(R.drawable.app_icon_placeholder, false)
    val feedback = IconSpec(R.drawable.app_icon_feedback, false)
}
