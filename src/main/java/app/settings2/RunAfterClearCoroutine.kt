/*
 * Syncs the credentials provider with a null session, then tells the auth holder about the clear.
 */
package app.settings2

internal suspend fun GrokCustomizationComponent.runAfterClear() {
    credentialsProvider.syncSession(null)
    authHolder.onClear()
}
