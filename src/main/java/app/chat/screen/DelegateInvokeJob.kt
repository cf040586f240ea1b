/*
 * Forwards one state interaction to the emitter behind the given sink and suspends until emit
 * returns.
 */
package app.chat.screen

import interaction.FlowSink
import interaction.InteractionEmitter
import interaction.StateSink

suspend fun delegateInvokeJob(delegate: FlowSink, input: StateSink) {
    (delegate as InteractionEmitter).emit(input)
}
