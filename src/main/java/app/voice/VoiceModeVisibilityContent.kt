/*
 * Shows the voice mode icon from a fixed IconSpec inside an animated visibility scope, with a null
 * second argument. Padding comes before size, so the 48dp box sits inside 4dp of padding, 56dp
 * overall, with the icon centered in it.
 */
package app.voice

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.IconSpec
import androidx.compose.foundation.layout.wrapContentSize
import app.icons.AppIcon

@Composable
fun AnimatedVisibilityScope.VoiceModeVisibilityContent() =

    AppIcon(
        IconSpec(2131230984, false),
        null,
        Modifier.padding(4.dp).size(48.dp).wrapContentSize(Alignment.Center)
    )
