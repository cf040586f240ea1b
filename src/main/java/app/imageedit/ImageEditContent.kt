/*
 * Renders one image edit as a chat-like exchange. QuestionBody shows the edit's prompt in a
 * right-aligned bubble drawn by Label and then, once the edit has result images, hands them to
 * OptionGrid. OptionGrid lays the images out two per row, builds one remembered click lambda per
 * image that forwards to the EventCallbackWrapper, and draws each tile with OptionItem. OptionItem
 * picks what a tile shows from the image's load state: nothing on failure, a fading partial image
 * while loading, the full image on success. Only a successful tile can be clicked.
 */
package app.imageedit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import app.theme.LocalThemeMode
import app.theme.appColors
import app.theme.systemThemeMode
import app.ui.dialogs.showRemoteImage
import image.api.model.Edit
import image.api.model.EditedImage

/**
 * Draws text in a bordered, rounded bubble filled with [color]; the caller's modifier comes first,
 * so alignment set by the caller applies to the whole bubble.
 */
@Composable
fun Label(
    text: String,
    color: Color,
    modifier: Modifier
) {
    // Remembered so the asymmetric shape, with a smaller bottom-end corner, is built once and
    // shared by border and clip.
    val shape = remember {
        RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp,
            bottomEnd = 8.dp,
            bottomStart = 24.dp
        )
    }
    // Order matters here: the 8dp vertical padding sits outside the border, clip comes before
    // background so the fill follows the rounded outline, and the 12dp padding comes last so the
    // text is inset inside the bubble.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .border(1.dp, appColors().border, shape)
            .clip(shape)
            .background(color)
            .padding(12.dp)
    ) {
        Text(text)
    }
}

/**
 * Shows one edit: its prompt right-aligned in the primary colour, then its result images, if it
 * has any, in a grid whose taps go to [callback].
 */
@Composable
fun QuestionBody(
    edit: Edit,
    callback: EventCallbackWrapper,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // An explicitly provided colour scheme wins; otherwise one is resolved from the current
        // context, falling back to the default context.
        val value = LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(
            LocalThemeMode.current ?: systemThemeMode()
        )
        Label(
            text = edit.prompt,
            color = value.primary,
            modifier = Modifier.align(Alignment.End)
        )
        // A null result and a result with null images both skip the grid; an empty list still
        // reaches OptionGrid, which then draws no rows.
        val images = edit.result?.images
        // With no result images only the prompt label is shown.
        if (images != null) {
            OptionGrid(
                items = images,
                callback = callback,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * One image tile, clipped to the extra-small shape and filled with the primary colour as a
 * placeholder. It is sized by the image's aspect ratio when that ratio is known, and it becomes
 * clickable only once the image has loaded.
 */
@Composable
fun OptionItem(
    item: EditedImage,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val aspectRatio = item.aspectRatio
    val state = item.image
    // [prompt] is the url of whatever data the state already holds; only the Loading branch reads
    // it, to decide whether a partial image can be drawn yet.
    val prompt = state.data?.url

    // Clipping first keeps both the background and the image drawn inside the Box within the
    // rounded corners.
    val currentModifier = modifier.clip(MaterialTheme.shapes.extraSmall)

    val value2 = LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(
        LocalThemeMode.current ?: systemThemeMode()
    )
    val styledModifier = currentModifier.background(value2.primary)

    // A ratio of exactly 0 means unknown: the tile skips aspectRatio and takes its height from
    // content, since aspectRatio rejects non-positive values.
    val sizeModifier = if (aspectRatio.value == 0.0f) styledModifier
    else styledModifier.aspectRatio(aspectRatio.value)

    // Only a finished image can be picked
    val clickableModifier = sizeModifier.clickable(
        state is Success,
        null,
        null,
        onClick
    )

    Box(modifier = clickableModifier) {
        // Failure draws nothing, so a failed tile keeps only its primary-colour background and,
        // not being Success, is not clickable.
        when (state) {
            is Failure -> {
            }

            is Loading -> {
                // A Loading image starts 0.4 above its reported progress, so a null progress shows
                // at 0.4 alpha and progress 0.6 or more reaches full opacity; alpha is clamped to
                // 1 when drawn.
                val progress = animateFloatAsState((state.progress ?: 0f) + 0.4f)
                // A Loading image is only drawn when it already carries data with a url; otherwise
                // the tile shows just its primary-colour background.
                if (prompt != null) {
                    val imagePrompt = state.data?.previewUrl
                    // This is the same call as in the Success branch, but it is faded by the
                    // animated alpha, so a partial image brightens as progress rises.
                    showRemoteImage(
                        prompt,
                        null,
                        Modifier
                            .alpha(progress.value)
                            .fillMaxSize(),
                        imagePrompt,
                        null,
                        null
                    )
                }
            }

            is Success -> {
                // A Success always carries data here, so its url and preview url are read without
                // null checks, and the image fills the tile at full opacity.
                showRemoteImage(
                    state.data.url,
                    null,
                    Modifier.fillMaxSize(),
                    state.data.previewUrl,
                    null,
                    null
                )
            }
        }
    }
}

/**
 * Lays the edited images out two per row, with 8dp gaps both between rows and between tiles; each
 * tile gets weight 1, so the tiles in a full row split its width equally.
 */
@Composable
fun OptionGrid(
    items: List<EditedImage>,
    callback: EventCallbackWrapper,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Pairs the images into rows of two; an odd count leaves a last row with one tile, which
        // with weight 1 fills the whole row width.
        val rows = remember(items) {
            // The result is recomputed only when [items] changes by equality, not on every
            // recomposition.
            items.chunked(2)
        }
        for (column in rows) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (image in column) {
                    // Keyed on both callback and image so a new callback or image rebuilds the
                    // lambda instead of calling a stale one.
                    val onClick = remember(callback, image) {
                        { callback.onImageClick(image) }
                    }
                    OptionItem(
                        item = image,
                        onClick = onClick,
                        modifier = Modifier.weight(1.0f)
                    )
                }
            }
        }
    }
}
