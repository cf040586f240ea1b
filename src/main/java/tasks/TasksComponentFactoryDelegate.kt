package tasks

import javax.inject.Provider
import tasklist.TaskListComponentFactoryImpl

/** The providers the drawer's tasks screen is built from (RootComponent's TasksComponentFactoryDelegate). */
class TasksComponentFactoryDelegate(
    val taskListComponentFactory: Provider<TaskListComponentFactoryImpl>,
)
