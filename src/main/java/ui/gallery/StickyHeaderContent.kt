package ui.gallery

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.android.gms.internal.measurement.F1_2
import content.ContentLoader
import image.api.model.FeedGroup
import model.Prompt

class StickyHeaderContent(
    val group: FeedGroup,
    val template: Prompt,
    val isSelected: String?,
    val onClick: (Any) -> Unit,
    val loader: ContentLoader,
    val totalDownloads: IntOffset
) {
    
    @Composable
    fun invoke() {
        val id = group.id
        // The selected flag is true only when isSelected equals this group's id; a null name
        // selects no header.
        F1_2.k(
            id,
            template,
            isSelected == id,
            { onClick(it) },
            { onClick(it) },
            { onClick(it) },
            loader,
            Modifier
                .padding(8.dp)
                .zIndex(1f)
                .offset { totalDownloads }
        )
    }
}
