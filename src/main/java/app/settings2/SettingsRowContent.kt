/*
 * Draws one fixed settings-menu row label inside an app bar scope, with the row chosen by a
 * constructor index. Each instance is a hand-written composable lambda object. The companion holds
 * ten shared instances, one per index from 0 to 9, so callers pass a ready-made row instead of
 * building a new lambda. When Compose reports unchanged inputs, the row skips its group. Otherwise
 * the index picks either an icon label or a title label with trailing content.
 */
package app.settings2

import androidx.compose.runtime.Composer
import app.ui.dialogs.DialogComponents
import icons.Typography
import app.material.AppBarScope
import resources.Strings
import ui.ThemeUtils

/**
 * Implements Compose's (scope, composer, changed) lambda shape directly. The index is fixed at
 * construction, so an instance always draws the same row.
 */
class SettingsRowContent(private val index: Int) : (AppBarScope, Composer, Int) -> Unit {
    override fun invoke(appBarScope: AppBarScope, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Example: changed = 0x10 gives 0x10 and 0x11 = 16, so this branch runs while
            // composer.skipping is true. changed = 0x11 gives 17, and the row is drawn.
            composer.skipToGroupEnd()
        } else {
            // Indices 0 to 4 and 6 to 8 draw an icon plus a label. Index 5 and every unmatched
            // index, including 9 and any out-of-range value, draw title labels with trailing
            // content.
            when (index) {
                0 -> ThemeUtils.IconLabel(Typography.aboutIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_about_grok), null, null, false, null, null, composer, 0)
                1 -> ThemeUtils.IconLabel(Typography.profileIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_you), null, null, false, null, null, composer, 0)
                2 -> ThemeUtils.IconLabel(Typography.privacyIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_privacy), null, null, false, null, null, composer, 0)
                3 -> ThemeUtils.IconLabel(DialogComponents.iconSeven, Strings.load(composer, app.aiapp.mobile.R.string.settings_help_and_support), null, null, false, null, null, composer, 0)
                4 -> ThemeUtils.IconLabel(Typography.contributeIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_contribute_your_conversations), null, null, false, null, null, composer, 0)
                // Unlike the icon rows, this row also shows a subtitle string under its title.
                5 -> ThemeUtils.TitleLabel(Strings.load(composer, app.aiapp.mobile.R.string.content_settings_text), null, Strings.load(composer, app.aiapp.mobile.R.string.settings_default_content_settings_sub_title), false, CommunityFilteredTimelineFieldSerializer.contentSettingsTrailing, null, null, composer, 24576, 106)
                6 -> ThemeUtils.IconLabel(Typography.notificationsIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_notifications), null, null, false, null, null, composer, 0)
                7 -> ThemeUtils.IconLabel(Typography.upgradeIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_upgrade), null, null, false, null, null, composer, 0)
                8 -> ThemeUtils.IconLabel(Typography.tokenIcon, Strings.load(composer, app.aiapp.mobile.R.string.settings_story_create_token), null, null, false, null, null, composer, 0)
                else -> ThemeUtils.TitleLabel(Strings.load(composer, app.aiapp.mobile.R.string.delete_account), null, null, false, CommunityFilteredTimelineFieldSerializer.deleteAccountTrailing, null, null, composer, 24576, 110)
            }
        }
    }

    /**
     * ROW_9 has no explicit branch, so it reaches else and draws the delete-account row.
     */
    companion object {
        val ROW_0 = SettingsRowContent(0)
        val ROW_1 = SettingsRowContent(1)
        val ROW_2 = SettingsRowContent(2)
        val ROW_3 = SettingsRowContent(3)
        val ROW_4 = SettingsRowContent(4)
        val ROW_5 = SettingsRowContent(5)
        val ROW_6 = SettingsRowContent(6)
        val ROW_7 = SettingsRowContent(7)
        val ROW_8 = SettingsRowContent(8)
        val ROW_9 = SettingsRowContent(9)
    }
}
