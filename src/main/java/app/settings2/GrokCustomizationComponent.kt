/*
 * Builds the state for a settings screen: one MutableStateFlow of GrokSettingsState starts from
 * defaults, and several coroutines patch it, each owning some fields. On start, one coroutine
 * reads the feature gates and haptic settings once. Others keep collecting the user profile, the
 * session credential, the theme and two stored preferences. Every writer uses update with copy, so
 * the fields it does not own are kept. All this work runs in coroutineScope, which the lifecycle
 * cancels on destroy, and a refresh is launched on each resume.
 */
package app.settings2

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.BooleanFlag
import app.auth.AuthServiceImpl
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import app.flow.collectIn
import userprofile.UserProfileStore
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.analytics.FeatureConfigRepositoryImpl
import app.preferences.BooleanPreferenceDataStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import settings.GrokSettings
import theme.Theme
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.CoroutineContext

internal class GrokCustomizationComponent(
    componentContext: ComponentContext,
    @JvmField internal val authHolder: Dispatcher2,
    internal val authService: AuthServiceImpl,
    @JvmField internal val grokAnalyticsTracker: Analytics,
    internal val credentialsProvider: AccountSessionStore,
    internal val userProfileSource: UserProfileStore,
    internal val featureConfigProvider: GrokSettings,
    private val featureFlags: FeatureConfigRepositoryImpl,
    coroutineContext: CoroutineContext,
    internal val remoteConfig: BooleanPreferenceDataStore,
    grokCustomizationComponentFactory: GrokCustomizationComponentFactory
) : ComponentContext by componentContext {
    /**
     * Cancelled on destroy in init; every launch and collectIn below runs in this scope, so
     * cancelling it stops all of them.
     */
    @JvmField internal val coroutineScope = coroutineScope(coroutineContext)
    /**
     * These defaults are shown until the sources emit: haptics and both video flags start on,
     * support, report and edit-profile start off, and profile and subscription start null.
     */
    internal val settingsFlow = MutableStateFlow(
        GrokSettingsState(
            themeVariant = Theme.STANDARD,
            userProfileData = null,
            subscriptionStatus = null,
            isTestSubscriptionsEnabled = false,
            supportEnabled = false,
            reportEnabled = false,
            isGrokHapticEnabled = true,
            isButtonHapticEnabled = true,
            isEditProfileEnabled = false,
            isSubscriptionUpsellEnabled = false,
            isImagineAutoGenerateEnabled = true,
            isImagineFeedAutoPlayEnabled = true
        )
    )
    /**
     * Refers to the same instance as settingsFlow, not a copy.
     */
    private val settingsStateFlow = settingsFlow
    /**
     * The child gets its own context under a fixed key, which Decompose requires to be unique
     * among this component's children.
     */
    @JvmField internal val settingsHandle = grokCustomizationComponentFactory.create(
        childContext("GrokCustomizationComponent")
    )

    init {
        val lifecycle = componentContext.lifecycle
        lifecycle.doOnDestroy { coroutineScope.cancel() }
        // Each time the page shows, the signed-in user and their subscriptions are fetched again and stored.
        lifecycle.doOnResume { coroutineScope.launch { refreshSettings() } }

        coroutineScope.launch {
            val supportEnabled = featureFlags.checkGate(BooleanFlag.CUSTOMER_SUPPORT_ENABLED)
            val editProfileEnabled = featureFlags.checkGate(BooleanFlag.ANDROID_EDIT_PROFILE_ENABLED)
            // update may run the lambda again if another collector changed the state in the
            // meantime, so the haptic reads and gate check inside it can happen more than once.
            settingsFlow.update { state ->
                val grokHapticEnabled = featureConfigProvider.isGrokHapticEnabled()
                val buttonHapticEnabled = featureConfigProvider.isButtonHapticEnabled()
                // Reporting an issue is only offered when customer support is unavailable.
                val reportEnabled = !supportEnabled &&
                    featureFlags.checkGate(BooleanFlag.ANDROID_REPORT_AN_ISSUE_ENABLED)
                // For example, a support gate of true gives reportEnabled false without checking
                // the report gate, because && stops at the first false operand.
                state.copy(
                    supportEnabled = supportEnabled,
                    reportEnabled = reportEnabled,
                    isGrokHapticEnabled = grokHapticEnabled,
                    isButtonHapticEnabled = buttonHapticEnabled,
                    isEditProfileEnabled = editProfileEnabled,
                    isSubscriptionUpsellEnabled = featureFlags.checkGate(BooleanFlag.ANDROID_SUPERGROK_SETTINGS_ENABLED)
                )
            }
        }
        coroutineScope.launch {
            // Every emission, null included, replaces userProfileData.
            userProfileSource.state.flow.collect { profile ->
                settingsFlow.update { it.copy(userProfileData = profile) }
            }
        }
        coroutineScope.launch {
            credentialsProvider.sessionState.collect { state ->
                val credential = (state as? LoadedCredential)?.credential as? UserCredential
                // Only a LoadedCredential holding a UserCredential yields a summary; any other
                // session state sets subscriptionStatus to null.
                settingsFlow.update { it.copy(subscriptionStatus = credential?.subscriptionSummary) }
            }
        }
        coroutineScope.launch {
            featureConfigProvider.themeVariant.collect { variant ->
                settingsFlow.update { it.copy(themeVariant = variant) }
            }
        }

        // The stored preferences record the "off" state, so the enabled flags are their negation.
        remoteConfig.observe("imagine_auto_generate_video_on_image_upload_off").collectIn(coroutineScope) { isOff ->
            settingsFlow.update { it.copy(isImagineAutoGenerateEnabled = !isOff) }
        }
        // Like the collector above, this runs in coroutineScope, so it stops on destroy; isOff
        // true gives isImagineFeedAutoPlayEnabled false.
        remoteConfig.observe("imagine_feed_video_auto_play_off").collectIn(coroutineScope) { isOff ->
            settingsFlow.update { it.copy(isImagineFeedAutoPlayEnabled = !isOff) }
        }
    }
}
