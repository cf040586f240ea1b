package main

import app.conversation.media.ContextualProvider
import app.conversation.media.SettingsProvider
import app.permission.PermissionBase
import app.providers.CoroutineContextHolder
import chat.ActiveConversationState
import chatconfig.ConversationConfigProvider
import download.ImageDownloader
import historylist.CollectJob
import javax.inject.Provider

/**
 * The providers the history's main page is built from (RootComponent's MainComponentFactoryDelegate): the pinned, all and
 * settings conversation lists, the image downloader, the active conversation, the tasks flag and the permission requester.
 */
class MainComponentFactoryDelegate(
    val pinnedConversations: CollectJob,
    val conversations: ContextualProvider,
    val settingsConversations: SettingsProvider,
    val imageDownloader: Provider<ImageDownloader>,
    val activeConversationState: Provider<ActiveConversationState>,
    val mainContext: CoroutineContextHolder,
    val tasksFlag: Provider<*>,
    val permissionRequester: Provider<PermissionBase>,
)
