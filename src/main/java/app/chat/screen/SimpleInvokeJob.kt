/*
 * Emits one value interaction through the emitter behind the given sink and returns when emit
 * returns.
 */
package app.chat.screen

import interaction.FlowSink
import interaction.InteractionEmitter
import interaction.ValueSink

suspend fun simpleInvokeJob(delegate: FlowSink, input: ValueSink) {
    (delegate as InteractionEmitter).emit(input)
}
