/*
 * Compose UI for the customization bottom sheet: a top bar, an enable toggle, a two-column grid of
 * selectable preset cards and an instruction text field. GrokCustomizationScreens collects
 * DialogState's state flow and passes it down to SettingsContent. DialogState also serves as the
 * listener, so every toggle, preset click and text edit goes back to it instead of being held
 * locally. Dismissing the sheet and tapping the back arrow both call the same onDismissRequest.
 */
package app.customize

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.events.ObserveEvents
import app.section.SectionTitle
import app.sheets.sheetBackgroundColor
import app.textfield.ChatTextField
import app.topbar.AppTopBar
import kotlinx.collections.immutable.persistentListOf
import settings.ToggleListItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GrokCustomizationScreens(
    dialogState: DialogState,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the sheet on each emission, so the flow is the single source of
    // what the toggle, cards and field show.
    val state by dialogState.state.collectAsState()

    ModalBottomSheet(
        onDismissRequest = dialogState::onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(),
        containerColor = sheetBackgroundColor(),
    ) {
        // The back arrow closes the sheet through the same handler as a sheet dismissal, so both
        // paths behave alike.
        GrokCustomizationTopBar(onBackClick = dialogState::onDismissRequest)
        SettingsContent(state = state, listener = dialogState, modifier = Modifier)
    }

    // Events are consumed with a no-op handler; remember keeps that lambda instance stable across
    // recompositions.
    ObserveEvents(dialogState.events, remember { { _, _ -> } })
}

@Composable
fun SettingsContent(
    state: SettingsContentState,
    listener: GrokCustomizationListener,
    modifier: Modifier,
) {
    // The column scrolls so the text field stays reachable when the content is taller than the
    // sheet.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The switch is controlled: it only reports changes, and its checked look changes once
        // state.isEnabled is updated.
        ToggleListItem(
            title = { Text(text = stringResource(id = R.string.grok_customization_toggle_title)) },
            modifier = Modifier.fillMaxWidth(),
            subtitle = { Text(text = stringResource(id = R.string.grok_customization_toggle_description)) },
            leadingContent = null,
            checked = state.isEnabled,
            onCheckedChange = listener::onEnabledSwitchChanged,
        )

        SectionTitle(
            title = { Text(text = stringResource(id = R.string.grok_customization_presets_title)) },
            modifier = Modifier.padding(16.dp),
        )

        PresetList(
            presets = state.presets,
            onPresetClicked = listener::onPresetClicked,
        )

        SectionTitle(
            title = { Text(text = stringResource(id = R.string.grok_customization_instructions_title)) },
            modifier = Modifier.padding(16.dp),
        )

        // The shown text comes from state.instruction, so an edit appears only after the listener
        // updates the state.
        PresetTextField(
            state = state.instruction,
            onValueChange = listener::onInstructionChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )

        // This spacer takes only the navigation bar inset as its height, keeping the last field
        // above the system bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

@Composable
fun PresetListItem(
    title: String,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = MaterialTheme.shapes.medium

    // Modifier order matters here: clip precedes clickable so the ripple stays inside the shape,
    // padding follows background so the color fills the padded area, and alpha comes last, so it
    // fades only the two texts and not the border or background.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .clip(shape)
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                shape = shape,
            )
            .background(
                color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                shape = shape,
            )
            .padding(16.dp)
            // Unselected presets are slightly dimmed.
            .alpha(if (isSelected) 1f else 0.8f),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium),
        )

        Text(text = description)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PresetList(
    presets: List<Amount>,
    onPresetClicked: (GrokCustomizationPresetId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With at most two items per row and weight(1f) on each card, two cards split a row evenly.
    // The four default presets give two rows, while an odd count leaves the last card filling its
    // row alone.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2,
    ) {
        // Each click reports the preset's id, not its position, so the listener can match it
        // against stored ids.
        presets.forEach { preset ->
            PresetListItem(
                title = preset.title,
                description = preset.description,
                isSelected = preset.isSelected,
                onClick = { onPresetClicked(preset.id) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
fun PresetTextField(
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
) {
    // The field is at least 160dp tall and grows to nine lines before its text scrolls.
    ChatTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier.sizeIn(minHeight = 160.dp),
        label = state.label,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        maxLines = 9,
    )
}

@Composable
fun GrokCustomizationTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A transparent, unelevated bar lets the sheet's own background show behind the centered
    // title.
    AppTopBar(
        modifier = modifier.padding(horizontal = 8.dp),
        title = { Text(text = stringResource(id = R.string.grok_customization_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        color = Color.Transparent,
        centered = true,
        elevated = false,
        actions = {},
    )
}

// Default presets; the custom one starts out selected.
private val presets = persistentListOf(
    Amount(GrokCustomizationPresetId("1"), GrokCustomizationPresetType.Custom, true),
    Amount(GrokCustomizationPresetId("2"), GrokCustomizationPresetType.Concise, false),
    Amount(GrokCustomizationPresetId("3"), GrokCustomizationPresetType.Formal, false),
    Amount(GrokCustomizationPresetId("4"), GrokCustomizationPresetType.Socratic, false),
)
