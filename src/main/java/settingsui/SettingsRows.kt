/*
 * Supplies the building blocks of a settings card. SettingsCard opens a SettingsScope, and section
 * titles and items can only be placed inside that receiver. The value and birth-date rows stand on
 * their own. Colours and type styles come from the app theme and are read at each composition.
 */
package settingsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import settings.SettingsScope
import app.theme.appColors
import app.theme.appTypography

/** A settings card: its [content] (sections and items) in a column. */
@Composable
fun SettingsCard(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(0.dp), content: @Composable SettingsScope.() -> Unit) {
    Column(modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // SettingsScope has no members; this throwaway object exists only to give content its
        // receiver.
        object : SettingsScope {}.content()
    }
}

/** A section's title. */
@Composable
fun SettingsScope.SettingsSectionTitle(title: String, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier; the extra 8 dp on top adds to the card's 8
    // dp spacing between children.
    Text(title, (modifier ?: Modifier).padding(top = 8.dp), color = appColors().textSecondary, style = appTypography().subtext1)
}

/** One item of a section. */
@Composable
fun SettingsScope.SettingsItem(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth()) { content() }
}

/** An item's value, edited in place. */
@Composable
fun SettingsValueRow(value: String, label: String, onValueChange: (String) -> Unit) {
    // The field shows only value, so an edit appears only once the caller feeds the edited string
    // back.
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
}

/** The birth date (its day, or a prompt to set it); a click picks it. */
@OptIn(ExperimentalTime::class)
@Composable
fun BirthDateRow(birthDate: Instant?, onClick: () -> Unit) {
    // Instant.toString gives ISO-8601 in UTC, so YYYY-MM-DDThh:mm:ssZ is cut to YYYY-MM-DD. That
    // is the day in UTC, not in the device's time zone.
    Text(
        birthDate?.toString()?.substringBefore('T') ?: stringResource(R.string.profile_birth_date_unset),
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        color = appColors().textPrimary,
    )
}
