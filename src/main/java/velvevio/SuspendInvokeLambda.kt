/*
 * Runs a suspending block in the caller's coroutine and returns its result unchanged.
 */
package velvevio

suspend fun suspendInvokeLambda(block: suspend () -> Any?): Any? {
    return block()
}
