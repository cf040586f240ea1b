/*
 * Refreshes by asking the auth service for user credentials and discarding the result.
 */
package app.settings2

internal suspend fun GrokCustomizationComponent.refreshSettings() {
    authService.getUserCredentials()
}
