/*
 * A Firebase component factory that looks up one of four qualified executors in the container and
 * wraps it as a coroutine dispatcher. The companion holds one preset instance for each index the
 * when handles.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(val index: Int) : ComponentFactory<CoroutineDispatcher> {
    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // 0 selects Background, 1 Lightweight and 2 Blocking. Any other index, including
        // negatives, falls through to UiThread; for example, ExecutorFactory(7) yields the UI
        // thread executor.
        val executor = when (this.index) {
            0 -> container.get(Qualified(Background::class.java, Executor::class.java))
            1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java))
            2 -> container.get(Qualified(Blocking::class.java, Executor::class.java))
            else -> container.get(Qualified(UiThread::class.java, Executor::class.java))
        }
        // Every create call wraps the executor in a new dispatcher, so two calls return distinct
        // dispatcher objects over the same executor.
        return executor.asCoroutineDispatcher()
    }

    companion object {
        val PRIMARY = ExecutorFactory(0)
        val SECONDARY = ExecutorFactory(1)
        val TERTIARY = ExecutorFactory(2)
        val QUATERNARY = ExecutorFactory(3)
    }
}
