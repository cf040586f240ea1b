/*
 * Syncs the credentials provider with a null session, then tells the auth holder about the reset.
 */
package app.settings2

internal suspend fun GrokCustomizationComponent.runAfterReset() {
    credentialsProvider.syncSession(null)
    authHolder.onReset()
}
