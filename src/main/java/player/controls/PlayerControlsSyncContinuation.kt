/*
 * Wraps a PlayerControls so invoking it runs syncState, which never returns normally.
 */
package player.controls

internal class PlayerControlsSyncContinuation(private val controls: PlayerControls) { suspend operator fun invoke() { controls.syncState() } }
