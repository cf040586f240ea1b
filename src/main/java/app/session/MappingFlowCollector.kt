/*
 * Reshapes values from several flows before passing them on. The kind fixed at construction
 * selects one branch. That branch casts the value to the type its flow carries, then forwards it,
 * forwards a field or mapped result, or returns without emitting. Credential branches derive their
 * output through CredentialMappers, and kind 14 unwraps DataStore states.
 */
package app.session

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.auth.client.ClientConfig
import app.auth.client.CredentialState
import app.auth.client.ProfileTier
import app.auth.client.ResultLoading
import app.auth.client.UserCredential
import app.camera2.CameraState
import app.conversations.ConversationUpdate
import app.credentials.CredentialMappers
import app.grok.ui2.ComposeHelpers
import userprofile.AnonUserProfile
import userprofile.LoggedInUserProfileData
import app.state.ScreenState
import app.settings.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

// Maps or filters each value according to kind before forwarding it downstream.
internal class MappingFlowCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>, private val kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * A mismatched cast throws, so each kind must be paired with a flow of the matching type.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 4 act alike, skipping anything that is not a ConversationUpdate.
            0 -> { val update = value as? ConversationUpdate ?: return; downstream.emit(update) }
            1 -> { val s = value as ChatUiState; downstream.emit(s.conversationId) }
            2 -> { val v = value as CredentialState; downstream.emit(CredentialMappers.toUiState(v)) }
            3 -> { val v = value as CameraState; downstream.emit(v.focusIndicatorPosition) }
            4 -> { val c = value as? ConversationUpdate ?: return; downstream.emit(c) }
            // A missing preference key is emitted as the empty string rather than null.
            5 -> { val v = (value as Preferences)[PreferenceKeys.STRING_PREFERENCE]; downstream.emit(v ?: "") }
            6 -> { value ?: return; downstream.emit(value) }
            7 -> { val v = value as CredentialState; val credential = CredentialMappers.configOf(v) ?: return; downstream.emit(credential) }
            // Kinds 8 and 10 pass a loading result through but drop a user credential unless it is
            // Confirmed and has subscriptions; only kind 8 tolerates null.
            8 -> { val v = value as ClientConfig? ?: return; when (v) {
                is ResultLoading -> downstream.emit(v)
                is UserCredential -> { if (v.sessionStatus != ProfileTier.Confirmed || v.subscriptions == null) return; downstream.emit(v) }
            } }
            // Kind 9 emits null when no config exists, while kind 11 drops that value.
            9 -> { val v = value as CredentialState; downstream.emit(CredentialMappers.configOf(v)?.let(ComposeHelpers::anonymizeEvent)) }
            10 -> { val cfg = value as ClientConfig; when (cfg) {
                is ResultLoading -> downstream.emit(cfg)
                is UserCredential -> { if (cfg.sessionStatus != ProfileTier.Confirmed || cfg.subscriptions == null) return; downstream.emit(cfg) }
            } }
            11 -> { val v = value as CredentialState; val credential = CredentialMappers.configOf(v)?.let(ComposeHelpers::anonymizeEvent) ?: return; downstream.emit(credential) }
            12 -> { val s = value as ScreenState; downstream.emit(s.skipAvailable) }
            // Kind 13 maps a loading result or absent config to AnonUserProfile, and a user
            // credential to LoggedInUserProfileData.
            13 -> { val v = value as CredentialState; val result = CredentialMappers.configOf(v)
                val d = if (result !is ResultLoading) {
                    when (result) {
                        null -> AnonUserProfile
                        is UserCredential -> {
                            LoggedInUserProfileData(result.givenName, result.familyName, result.email, result.profileImage, result.birthDate, result.xUserName) }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else AnonUserProfile; downstream.emit(d) }
            // Kind 14 emits only a Data state's value and throws on every other state; kinds above
            // 14 wrap non-null chat text in a Redactor.
            14 -> { val value = value as State<*>; when (value) {
                is ReadException<*> -> throw value.readException
                is Data<*> -> downstream.emit(value.value)
                is Final<*>, is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            } }
            else -> { val s = value as chat.ChatState; val v = s.text; downstream.emit(if (v != null) grok.model.Redactor(v) else null) }
        }
    }
}
