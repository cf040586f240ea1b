package app.ui5

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.anim.AnimationSpec
import app.messageactions.items.ActionItemContent
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import app.ui.dialogs.DialogComponents
import app.ui.menu.EventCallbackWrapper
import buttons.CancelButton
import colorscheme.ColorSchemeLocals
import components.ConfirmDialog
import dialogs.DialogSlots
import horizon.ContextLocal
import horizon.ListComposables
import image.api.model.Edit
import image.api.model.EditedImage
import ui.theme.ThemeColors

@Composable
fun LoadingPlaceholder(
    width: Dp,
    color: Color,
    offsetY: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .offset(y = offsetY)
            .size(width, 0.86f * width)
            .clip(CircleShape)
            .background(color)
    )
}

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
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .border(1.dp, ThemeColors.resolveColor(), shape)
            .clip(shape)
            .background(color)
            .padding(12.dp)
    ) {
        Text(text)
    }
}

@Composable
fun QuestionBody(
    edit: Edit,
    callback: EventCallbackWrapper,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // An explicitly provided colour scheme wins; otherwise one is resolved from the current
        // context, falling back to the default context.
        val value = ColorSchemeLocals.colors.current ?: ColorSchemeLocals.provider.current.resolve(
            ContextLocal.local.current ?: ListComposables.defaultContext()
        )
        Label(
            text = edit.prompt,
            color = value.primary,
            modifier = Modifier.align(Alignment.End)
        )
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

@Composable
fun OptionItem(
    item: EditedImage,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val aspectRatio = item.aspectRatio
    val state = item.image
    val prompt = state.data?.url

    val currentModifier = modifier.clip(MaterialTheme.shapes.extraSmall)

    val value2 = ColorSchemeLocals.colors.current ?: ColorSchemeLocals.provider.current.resolve(
        ContextLocal.local.current ?: ListComposables.defaultContext()
    )
    val styledModifier = currentModifier.background(value2.primary)

    // A ratio of exactly 0 means unknown: the tile skips aspectRatio and takes its height from
    // content, since aspectRatio rejects non-positive values.
    val sizeModifier = if (aspectRatio.ratio == 0.0f) styledModifier
    else styledModifier.aspectRatio(aspectRatio.ratio)

    // Only a finished image can be picked
    val clickableModifier = sizeModifier.clickable(
        state is Success,
        null,
        null,
        onClick
    )

    Box(modifier = clickableModifier) {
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
                    val imagePrompt = state.data?.caption
                    DialogComponents.showRemoteImage(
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
                DialogComponents.showRemoteImage(
                    state.data.url,
                    null,
                    Modifier.fillMaxSize(),
                    state.data.caption,
                    null,
                    null
                )
            }
        }
    }
}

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

@Composable
fun DismissibleDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without a hosting activity nothing is shown, since ActionItemContent needs one.
    val activity = LocalActivity.current ?: return
    ConfirmDialog(
        {
            ActionItemContent(
                activity = activity,
                closeButton = onDismiss
            )
        },
        modifier,
        { CancelButton(onDismiss) },
        DialogSlots.icon,
        DialogSlots.title,
        DialogSlots.text,
        onDismiss
    )
}

@Composable
fun TypingIndicator(
    modifier: Modifier = Modifier,
    adapter: CurrencyAdapter = remember { CurrencyAdapter() },
    dotCount: Int? = null,
    dotSize: Dp? = null,
    dotColor: Color? = null,
    durationMs: Int? = null,
    spec: AnimationSpec? = null
) {
    // Only non-null arguments overwrite the adapter, so values set directly on the adapter persist
    // when these are left null.
    if (dotCount != null) {
        adapter.dotCount.intValue = dotCount
    }
    if (dotSize != null) {
        adapter.dotSize.value = dotSize
    }
    if (dotColor != null) {
        adapter.dotColor.value = dotColor
    }
    if (durationMs != null) {
        adapter.durationMs.intValue = durationMs
    }
    if (spec != null) {
        adapter.spec.value = spec
    }
    // Each dot slot is 1.5 times the dot size wide; a 12 dp dot gets an 18 dp slot, of which 8 dp
    // is horizontal padding.
    val horizontalPadding = adapter.dotSize.value * 1.5f
    Row(modifier = modifier) {
        for (index in 0 until adapter.dotCount.intValue) {
            // The dot moves between plus and minus a third of its size; with a 12 dp dot that is
            // from 4 dp down to -4 dp.
            val dotStartYOffset = adapter.dotSize.value.value / 3.0f
            val floatValue = -adapter.dotSize.value.value / 3.0f
            // Remembered per dot position, so each dot keeps its own animation state; the start
            // offset is read only on first composition, so a later dotSize change does not move
            // it.
            val offsetYAnim = remember { Animatable(dotStartYOffset) }
            // Keyed on the Animatable, which stays the same while the dot is composed, so the
            // animation starts once per dot and is not restarted by recomposition.
            LaunchedEffect(offsetYAnim) {
                animateDot(
                    adapter,
                    index,
                    offsetYAnim,
                    floatValue
                )
            }
            Box(
                modifier = Modifier
                    .width(horizontalPadding)
                    .padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                val placeholderWidth = adapter.dotSize.value
                val placeholderHeight = adapter.dotColor.value
                LoadingPlaceholder(placeholderWidth, placeholderHeight, offsetYAnim.value.dp)
            }
        }
    }
}
