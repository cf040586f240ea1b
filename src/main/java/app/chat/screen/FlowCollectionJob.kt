/*
 * Suspends while collecting the owner's interaction source. Each interaction goes to a status
 * collector, which is built with three newly created objects and the owner, and this lasts until
 * the flow completes.
 */
package app.chat.screen

import interaction.InteractionEmitter

suspend fun runFlowCollection(owner: ActiveStatus) {
    val activePref = kotlin.jvm.internal.w_2()
    val completedPref = kotlin.jvm.internal.w_2()
    val inactivePref = kotlin.jvm.internal.w_2()
    val source = (owner.interactionSource as InteractionEmitter).interactions
    source.collect(StatusCollector(activePref, completedPref, inactivePref, owner, 0))
}
