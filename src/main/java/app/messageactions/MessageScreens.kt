/*
 * Helpers for tracing: one wraps a CoroutineRunner in a TaggedHolder, and the other submits a
 * block as a TracedTask.
 */
package app.messageactions

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.MutableLiveData
import executors.TaskExecutor
import app.misc.TaggedHolder
import kotlinx.collections.immutable.toImmutableList
import runners.CoroutineRunner
import support.submitTask
import tasks.TracedTask
import app.ui.iconbutton.ButtonType

internal fun createActivityTracer(activity: ComponentActivity): TaggedHolder =
    TaggedHolder(
        CoroutineRunner(
            activity.applicationContext ?: activity
        )
    )

internal fun traceAsync(tracer: ButtonType, label: String, executor: TaskExecutor, block: () -> Unit): ButtonType {
    val state = MutableLiveData(ButtonType.initialState)
    // The new LiveData starts at ButtonType.initialState and is passed only to the task. The
    // caller receives a new ButtonType, not this state or the tracer.
    submitTask(TracedTask(executor, tracer, label, block, state))
    return ButtonType()
}
