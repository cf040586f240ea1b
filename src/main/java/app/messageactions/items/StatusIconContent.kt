package app.messageactions.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.DialogComponents
import display.DisplayMode
import iconography.AppIcon

internal val StatusIconContent: @Composable (DisplayMode) -> Unit = {
    when (it.ordinal) {
        0 -> AppIcon(DialogComponents.firstModeIcon, stringResource(2131820901))
        1 -> AppIcon(DialogComponents.secondModeIcon, stringResource(2131820870))
        2 -> AppIcon(DialogComponents.thirdModeIcon, stringResource(2131820871))
        else -> throw NoWhenBranchMatchedException()
    }
}
