/*
 * Draws whichever page is on top of the settings stack by testing the active child's type. The
 * customization, data controls and shared links pages are rendered as plain rows inside
 * ScreenScaffold. The profile page, the recently deleted page and open custom instructions use
 * their own screens. Rows read the components' state flows and send taps back to the components,
 * either directly or through the handler classes from app.settings2. LinkRow and ToggleRow make up
 * every tappable line.
 */
package settings

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.auth.client.LoadedCredential
import app.customize.GrokCustomizationScreens
import app.customize.rememberDialogState
import app.auth.client.UserCredential
import app.settings.SettingsComponent
import app.settings.list.SharedLinksComponent
import app.settings.list.SharedLinkRowContent
import app.settings.list.SharedLinksData
import app.settings.list.SharedLinksItem
import app.settings2.AutoGenerateVideoToggleCoroutine
import app.settings2.FeedVideoAutoPlayToggleCoroutine
import app.settings2.GrokCustomizationComponent
import app.settings2.HapticToggleHandler
import app.settings2.SettingsClickHandler
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import customization.DefaultGrokCustomizationComponent
import grok.userprofile.DefaultGrokUserProfileComponent
import grok.userprofile.ProfileHeader
import grok.userprofile.UserProfileScreen
import recentlydeleted.DefaultGrokRecentlyDeletedComponent
import screens.ScreenModel
import app.history.recentlydeleted.RecentlyDeletedHost
import kotlinx.coroutines.launch
import theme.Theme

/**
 * The settings screen: the top page of its stack, with the rows its component exposes (the first commit holds the rows'
 * Compose content compiled only, so they are drawn plainly), data controls and shared links, each in ScreenScaffold.
 */
@Composable
fun SettingsScreen(component: DefaultSettingsComponent, modifier: Modifier = Modifier) {
    // Subscribing makes every push or pop recompose this function with the new top page.
    val stack by component.stack.subscribeAsState()
    // The instance is typed Any, so the branches below pick the page by its runtime class.
    val page = stack.active.instance
    // The customization's custom instructions, while open, take the first page's place.
    val instructions = ((page as? GrokCustomizationComponent)?.settingsHandle as? DefaultGrokCustomizationComponent)?.customInstructions?.subscribeAsState()
    // Null when the page is not the customization page or when no custom instructions child is
    // active.
    val open = instructions?.value?.child?.instance
    // Branches are tried in order. The open instructions must be checked before the customization
    // page, which would otherwise match first and hide them. A page that matches no branch draws
    // nothing.
    when {
        open != null -> GrokCustomizationScreens(rememberDialogState(open), modifier)
        page is DefaultGrokUserProfileComponent -> UserProfileScreen(page, modifier)
        page is DefaultGrokRecentlyDeletedComponent -> RecentlyDeletedHost(page, modifier)
        // The other pages are drawn by the first commit's ScreenScaffold: the page's title and back over its rows.
        page is GrokCustomizationComponent ->
            ScreenScaffold(ScreenModel(stringResource(R.string.settings_title), page.authHolder.onBack) { CustomizationPage(page) }, modifier)
        // Back goes to the component's own onBackClicked rather than to a pop supplied here.
        page is SettingsComponent ->
            ScreenScaffold(ScreenModel(stringResource(R.string.settings_data_controls), page::onBackClicked) { DataControlsPage(page) }, modifier)
        // Passes no back action, in line with the shared links page getting no back callback from
        // the stack.
        page is SharedLinksComponent ->
            ScreenScaffold(ScreenModel(stringResource(R.string.settings_shared_links), null) { SharedLinksPage(page) }, modifier)
    }
}

