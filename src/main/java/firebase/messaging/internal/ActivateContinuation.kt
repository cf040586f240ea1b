/*
 * Sets the review progress to 1.0 through a single f call.
 */
package firebase.messaging.internal

public suspend fun ReviewSettings.activateContinuation() {
    progress.f(1.0f)
}
