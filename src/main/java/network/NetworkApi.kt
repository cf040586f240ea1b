package network

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.result.Failure
import app.result.Result
import app.result.Success
import grok.model.GrokUserSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import pellevo.DeleteConversationRequest
import pellevo.ListConversationsRequest
import pellevo.SetUserSettingsRequest
import pellevo.UserSettings
import rpc.executeRpc

/**
 * The account-wide calls of the settings pages (SettingsComponent and its actions): the user's data settings, deleting
 * the account and deleting every conversation. Each runs on [ioContext] after the session is set up.
 */
class NetworkApi(
    private val clients: ClientRegistry,
    private val anonCredentialsGenerator: AnonCredentialsGenerator,
    private val ioContext: CoroutineContext,
    private val analytics: Analytics,
) {
    suspend fun getUserSettings(): Result<GrokUserSettings> = withContext(ioContext) {
        when (val result = clients.settingsClient().executeRpc(anonCredentialsGenerator, analytics, "get_user_settings") { GetUserSettings().execute(Unit) }) {
            is Failure -> result
            is Success -> Success(result.value.toGrokUserSettings())
        }
    }

    /** Sends the three settings under the names UserSettings gives them; the answer's settings are not read back. */
    suspend fun updateUserSettings(settings: GrokUserSettings): Result<Unit> = withContext(ioContext) {
        clients.settingsClient().executeRpc(anonCredentialsGenerator, analytics, "set_user_settings") {
            SetUserSettingsRequest(
                preferences = mapOf(
                    "excludeFromTraining" to !settings.includeInTraining,
                    "allowXPersonalization" to settings.allowXPersonalization,
                    "enableMemory" to settings.allowMemoryPersonalization,
                ),
            ).let { SetUserSettings().execute(it) }
            Unit
        }
    }

    suspend fun deleteAccount(): Result<Unit> = withContext(ioContext) {
        clients.authFrontendClient().executeRpc(anonCredentialsGenerator, analytics, "soft_delete_user") { SoftDeleteUser().execute(Unit) }
    }

    /** Deletes the user's conversations page by page; the first failed call stops it and is returned. */
    suspend fun deleteAllConversations(): Result<Unit> = withContext(ioContext) {
        clients.chatClient().executeRpc(anonCredentialsGenerator, analytics, "delete_all_conversations") {
            do {
                val page = ListConversations().execute(ListConversationsRequest(page_size = PAGE_SIZE))
                page.conversations.forEach { DeleteConversation().execute(DeleteConversationRequest(conversation_id = it.conversation_id)) }
            } while (page.conversations.isNotEmpty() && page.next_page_token != null)
        }
    }

    private fun UserSettings.toGrokUserSettings() = GrokUserSettings(
        allowMemoryPersonalization = enable_memory == true,
        includeInTraining = exclude_from_training == false,
        allowXPersonalization = allow_x_personalization == true,
    )

    private companion object {
        const val PAGE_SIZE = 100L
    }
}
