/*
 * One no-argument callback; each implementation does its own sameness check.
 */
package actions

/** A deferred action that runs only while what it was made for is still current (app/player2's SourceMatchAction). */
interface ActionCallback {
    fun invokeIfSame()
}