@Composable
private fun CustomizationPage(component: GrokCustomizationComponent) {
    // Collected as state so every settings change redraws the rows with their new checked values.
    val state by component.settingsFlow.collectAsState()
    // Decides below whether the last row signs out or logs in.
    val session by component.credentialsProvider.sessionState.collectAsState()
    // Tied to this composable: coroutines launched from it are cancelled when the page leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Records the analytics event before opening the profile; the header and the edit row both use
    // this same lambda.
    val editProfile = {
        component.grokAnalyticsTracker.track(AnalyticsEvent.SETTINGS_EDIT_PROFILE_OPENED)
        component.authHolder.editProfile()
    }
    // The profile's header: its avatar (with the edit badge while editing is on), name, e-mail and handle.
    state.userProfileData?.let { profile -> ProfileHeader(profile, state.isEditProfileEnabled, { if (state.isEditProfileEnabled) editProfile() }) }
    Text(stringResource(R.string.settings_theme), style = MaterialTheme.typography.titleMedium)
    // One row per Theme entry, checked on the entry that equals the current variant. The row's new
    // Boolean is ignored: tapping the checked Standard row reports false, yet the handler still
    // receives Theme.STANDARD. A theme can therefore only be chosen, never unchecked.
    for (theme in Theme.entries) {
        val label = stringResource(if (theme == Theme.STANDARD) R.string.settings_theme_standard else R.string.settings_theme_lights_out)
        ToggleRow(label, checked = state.themeVariant == theme) { HapticToggleHandler(component, 3).invoke(theme) }
    }
    // Here the handler does receive the switch's new value; the number passed with the component
    // is used as given.
    ToggleRow(stringResource(R.string.settings_button_haptics), checked = state.isButtonHapticEnabled) { HapticToggleHandler(component, 0).invoke(it) }
    ToggleRow(stringResource(R.string.settings_grok_haptics), checked = state.isGrokHapticEnabled) { HapticToggleHandler(component, 1).invoke(it) }
    // The setter is a suspend member, so it runs in the page's scope; leaving the page cancels a
    // write still in flight.
    ToggleRow(stringResource(R.string.settings_feed_auto_play), checked = state.isImagineFeedAutoPlayEnabled) {
        scope.launch { with(FeedVideoAutoPlayToggleCoroutine()) { component.setFeedVideoAutoPlayToggle(it) } }
    }
    ToggleRow(stringResource(R.string.settings_auto_video), checked = state.isImagineAutoGenerateEnabled) {
        scope.launch { with(AutoGenerateVideoToggleCoroutine()) { component.setAutoGenerateVideoToggle(it) } }
    }
    // Shown only while profile editing is on, the same flag that gates the header's click.
    if (state.isEditProfileEnabled) LinkRow(stringResource(R.string.settings_edit_profile), editProfile)
    // Each link builds its SettingsClickHandler on tap with a fixed number and invokes it with no
    // argument.
    LinkRow(stringResource(R.string.settings_customize)) { SettingsClickHandler(component, 3).invoke() }
    LinkRow(stringResource(R.string.settings_data_controls)) { SettingsClickHandler(component, 4).invoke() }
    LinkRow(stringResource(R.string.settings_shared_links)) { SettingsClickHandler(component, 5).invoke() }
    LinkRow(stringResource(R.string.settings_recently_deleted)) { SettingsClickHandler(component, 6).invoke() }
    // The help row appears only when state.supportEnabled is true.
    if (state.supportEnabled) LinkRow(stringResource(R.string.settings_help_and_support)) { SettingsClickHandler(component, 2).invoke() }
    // Signed in with an account: sign out; otherwise (anonymous) log in.
    if ((session as? LoadedCredential)?.credential is UserCredential) {
        LinkRow(stringResource(R.string.settings_sign_out)) { SettingsClickHandler(component, 1).invoke() }
    } else {
        LinkRow(stringResource(R.string.settings_log_in)) { SettingsClickHandler(component, 0).invoke() }
    }
}

@Composable
private fun DataControlsPage(component: SettingsComponent) {
    // Redraws the rows whenever the component publishes new settings.
    val state by component.state.collectAsState()
    // Holds the answer callback of the deletion awaiting confirmation, or null when none is
    // pending. remember keeps it across recompositions, but only while the page stays composed.
    var confirming by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }
    val settings = state.userSettings
    // The memory row exists only while memory settings are enabled.
    if (state.isMemorySettingsEnabled) ToggleRow(stringResource(R.string.settings_memory), checked = settings.allowMemoryPersonalization) { component.toggleMemory() }
    // The switch's new value is dropped: the component's toggle works from its own current
    // setting.
    ToggleRow(stringResource(R.string.settings_training), checked = settings.includeInTraining) { component.toggleTraining() }
    ToggleRow(stringResource(R.string.settings_x_personalization), checked = settings.allowXPersonalization) { component.toggleCommon() }
    // Only one confirmation can be pending at a time; tapping the other deletion replaces the
    // stored callback.
    LinkRow(stringResource(R.string.settings_delete_all_conversations)) { confirming = component::onDeleteAllConversationsConfirmation }
    LinkRow(stringResource(R.string.delete_account)) { confirming = component::onDeleteAccountConfirmation }
    // Sign out calls the component at once, with no confirmation step.
    LinkRow(stringResource(R.string.settings_sign_out), component::signOut)
    // The chosen deletion waits for its confirmation.
    confirming?.let { answer ->
        Text(stringResource(R.string.dialog_confirmation_title), style = MaterialTheme.typography.titleMedium)
        // The pending callback is cleared before answering, so the prompt closes whatever the
        // answer leads to.
        LinkRow(stringResource(R.string.dialog_confirm)) { confirming = null; answer(true) }
        // Cancel passes false to the same callback that confirm passes true to.
        LinkRow(stringResource(R.string.cancel)) { confirming = null; answer(false) }
    }
}

@Composable
private fun SharedLinksPage(component: SharedLinksComponent) {
    val state by component.stateFlow.collectAsState()
    // Any state other than SharedLinksData, or a null item list, gives an empty list and no rows.
    val items = (state.sharedLinksState as? SharedLinksData)?.items.orEmpty()
    // The first commit's rows (a tap opens nothing: the component has no such member), in a list as high as the screen
    // at most, within the page's scrolled body.
    val row = SharedLinkRowContent(items, { _: Any? -> }, { it: Any? -> component.requestSharedLink((it as SharedLinksItem).sharedLinkItem.shareLinkId.value) })
    // A LazyColumn measured with unbounded height inside a vertical scroll throws, so the screen
    // height caps it.
    LazyColumn(Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) {
        // Keyed by share link id so rows keep their identity as the list changes, and Compose
        // requires these keys to be unique. Each row is drawn by passing the item scope and its
        // index to row.
        itemsIndexed(items, key = { _, item -> item.sharedLinkItem.shareLinkId.value }) { index, _ -> row(this, index) }
    }
}

@Composable
private fun LinkRow(label: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 12 dp above and below the text also count as part of
    // the touch area.
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
}
