/*
 * Maps a DisplayMode, by its ordinal, to an icon and a string-resource description.
 */
package app.messageactions.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.AppIcon
import app.ui.dialogs.firstModeIcon
import app.ui.dialogs.secondModeIcon
import app.ui.dialogs.thirdModeIcon
import image.api.model.DisplayMode

internal val StatusIconContent: @Composable (DisplayMode) -> Unit = {
    when (it.ordinal) {
        0 -> AppIcon(firstModeIcon, stringResource(2131820901))
        1 -> AppIcon(secondModeIcon, stringResource(2131820870))
        2 -> AppIcon(thirdModeIcon, stringResource(2131820871))
        else -> throw NoWhenBranchMatchedException()
    }
}
