package app.flow3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.GroupSeparator
import app.components.IconLabel
import app.icons.IconSpec
import app.icons.AppIcons
import androidx.compose.ui.res.stringResource
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.AccentTheme
import app.theme.LocalThemeMode
import app.theme.systemThemeMode

/**
 * This translucent color fills the background of a checked toggle that uses the default colors.
 */
val scrimColor = Color(0xFFFF3030).copy(alpha = 0.3f)
/**
 * This serves as the unchecked background while the section is inactive, and as the leading
 * toggle's unchecked background.
 */
val borderColor = Color.White.copy(alpha = 0.2f)

/**
 * Button shown in the accent theme.
 *
 * @param onClick Called when the button is tapped.
 * @param enabled Whether the button is enabled.
 */
@Composable
fun AccentActionButton(onClick: () -> Unit, enabled: Boolean) {
    // The empty button takes its colors from the accent theme.
    AccentTheme.Provide {
        Button(onClick = onClick, enabled = enabled) { }
    }
}

/**
 * Row of segmented toggles and action buttons.
 *
 * @param modifier Modifier for the row.
 * @param firstChecked Whether the first toggle is checked.
 * @param secondChecked Whether the second toggle is checked.
 * @param showExtraControls Whether the leading column with the extra controls is shown.
 * @param active Whether the section is active.
 * @param extraActionVisible Whether the extra action is shown while active.
 * @param extraEnabled Whether the extra controls are enabled.
 * @param onFirstCheckedChange Called with the new state of the first toggle.
 * @param onSecondCheckedChange Called with the new state of the second toggle.
 * @param onActiveClick Called when the leading toggle is tapped.
 * @param onExtraAction Called when the extra action is tapped.
 * @param onEndAction Called when the end button is tapped.
 * @param onStandaloneAction Called when the standalone button is tapped.
 */
@Composable
fun ToggleSection(
    modifier: Modifier,
    firstChecked: Boolean,
    secondChecked: Boolean,
    showExtraControls: Boolean,
    active: Boolean,
    extraActionVisible: Boolean,
    extraEnabled: Boolean,
    onFirstCheckedChange: (Boolean) -> Unit,
    onSecondCheckedChange: (Boolean) -> Unit,
    onActiveClick: () -> Unit,
    onExtraAction: () -> Unit,
    onEndAction: () -> Unit,
    onStandaloneAction: () -> Unit,
) {
    // Spacing is centered horizontally, so the group stays in the middle when the row is wider
    // than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showExtraControls) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The extra action appears only while the section is active and the caller asks
                // for it, and it animates in and out above the leading toggle.
                AnimatedVisibility(visible = active && extraActionVisible) {
                    AccentActionButton(onExtraAction, extraEnabled)
                }
                // The icons are the same for both states and checked mirrors active, so only the
                // label and the colors show whether the section is active.
                ToggleRow(
                    onClick = { onActiveClick() },
                    position = SegmentPosition.Start,
                    icons = Pair(IconSpec(2131231351, false), IconSpec(2131231351, false)),
                    labels = Pair(stringResource(2131821080), stringResource(2131821079)),
                    active = active,
                    checked = active,
                    backgroundColors = Pair(Color.White, borderColor),
                    contentColors = Pair(Color.Black, resolveAccentColor()),
                    enabled = extraEnabled,
                )
            }
        }
        // When the extra column is hidden, this toggle becomes the first segment and takes the
        // rounded start shape.
        ToggleRow(
            onClick = { onFirstCheckedChange(!firstChecked) },
            position = if (showExtraControls) SegmentPosition.Middle else SegmentPosition.Start,
            icons = Pair(AppIcons.firstToggleOn, AppIcons.firstToggleOff),
            labels = Pair(stringResource(2131821086), stringResource(2131821084)),
            active = active,
            checked = firstChecked,
        )
        ToggleRow(
            onClick = { onSecondCheckedChange(!secondChecked) },
            position = SegmentPosition.Middle,
            icons = Pair(AppIcons.secondToggleOn, AppIcons.secondToggleOff),
            labels = Pair(stringResource(2131821087), stringResource(2131821085)),
            active = active,
            checked = secondChecked,
        )
        // The end button always closes the segmented group, whether or not the leading column is
        // shown.
        ActionButton(onEndAction, SegmentPosition.End, AppIcons.endAction, stringResource(2131821083), active)
        // The separator splits the segmented group from the standalone button, which is rounded on
        // all sides.
        GroupSeparator()
        ActionButton(
            onStandaloneAction,
            SegmentPosition.Standalone,
            AppIcons.standaloneAction,
            stringResource(2131821082),
            active,
        )
    }
}

