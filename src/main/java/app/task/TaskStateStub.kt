package app.task

import app.result2.Success
import app.result2.UiDataResult
import grok.tasks.DefaultTaskList
import grok.tasks.GrokTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import otp.OtpVerification
import overlay.TaskOverlay

/**
 * A fixed state holder whose actions do nothing, useful where no real loading is wanted.
 */
class TaskStateStub constructor(state: UiDataResult) : ConfigHolder {
    private val state = MutableStateFlow<UiDataResult>(state)
    private val eventQueue = OtpVerification(3)

    override fun refresh2() {}
    override fun getState(): StateFlow<UiDataResult> = state
    override fun submitTask(task: GrokTask) {}
    override fun getOverlay(): TaskOverlay = eventQueue

    /**
     * Without arguments it starts as a success with the default task list.
     */
    constructor(): this(Success(EMPTY))

    companion object {
        val EMPTY = TaskListState(DefaultTaskList.tasks)
    }
}
