/*
 * Builds the gallery's template section: an optional picker list on top, then a titled horizontal
 * row of fixed-size template cards. GalleryContent places the templates in an ItemsGrid inside
 * SectionTitle's slot, TemplateItem sizes each card, and a tap on a card forwards that template to
 * onTemplateEvent. SectionTitle stacks a HeaderText title above its slot through TwoSlotRow.
 * HeaderText resolves its typography from composition locals. ItemSpacing is the shared horizontal
 * inset for the title and for the outer edges of the card row.
 */
package ui.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gallery.ListContent
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalAppTextStyles
import app.theme.LocalAppTextStylesFactory
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import horizon.D0
import horizon.HorizonColors
import horizon.header
import image.api.model.PhotoPickerState

/**
 * The title box and the first card both use this start inset, so the title lines up with the start
 * of the row.
 */
val ItemSpacing = 12.dp

@Composable
fun ItemsGrid(
    items: List<Any>,
    getKey: (Any) -> Any,
    itemContent: @Composable (Any) -> Unit
) {
    // The 8dp gap from spacedBy is added between items, on top of any padding TemplateItem gives
    // the first and last cards.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys join each element's position with its getKey value, so two elements with equal
        // keys stay distinct in the LazyRow.
        items(
            count = items.size,
            key = { "$it:${getKey(items[it])}" },
            itemContent = { index -> itemContent(items[index]) }
        )
    }
}

/**
 * The two flags are independent, so with both false the Column is empty. The templates appear only
 * when showTitle is true, because the row sits inside the title's slot.
 */
@Composable
fun GalleryContent(
    showHeader: Boolean,
    showTitle: Boolean,
    localGalleryState: PhotoPickerState,
    templates: List<Any>,
    onGalleryEvent: (Any) -> Unit,
    onTemplateEvent: (Any) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showHeader) {
            ListContent(
                state = localGalleryState,
                onGalleryEvent = onGalleryEvent
            )
        }
        
        // The row is passed as SectionTitle's trailing lambda, so it fills TwoSlotRow's second
        // slot with no horizontal inset and runs edge to edge.
        if (showTitle) {
            SectionTitle(
                title = stringResource(2131821057),
                modifier = Modifier.fillMaxWidth()
            ) {
                // hashCode serves as the key part, and ItemsGrid prefixes it with the position, so
                // two templates with equal hash codes still get distinct keys.
                ItemsGrid(
                    items = templates,
                    getKey = { it.hashCode() },
                    itemContent = { template ->
                        TemplateItem(
                            index = templates.indexOf(template),
                            totalSize = templates.size
                        ) {
                            // The Box fills the whole card, so a tap anywhere inside the clipped
                            // card sends the template object itself to onTemplateEvent.
                            Box(modifier = Modifier.fillMaxSize().clickable { onTemplateEvent(template) })
                        }
                    }
                )
            }
        }
        
    }
}

/**
 * Each card is 200dp wide, and aspectRatio(2/3) turns that into 300dp tall. The padding comes
 * before width, so the first card takes 212dp of row width while keeping a 200dp card.
 */
@Composable
fun TemplateItem(
    index: Int,
    totalSize: Int,
    content: @Composable () -> Unit
) {
    // Only the outer items get an edge inset
    val itemPadding = when {
        // With a single template, index 0 matches here first, so that card gets only the start
        // inset.
        index == 0 -> Modifier.padding(start = ItemSpacing)
        index == totalSize - 1 -> Modifier.padding(end = ItemSpacing)
        else -> Modifier.padding(0.dp)
    }
    
    // clip comes before aspectRatio in the chain, so the rounded 16dp corners clip the content
    // drawn at the final 200 by 300dp size.
    Box(
        modifier = Modifier
            .then(itemPadding)
            .width(200.dp)
            .clip(RoundedCornerShape(16.dp))
            .aspectRatio(2f / 3f)
    ) {
        content()
    }
}

/**
 * The title goes in the inset first slot and tag in the uninset second slot, with 12dp between
 * them.
 */
@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    tag: @Composable () -> Unit
) {
    TwoSlotRow(
        first = { HeaderText(title) },
        modifier = modifier,
        second = tag
    )
}

/**
 * Lays the two slots out top to bottom, with 12dp of vertical padding around the pair and a 12dp
 * gap between them. Only the first slot gets the ItemSpacing horizontal inset.
 */
@Composable
fun TwoSlotRow(
    first: @Composable () -> Unit,
    modifier: Modifier,
    second: @Composable () -> Unit
) {
    // The padding is chained after the caller's modifier, so anything the caller sets, such as
    // fillMaxWidth, applies outside this padding.
    Column(
        modifier = modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(modifier = Modifier.padding(horizontal = ItemSpacing)) {
            first()
        }
        second()
    }
}

/**
 * A provided LocalAppTextStyles wins. Otherwise the factory builds styles for LocalThemeMode, and
 * when that is also absent the mode falls back as below.
 */
@Composable
fun HeaderText(
    text: String
) {
    // Without a provided typography, derive one from the theme mode (standard in previews)
    val typography = LocalAppTextStyles.current
        ?: LocalAppTextStylesFactory.current.create(
            LocalThemeMode.current
                ?: if (LocalInspectionMode.current) {
                    // Inspection mode uses STANDARD even when the system is dark, so previews do
                    // not depend on the host's dark setting.
                    ThemeMode.STANDARD
                } else if (isSystemInDarkTheme()) {
                    // Outside previews, a dark system theme maps to LIGHTS_OUT and a light one to
                    // STANDARD.
                    ThemeMode.LIGHTS_OUT
                } else {
                    ThemeMode.STANDARD
                }
        )
    // copy keeps the header style's other attributes and overrides only the colour (TitleText at
    // 70% alpha), an 18sp size and the D0 weight.
    Text(
        text = text,
        style = typography.header.copy(
            color = HorizonColors.TitleText.copy(alpha = 0.7f),
            fontSize = 18.sp,
            fontWeight = FontWeight.D0
        )
    )
}
