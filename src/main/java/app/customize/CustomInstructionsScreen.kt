package app.customize

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The custom instructions screen in its plainest form (GrokCustomizationScreens is the sheet of another shape of its
 * state): the presets, the user's own prompt while it is the selected one, and save.
 */
@Composable
fun CustomInstructionsScreen(component: CustomInstructionsComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState().value as? CustomInstructionsState ?: return
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.grok_customization_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.grok_customization_presets_title), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
        for (preset in state.presets) {
            val selected = preset.id == state.selectedPresetId
            val listed = Amount(preset.id, with(PresetTypeMapper) { preset.toPresetType() }, selected)
            Column(Modifier.fillMaxWidth().selectable(selected) { component.onPresetSelected(preset.id) }.padding(vertical = 8.dp)) {
                Text(listed.title, fontWeight = if (selected) FontWeight.Bold else null)
                Text(listed.description, style = MaterialTheme.typography.bodySmall)
            }
        }
        val custom = state.presets.firstOrNull { it.id == state.selectedPresetId && it.isCustom }
        if (custom != null) {
            Text(stringResource(R.string.grok_customization_instructions_title), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
            OutlinedTextField(
                custom.prompt,
                component::onPromptChanged,
                Modifier.fillMaxWidth().onFocusChanged { component.onEditingChanged(it.isFocused) },
                minLines = 4,
            )
        }
        TextButton(component::onSaveClicked, enabled = !state.isLoading) { Text(stringResource(R.string.grok_customization_save)) }
    }
}
