package app.ui.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import logging.Logger
import mediaui.LoadingPlaceholder
import standby.StandbyComponent
import app.theme.appColors

/** Placeholder shown on the theme background while nothing is loaded yet. */
@Composable
public fun standbyContent(
    component: StandbyComponent,
    modifier: Modifier,
) {
    val backgroundColor = appColors().background
    Logger.d("StandbyContent", "$component $backgroundColor")
    LoadingPlaceholder(
        modifier = modifier.fillMaxSize().background(backgroundColor).statusBarsPadding().navigationBarsPadding(),
    )
}
