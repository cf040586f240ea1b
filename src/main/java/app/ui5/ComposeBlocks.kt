/*
 * Compose pieces for a bordered, clickable row with a small stack of overlapping avatar images
 * before a one-line label, and for a prompt button whose long press opens a one-item menu that
 * copies the prompt text to the clipboard. IconTextRow removes duplicate icon URLs and passes them
 * to AvatarStack. PromptButton keeps a remembered selected flag: a long press sets it, which
 * expands StatusChip's menu, and the menu flips it back when dismissed or when its item is tapped.
 * The composables sit in the companion with JvmStatic so they can be called without an instance.
 */
package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.text.InputFilter
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.appColors
import app.theme.appShapes
import app.theme.appTypography
import coil3.compose.AsyncImage
import style.BackgroundStyle
import theme.styledBackground

abstract class ComposeBlocks {

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setEnabled(enabled: Boolean)

    abstract fun updateFlag(flag: Boolean)

    companion object {
        @JvmStatic
        @Composable
        fun IconTextRow(
            text: String,
            iconUrls: List<String>,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            // The typography in force, else one built for the theme mode.
            shape: TextStyle = appTypography().subtext1,
            spacing: Float = 24f
        ) {
            // One value sets the vertical padding, the gap after the avatars and how far each
            // avatar overlaps the one before it.
            val overlap = 8f

            Row(
                modifier = modifier
                    .background(appColors().background, appShapes().rounded)
                    .border(1.dp, appColors().border, appShapes().rounded)
                    .clip(appShapes().rounded)
                    .clickable { onClick() }
                    .padding(start = 10.dp, end = 16.dp)
                    .padding(vertical = overlap.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no URLs the stack and its trailing gap are skipped, so the label starts
                // right after the start padding.
                if (iconUrls.isNotEmpty()) {
                    // toSet drops repeated URLs and keeps first-seen order, so the three shown are
                    // the first three distinct ones.
                    AvatarStack(
                        urls = iconUrls.toSet(),
                        spacing = spacing,
                        overlap = overlap
                    )
                    Spacer(Modifier.width(overlap.dp))
                }

                Text(
                    text = text,
                    maxLines = 1,
                    style = shape
                )
            }
        }

        // Shows at most three avatars, each shifted right so they overlap.
        @JvmStatic
        @Composable
        fun AvatarStack(
            urls: Set<String>,
            spacing: Float,
            overlap: Float,
            modifier: Modifier = Modifier
        ) {
            val visible = urls.take(3)
            if (visible.isEmpty()) return
            // Step is the distance between the left edges of neighbouring avatars: with spacing 24
            // and overlap 8 it is 16, so three avatars sit at 0, 16 and 32 dp.
            val step = (spacing - overlap)
            val size = spacing

            // Offset does not change measured size, so the width is set by hand to reach the right
            // edge of the last avatar, for example 2 × 16 + 24 = 56 dp, and the spacer after it
            // starts where the stack ends.
            Box(modifier = modifier.width(((visible.size - 1) * step + size).dp)) {
                visible.forEachIndexed { index, url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .offset(x = (index * step).dp)
                            .size(size.dp)
                            .background(Color.White, appShapes().rounded)
                            .clip(appShapes().rounded),
                        placeholder = ColorPainter(appColors().surface),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // Menu shown on long press of the prompt.
        @JvmStatic
        @Composable
        fun StatusChip(selected: Boolean, label: String, onClick: () -> Unit) {
            // The context is read here during composition because the item's click lambda runs
            // later, outside composition.
            val ctx = LocalContext.current
            // Visibility follows the caller's flag, and a dismiss calls the same callback, which
            // in PromptButton turns the flag off.
            DropdownMenu(
                expanded = selected,
                onDismissRequest = onClick,
                shape = MaterialTheme.shapes.large,
            ) {
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        ctx.getSystemService(ClipboardManager::class.java)
                            ?.setPrimaryClip(ClipData.newPlainText(label, label))
                        onClick()
                    },
                )
            }
        }

        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun PromptButton(
            promptText: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            shape: BackgroundStyle? = null
        ) {
            // The flag is not keyed to promptText, so an open menu stays open if the text changes.
            var selected by remember { mutableStateOf(false) }
            Box(modifier = modifier) {
                // Border and clip come before the click handler so the press ripple stays inside
                // the rounded shape, and animateContentSize animates size changes when the text
                // changes.
                val base = Modifier
                    .wrapContentSize(Alignment.TopStart)
                    .animateContentSize()
                    .border(1.dp, appColors().border, appShapes().rounded)
                    .clip(appShapes().rounded)
                    .combinedClickable(
                        onLongClick = { selected = true },
                        onClick = onClick,
                    )
                Row(
                    modifier = (if (shape != null) {
                        base.styledBackground(shape)
                    } else {
                        base.background(appColors().background)
                    }).padding(16.dp),
                ) {
                    Text(
                        text = promptText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Placing the menu in the same Box anchors the dropdown to the button.
                StatusChip(
                    selected = selected,
                    label = promptText,
                    onClick = { selected = !selected },
                )
            }
        }
    }
}
