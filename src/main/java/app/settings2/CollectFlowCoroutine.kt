/*
 * Collects the user profile flow with UserProfileCollector; collectLatest cancels the collector's
 * work on a value once a newer one arrives.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest

suspend fun GrokCustomizationComponent.collectUserProfile() {
    userProfileSource.onEntryComposeManager.collectLatest(UserProfileCollector(this, null))
}
