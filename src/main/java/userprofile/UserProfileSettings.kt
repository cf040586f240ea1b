/*
 * Draws the profile settings: the profile's body, shown only for a signed-in user, and a top bar
 * with a save button. Every edit is sent up as an event: names and birthday as they change, and
 * save on the button. The state passed in is the only source of what is shown, so fields update
 * only when that state does.
 */
package userprofile

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import grok.userprofile.BirthDateSection
import grok.userprofile.BirthdayChanged
import grok.userprofile.DefaultGrokUserProfileComponent
import grok.userprofile.FirstNameChanged
import grok.userprofile.LastNameChanged
import grok.userprofile.NameSection
import grok.userprofile.ProfileAvatarHeader
import grok.userprofile.SaveClicked
import grok.userprofile.State
import kotlin.time.ExperimentalTime
import settings.SettingsScope
import app.theme.appColors
import app.theme.appTypography

/** The signed-in user's profile on its settings card: avatar, display name, the names to edit and the birth date. */
@OptIn(ExperimentalTime::class)
@Composable
fun SettingsScope.UserProfileSettings(state: State, onEvent: (GrokUserProfileComponent.Event) -> Unit) {
    // Any other profile, the anonymous one included, draws nothing: the as? cast yields null and
    // the body returns at once.
    val profile = state.userProfileData as? LoggedInUserProfileData ?: return
    // A missing image is passed as an empty string.
    ProfileAvatarHeader(profile.profileImage.orEmpty())
    Spacer(Modifier.height(32.dp))
    // Inside a selection container, so the user can select and copy the display name.
    SelectionContainer { Text(profile.displayName, style = appTypography().title2) }
    Spacer(Modifier.height(48.dp))
    // A missing first or last name shows as an empty field.
    NameSection(profile.firstName ?: "", profile.lastName ?: "", { onEvent(FirstNameChanged(it)) }, { onEvent(LastNameChanged(it)) })
    Spacer(Modifier.height(32.dp))
    BirthDateSection(profile.birthDate) { onEvent(BirthdayChanged(it)) }
}

/** The profile page's top bar: its title and Save, enabled while a name was changed and nothing is being saved. */
@Composable
fun UserProfileTopBar(
    component: DefaultGrokUserProfileComponent,
    sendEvent: (GrokUserProfileComponent.Event) -> Unit,
    focusManager: FocusManager,
    state: State,
) {
    // The title takes the remaining width by weight, which pushes the button to the end of the
    // row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.settings_edit_profile), Modifier.weight(1f), style = appTypography().title3)
        // Disabled during a save, so a second tap can't send SaveClicked again.
        TextButton(
            onClick = {
                // The keyboard closes before the names are sent.
                focusManager.clearFocus()
                sendEvent(SaveClicked)
            },
            enabled = state.isSaveEnabled && !state.isSaving,
        ) { Text(stringResource(R.string.profile_save)) }
    }
}