/**
 * Toggle button that picks its icon, label and colors from the checked state.
 *
 * Each pair holds the checked value first and the unchecked value second.
 *
 * @param onClick Called when the toggle is tapped.
 * @param position Position of the button inside its segmented group.
 * @param icons Icons for the checked and unchecked state.
 * @param labels Labels for the checked and unchecked state.
 * @param active Whether the section is active.
 * @param checked Whether the toggle is checked.
 * @param backgroundColors Background colors for the checked and unchecked state.
 * @param contentColors Content colors for the checked and unchecked state.
 * @param enabled Whether the toggle is enabled.
 */
@Composable
fun ToggleRow(
    onClick: () -> Unit,
    position: SegmentPosition,
    icons: Pair<IconSpec, IconSpec>,
    labels: Pair<String, String>,
    active: Boolean,
    checked: Boolean,
    backgroundColors: Pair<Color, Color> = Pair(scrimColor, if (active) activeBackgroundColor else borderColor),
    contentColors: Pair<Color, Color> = Pair(resolveAccentColor(), resolveAccentColor()),
    enabled: Boolean = true,
) {
    // Each value is taken from the pair's first element when checked and from the second
    // otherwise.
    ActionButton(
        onClick,
        position,
        if (checked) icons.first else icons.second,
        if (checked) labels.first else labels.second,
        active,
        backgroundColor = if (checked) backgroundColors.first else backgroundColors.second,
        contentColor = if (checked) contentColors.first else contentColors.second,
        enabled = enabled,
    )
}

/**
 * Clickable icon and label whose shape follows its position in a segmented group.
 *
 * @param onClick Called when the button is tapped.
 * @param position Position of the button inside its segmented group.
 * @param icon Icon to show.
 * @param label Label to show.
 * @param active Whether the section is active; picks the default background.
 * @param modifier Modifier for the button.
 * @param backgroundColor Background color.
 * @param contentColor Color of the icon and label.
 * @param enabled Whether the button is interactive; disabled buttons are dimmed.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    position: SegmentPosition,
    icon: IconSpec,
    label: String,
    active: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = if (active) activeBackgroundColor else borderColor,
    contentColor: Color = resolveAccentColor(),
    enabled: Boolean = true,
) {
    // Outer corners of a group are fully rounded, inner corners use the large shape.
    val shape = when (position) {
        // Rounding only the leading side lets this segment join the next one with the large
        // shape's corners.
        SegmentPosition.Start -> CircleShape.copy(
            topEnd = MaterialTheme.shapes.large.topEnd,
            bottomEnd = MaterialTheme.shapes.large.bottomEnd,
        )
        SegmentPosition.Middle -> MaterialTheme.shapes.large
        // This mirrors Start: the flat side faces the previous segment, using the large shape's
        // end corners for its start side.
        SegmentPosition.End -> CircleShape.copy(
            topStart = MaterialTheme.shapes.large.topEnd,
            bottomStart = MaterialTheme.shapes.large.bottomEnd,
        )
        SegmentPosition.Standalone -> CircleShape
    }
    // Padding is applied before the clip, so the 8dp vertical margin stays outside the clipped
    // shape and outside the touch area.
    val clippedModifier = modifier.padding(vertical = 8.dp).clip(shape)
    // The clip comes before clickable, so the ripple and touch target follow the segment shape
    // instead of its bounding box.
    val surfaceModifier = clippedModifier
        .clickable(enabled = enabled) { onClick() }
        .background(backgroundColor, shape)
    // With a zero width the border is not drawn, but the outline color is still read from the
    // resolved colors.
    val borderWidth = 0.dp
    // The colors fall back to a fresh set built from the local palette, or from the default
    // palette when no palette is provided either.
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
    // The alpha is applied after the padding and the fixed height, so a disabled button keeps its
    // size and only its icon and label are dimmed to 40%.
    IconLabel(
        icon,
        label,
        surfaceModifier
            .border(borderWidth, colors.border.copy(alpha = 0.3f), shape)
            .padding(16.dp)
            .height(32.dp)
            .alpha(if (enabled) 1.0f else 0.4f),
        contentColor,
    )
}

/**
 * Resolves the current content color.
 *
 * @return The content color of the surrounding composition.
 */
@Composable
fun resolveAccentColor(): Color {
    // Every default that calls this inherits the color from the enclosing composition, so the
    // accent follows whatever content color the caller sets.
    return LocalContentColor.current
}
