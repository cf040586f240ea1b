/*
 * Builds the profile settings page from the component's state flow. UserProfileScreen collects the
 * state, feeds it to the top bar and the content, and routes UI events back through sendEvent; the
 * content branches on profile type. The birth-date section keeps the picker's visibility in local
 * state and converts the picked day to an Instant before reporting it. Each name row reports every
 * change as it happens.
 */
package grok.userprofile

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import avatar.AvatarSize
import avatar.ProfileAvatar
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import scaffold.SettingsScaffold
import settings.SettingsScope
import settingsui.BirthDateRow
import settingsui.SettingsCard
import settingsui.SettingsItem
import settingsui.SettingsSectionTitle
import settingsui.SettingsValueRow
import app.theme.appColors
import userprofile.AnonUserProfile
import userprofile.GrokUserProfileComponent
import userprofile.LoggedInUserProfileData
import userprofile.UserProfileSettings
import userprofile.UserProfileTopBar

// The profile page: its scaffold with the top bar, the signed-in user's avatar, names and birth date (the date picker's
// calendar, or the date typed in its input mode), or the anonymous user's notice.

@Composable
fun UserProfileScreen(component: DefaultGrokUserProfileComponent, modifier: Modifier) {
  // collectAsState recomposes the screen on each state emission; both slots read state.value
  // inside their lambdas.
  val state = component.state.collectAsState()
  // Remembered per component so the top bar gets a stable callback.
  val sendEvent = remember(component) { component::sendEvent }
  val focusManager = LocalFocusManager.current
  SettingsScaffold(
    modifier = modifier,
    topBar = { UserProfileTopBar(component, sendEvent, focusManager, state.value) },
    content = { paddingValues ->
      UserProfileContent(state.value, paddingValues, component::sendEvent)
    }
  )
}

@Composable
fun UserProfileContent(
  state: State,
  paddingValues: PaddingValues,
  onEvent: (GrokUserProfileComponent.Event) -> Unit,
  modifier: Modifier = Modifier
) {
  // Loaded: an account's profile; unavailable: the anonymous user's.
  when (state.userProfileData) {
    is LoggedInUserProfileData -> UserProfileLoadedContent(state, paddingValues, onEvent, modifier)
    is AnonUserProfile -> UserProfileUnavailable(paddingValues)
  }
}

@Composable
fun UserProfileLoadedContent(
  state: State,
  paddingValues: PaddingValues,
  onEvent: (GrokUserProfileComponent.Event) -> Unit,
  modifier: Modifier
) {
  // Modifier order is fill, keyboard padding, scaffold padding, then scrolling, so an open
  // keyboard shrinks the scrollable area instead of covering the fields.
  SettingsCard(
    modifier = modifier
      .fillMaxSize()
      .imePadding()
      .padding(paddingValues)
      .verticalScroll(rememberScrollState()),
    contentPadding = PaddingValues(12.dp)
  ) {
    UserProfileSettings(state, onEvent)
  }
}

@Composable
fun UserProfileUnavailable(paddingValues: PaddingValues) {
  // Centres the notice in the space left after the scaffold padding and a further 16 dp margin.
  Column(
    modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = stringResource(2131820649),
      style = MaterialTheme.typography.bodyMedium,
      color = appColors().textSecondary
    )
  }
}

@Composable
fun ProfileAvatarHeader(avatarUrl: String, modifier: Modifier = Modifier) {
  // Centres the avatar horizontally at its large size.
  Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    ProfileAvatar(avatarUrl, stringResource(2131820651), size = AvatarSize.Large)
  }
}

@Composable
fun SettingsScope.NameSection(
  firstName: String,
  lastName: String,
  onFirstNameChange: (String) -> Unit,
  onLastNameChange: (String) -> Unit
) {
  SettingsSectionTitle(stringResource(2131820650), null)
  // Each row shows the current value and reports every edit through its change callback.
  SettingsItem {
    SettingsValueRow(firstName, stringResource(R.string.profile_first_name), onFirstNameChange)
  }
  SettingsItem {
    SettingsValueRow(lastName, stringResource(R.string.profile_last_name), onLastNameChange)
  }
}

@OptIn(ExperimentalTime::class)
@Composable
fun SettingsScope.BirthDateSection(
  birthDate: Instant?,
  onBirthDateSelected: (Instant) -> Unit
) {
  // Dialog visibility lives in plain remembered state, not in the component, so it resets whenever
  // this section leaves composition.
  val showDatePicker = remember { mutableStateOf(false) }
  val focusManager = LocalFocusManager.current
  SettingsSectionTitle(stringResource(2131820644), null)
  SettingsItem {
    BirthDateRow(birthDate) {
      // Focus is cleared first so a text field's keyboard does not stay over the dialog.
      focusManager.clearFocus()
      showDatePicker.value = true
    }
  }
  // The dialog stays open only while the flag is true; its dismiss callback clears the flag.
  if (showDatePicker.value) {
    // The selection callback only forwards the Instant; closing is left to the dialog, which
    // dismisses after confirming.
    BirthDatePickerDialog(
      birthDate,
      { showDatePicker.value = false },
      { onBirthDateSelected(it) }
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun BirthDatePickerDialog(
  initialDate: Instant?,
  onDismissRequest: () -> Unit,
  onDateSelected: (Instant) -> Unit
) {
  // The year is read once so the picker range stays fixed across recompositions.
  val currentYear = remember {
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year
  }
  // Preselects the stored date, if any, and allows years from 1900 to the current year; a null
  // birth date leaves no day selected.
  val datePickerState = rememberDatePickerState(
    initialSelectedDateMillis = initialDate?.toEpochMilliseconds(),
    yearRange = 1900..currentYear
  )
  // Confirm reports a date only when one is selected and then always dismisses; Cancel and outside
  // taps only dismiss. The picker's millis mark UTC midnight of the chosen day and become the
  // Instant unchanged.
  DatePickerDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
      TextButton(
        onClick = {
          datePickerState.selectedDateMillis?.let { onDateSelected(Instant.fromEpochMilliseconds(it)) }
          onDismissRequest()
        }
      ) {
        Text(stringResource(android.R.string.ok))
      }
    },
    dismissButton = {
      TextButton(onClick = onDismissRequest) {
        Text(stringResource(android.R.string.cancel))
      }
    }
  ) {
    DatePicker(state = datePickerState)
  }
}
