/*
 * Renders one of four sheet bodies picked by kind, and each reports back through onAction. Kind 0
 * hands onAction to renderCard. Kinds 1 and 2 show a title, a text field whose text lives in
 * remembered state, and a button that sends that text to onAction. Kind 2 differs from kind 1 in
 * where its heading style comes from, its tighter spacing, its prompt placeholder and label, and
 * its end-aligned button. Any other kind shows a videos chip that sends MediaType.VIDEOS.
 */
package app.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.ActionButton
import app.chips.MediaTypeChip
import inputs.AppTextField as SearchField
import app.library.renderCard
import modifiers.keyboardFocusHandling
import app.prompt.promptPlaceholder
import app.prompt.promptSubmitLabel
import app.sheet.sheetPlaceholder
import app.sheet.sheetSubmitLabel
import app.style.themeColors
import app.style.themeTextStyles
import app.theme.LocalAppTextStyles as LocalTextStyles
import app.theme.LocalAppTextStylesFactory as LocalTextStylesFactory
import app.theme.LocalThemeMode as LocalThemeVariant
import app.theme.ThemeMode as ThemeVariant
import horizon.header as headingStyle

class ModalSheetContent(
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // The kind also sets what onAction receives: a String for kinds 1 and 2, MediaType.VIDEOS
        // for every value other than 0, 1 and 2, and whatever renderCard passes for kind 0.
        when (kind) {
            0 -> renderCard(onAction)
            1 -> {
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    Text(
                        stringResource(2131820825),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = themeTextStyles().titleStyle,
                    )
                    Spacer(Modifier.height(16.dp))
                    // The remembered state keeps the typed text across recompositions but is local
                    // to this branch.
                    val query = remember { mutableStateOf("") }
                    SearchField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth().height(100.dp).keyboardFocusHandling(),
                        placeholder = sheetPlaceholder,
                    )
                    Spacer(Modifier.height(16.dp))
                    // SpaceBetween places the label at the start and the submit button at the end
                    // of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            stringResource(2131820818),
                            color = themeColors().labelColor,
                            style = themeTextStyles().labelStyle,
                        )
                        ActionButton(
                            onClick = { onAction(query.value) },
                            content = sheetSubmitLabel,
                        )
                    }
                }
            }
            2 -> {
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    val title = stringResource(2131820825)
                    // Without provided text styles, build them for the current theme variant
                    var textStyles = LocalTextStyles.current
                    if (textStyles == null) {
                        val factory = LocalTextStylesFactory.current
                        var variant = LocalThemeVariant.current
                        // With no variant provided, inspection mode always uses STANDARD whatever
                        // the system setting; otherwise a dark system theme gives LIGHTS_OUT and a
                        // light one gives STANDARD.
                        if (variant == null) {
                            variant = if (LocalInspectionMode.current) {
                                ThemeVariant.STANDARD
                            } else if (isSystemInDarkTheme()) {
                                ThemeVariant.LIGHTS_OUT
                            } else {
                                ThemeVariant.STANDARD
                            }
                        }
                        // These styles are not remembered, so create runs on each recomposition
                        // for as long as no styles are provided.
                        textStyles = factory.create(variant)
                    }
                    Text(
                        title,
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = textStyles.headingStyle,
                    )
                    Spacer(Modifier.height(8.dp))
                    // This state is separate from kind 1's, so switching kind starts with an empty
                    // field.
                    val query = remember { mutableStateOf("") }
                    SearchField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth().height(100.dp).keyboardFocusHandling(),
                        placeholder = promptPlaceholder,
                    )
                    Spacer(Modifier.height(8.dp))
                    // align comes from the Column scope and pushes the button to the end edge,
                    // unlike kind 1, where the button shares a row with a label.
                    ActionButton(
                        onClick = { onAction(query.value) },
                        modifier = Modifier.align(Alignment.End),
                        content = promptSubmitLabel,
                    )
                }
            }
            else -> MediaTypeChip(
                MediaType.VIDEOS,
                { onAction(MediaType.VIDEOS) },
                Modifier.padding(top = 12.dp),
            )
        }
    }
}
