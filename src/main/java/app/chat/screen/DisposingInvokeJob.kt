/*
 * Emits one interaction and only then disposes the optional handle, so the handle stays live
 * through the emission; a null handle is skipped.
 */
package app.chat.screen

import coroutines.DisposeHandle
import interaction.FlowSink
import interaction.HandleSink
import interaction.InteractionEmitter

suspend fun disposingInvokeJob(delegate: FlowSink, input: HandleSink, handle: DisposeHandle?) {
    (delegate as InteractionEmitter).emit(input)
    handle?.dispose()
}
