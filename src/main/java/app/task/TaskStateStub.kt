/*
 * ConfigHolder with a fixed state: nothing writes to its flow, refresh2 and submitTask do nothing,
 * and getOverlay always returns the same OtpVerification instance.
 */
package app.task

import app.result2.Success
import app.result2.UiDataResult
import app.tasks.overlay.TaskOverlay
import grok.tasks.DefaultTaskList
import grok.tasks.GrokTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import otp.OtpVerification

class TaskStateStub constructor(state: UiDataResult<TaskListState>) : ConfigHolder {
    private val state = MutableStateFlow<UiDataResult<TaskListState>>(state)
    private val eventQueue = OtpVerification(3)

    override fun refresh2() {}
    override fun getState(): StateFlow<UiDataResult<TaskListState>> = state
    override fun submitTask(task: GrokTask) {}
    override fun getOverlay(): TaskOverlay = eventQueue

    /**
     * The no-arg form starts as Success holding EMPTY, which is built from DefaultTaskList's
     * tasks.
     */
    constructor(): this(Success(EMPTY))

    companion object {
        val EMPTY = TaskListState(DefaultTaskList.tasks)
    }
}
