package grok.userprofile

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Year
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import userprofile.GrokUserProfileComponent
import userprofile.LoggedInUserProfileData

/**
 * The profile screen, plainest form (the tree keeps only its compiled lambda, MultiLambda, whose design-system calls exist
 * nowhere): first and last name, the birth date (typed in the date picker's date field, years 1900 to now: its calendar
 * draws Material icons, whose library the build doesn't have) and Save. A profile that isn't an account's shows as
 * unavailable.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun UserProfileScreen(component: GrokUserProfileComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    val profile = state.userProfileData as? LoggedInUserProfileData
    var picking by remember { mutableStateOf(false) }
    val wide = Modifier.fillMaxWidth()
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (profile == null) {
            Text(stringResource(R.string.profile_unavailable))
        } else {
            OutlinedTextField(profile.firstName.orEmpty(), { component.sendEvent(FirstNameChanged(it)) }, wide, label = { Text(stringResource(R.string.profile_first_name)) })
            OutlinedTextField(profile.lastName.orEmpty(), { component.sendEvent(LastNameChanged(it)) }, wide, label = { Text(stringResource(R.string.profile_last_name)) })
            OutlinedButton(onClick = { picking = true }, modifier = wide) {
                Text(stringResource(R.string.profile_birth_date, profile.birthDate?.toString()?.substringBefore('T').orEmpty()))
            }
            Button(onClick = { component.sendEvent(SaveClicked) }, modifier = wide, enabled = state.isSaveEnabled && !state.isSaving) {
                Text(stringResource(R.string.profile_save))
            }
        }
    }
    if (picking) {
        val picker = rememberDatePickerState(profile?.birthDate?.toEpochMilliseconds(), yearRange = 1900..Year.now().value, initialDisplayMode = DisplayMode.Input)
        DatePickerDialog(
            onDismissRequest = { picking = false },
            confirmButton = {
                TextButton(onClick = {
                    picker.selectedDateMillis?.let { component.sendEvent(BirthdayChanged(Instant.fromEpochMilliseconds(it))) }
                    picking = false
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { picking = false }) { Text(stringResource(android.R.string.cancel)) } },
        ) { DatePicker(picker, showModeToggle = false) }
    }
}
