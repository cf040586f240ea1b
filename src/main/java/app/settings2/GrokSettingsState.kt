/*
 * Holds one immutable snapshot of the settings screen: theme, profile, subscription summary and
 * feature switches. The component replaces this snapshot with copy on every change.
 */
package app.settings2

import theme.Theme
import userprofile.UserProfileData

data class GrokSettingsState(
    val themeVariant: Theme?,
    val userProfileData: UserProfileData?,
    val subscriptionStatus: String?,
    val isTestSubscriptionsEnabled: Boolean,
    val supportEnabled: Boolean,
    val reportEnabled: Boolean,
    val isGrokHapticEnabled: Boolean,
    val isButtonHapticEnabled: Boolean,
    val isEditProfileEnabled: Boolean,
    val isSubscriptionUpsellEnabled: Boolean,
    val isImagineAutoGenerateEnabled: Boolean,
    val isImagineFeedAutoPlayEnabled: Boolean,
)
