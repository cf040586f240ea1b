/*
 * Declares no members, so everything it does comes from dispatch.TaskQueue.
 */
package app.coroutines;

public final class DispatcherAlias extends dispatch.TaskQueue {
}
