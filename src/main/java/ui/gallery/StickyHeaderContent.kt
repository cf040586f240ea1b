/*
 * Renders one feed group's prompt header, marked selected when isSelected equals the group's id.
 * It is drawn above neighbouring grid cells and shifted by the offset it is given.
 */
package ui.gallery

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.ImageLoader
import image.api.model.FeedGroup
import image.api.model.Prompt

class StickyHeaderContent(
    val group: FeedGroup,
    val template: Prompt,
    val isSelected: String?,
    val onClick: (Any) -> Unit,
    val loader: ImageLoader,
    val headerOffset: IntOffset
) {
    
    @Composable
    fun invoke() {
        val id = group.id.value
        // All three callback slots forward their argument to onClick unchanged. The modifier adds
        // 8dp padding, zIndex 1 so the header draws over sibling cells, and a lambda offset that
        // moves it by headerOffset during placement.
        PromptHeader(
            group.id,
            template,
            isSelected == id,
            { onClick(it) },
            { onClick(it) },
            { onClick(it) },
            Modifier
                .padding(8.dp)
                .zIndex(1f)
                .offset { headerOffset }
        )
    }
}
