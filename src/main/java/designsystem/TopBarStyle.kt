package designsystem

import androidx.compose.runtime.Composable
import app.theme.appColors
import dev.chrisbanes.haze.HazeTint

/** The tint over a top bar's blurred backdrop: the theme's background, mostly opaque. */
@Composable
fun topBarBlurStyle(): HazeTint = HazeTint(appColors().background.copy(alpha = 0.75f))
