/*
 * Keeps an editable copy of the profile in a state flow seeded from the store. Store emissions
 * replace that copy only while nothing is being edited or saved. Name edits compare against the
 * store's current value, and a save ends by rebuilding the state from the store.
 */
package grok.userprofile

import app.result.Success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import userprofile.GrokUserProfileComponent
import userprofile.LoggedInUserProfileData
import userprofile.UserProfileStore

/**
 * The profile screen over [UserProfileStore]: names are edited locally, and Save sends them (EditUser) and reloads the
 * profile. Save is enabled while a name differs from the stored one. A picked birth date is sent at once (SetBirthDate).
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class DefaultGrokUserProfileComponent(
    componentContext: ComponentContext,
    private val userProfileStore: UserProfileStore,
    mainContext: CoroutineContext,
) : GrokUserProfileComponent, ComponentContext by componentContext {
    private val scope = coroutineScope(mainContext)
    private val stateFlow = MutableStateFlow(State(userProfileStore.state.flow.value))

    override val state: StateFlow<State> get() = stateFlow

    init {
        scope.launch {
            // A new store value is dropped while isSaving or isSaveEnabled is true, so pending
            // edits are not overwritten; otherwise it resets the whole state.
            userProfileStore.state.flow.collect { profile ->
                stateFlow.update { if (it.isSaving || it.isSaveEnabled) it else State(profile) }
            }
        }
    }

    override fun sendEvent(event: GrokUserProfileComponent.Event) {
        when (event) {
            is FirstNameChanged -> edit { it.copy(firstName = event.firstName) }
            is LastNameChanged -> edit { it.copy(lastName = event.lastName) }
            SaveClicked -> save()
            is BirthdayChanged -> scope.launch {
                // The profile is refreshed only after a successful write; a failure triggers no
                // refresh.
                if (userProfileStore.setBirthDate(event.birthDate) is Success) userProfileStore.remote.refresh()
            }
        }
    }

    private fun edit(change: (LoggedInUserProfileData) -> LoggedInUserProfileData) {
        // Edits apply only while the local profile is a signed-in one; otherwise the state is
        // returned unchanged.
        stateFlow.update { state ->
            val profile = state.userProfileData as? LoggedInUserProfileData ?: return@update state
            val stored = userProfileStore.state.flow.value as? LoggedInUserProfileData
            val edited = change(profile)
            // Example: with stored first name "Ann", typing "Anna" sets isSaveEnabled to true, and
            // typing "Ann" again with an unchanged last name sets it back to false.
            state.copy(
                userProfileData = edited,
                isSaveEnabled = edited.firstName != stored?.firstName || edited.lastName != stored?.lastName,
            )
        }
    }

    private fun save() {
        val profile = stateFlow.value.userProfileData as? LoggedInUserProfileData ?: return
        // isSaving is raised before the launch, so store emissions are ignored until the save
        // finishes.
        stateFlow.update { it.copy(isSaving = true) }
        scope.launch {
            if (userProfileStore.editUser(profile.firstName, profile.lastName) is Success) {
                userProfileStore.remote.refresh()
            }
            // Runs whether or not the edit succeeded, clearing both flags and showing the store's
            // profile, so a failed edit is dropped.
            stateFlow.update { State(userProfileStore.state.flow.value) }
        }
    }
}
