/*
 * Provides two round icon buttons drawn over images. Both are built on AppButton with the shared
 * OverImage colours and differ only in icon and diameter.
 */
package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.AppButton

/** Round buttons over a picture: light content on a dark veil, readable on any image. */
private val OverImage = AppButtonColors(Color(0x99000000), Color(0xFFFFFFFF))

/** A picture's more-actions button. */
@Composable
fun MediaActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Uses the 28 dp default diameter.
    AppButton(modifier, OverImage, ButtonSize(), Icons.Filled.MoreVert, onClick)
}

/** Tries a failed (or never started) video again. */
@Composable
fun RetryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // 32 dp, the same diameter as ButtonSize.Small but built as a new instance.
    AppButton(modifier, OverImage, ButtonSize(32.dp), Icons.Filled.Refresh, onClick)
}
