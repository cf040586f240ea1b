package taskinfo

import app.grok.tasks.TaskRequestContext
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** The providers the task info page is built from (RootComponent's TaskInfoComponentFactoryDelegate). */
class TaskInfoComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val tasksRepository: Provider<TaskRequestContext>,
)
