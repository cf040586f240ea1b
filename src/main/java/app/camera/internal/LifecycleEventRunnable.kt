/*
 * Runs one of two jobs, chosen by kind, which the constructor sets. Kind 0 wraps this runnable in
 * a Task tagged 7 and submits it to its Executor2. Kind 1 delivers its stored Lifecycle.Event to
 * its LifecycleRegistry.
 */
package app.camera.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import executor.Executor2
import tasks.Task

class LifecycleEventRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    var done: Boolean = false
    @JvmField
    val owner: Any

    // event runnable
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.kind = 1
        this.owner = registry
        this.target = event
    }

    // session executor runnable
    constructor(credentials: Credentials, executor: Executor2) {
        this.kind = 0
        this.target = credentials
        this.done = false
        this.owner = executor
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val task = Task(7, this)
                (this.owner as Executor2).execute(task)
            }
            else -> {
                // done makes delivery one-shot, so later runs of the same instance do nothing.
                if (!this.done) {
                    (owner as LifecycleRegistry).handleLifecycleEvent(target as Lifecycle.Event)
                    done = true
                }
            }
        }
    }
}
