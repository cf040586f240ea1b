/*
 * Emits a press event stamped with the given time, waiting the tap delay first when the node asks
 * for it, and records the press on the node only after the emit returns.
 */
package app.chat.screen

import coroutines.ClassNames
import interaction.FlowSink
import interaction.InteractionEmitter
import interaction.PressEvent

suspend fun delayedInvokeJob(owner: PressableNode, timeMillis: Long, sink: FlowSink) {
    if (owner.shouldDelayPress()) {
        ClassNames.delay(DelayConstants.tapDelayMillis)
    }
    val job = PressEvent(timeMillis)
    (sink as InteractionEmitter).emit(job)
    owner.pressInteraction = job
}
