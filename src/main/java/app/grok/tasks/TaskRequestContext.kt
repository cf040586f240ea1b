package app.grok.tasks

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import kotlin.coroutines.CoroutineContext

/** What the task calls (GetUserTasksFlow, GetTaskResultsFlow, CreateTaskFlow ...) run with; context is the I/O context. */
class TaskRequestContext(
    val registry: ClientRegistry,
    val credentialsGenerator: AnonCredentialsGenerator,
    val analytics: Analytics,
    val context: CoroutineContext,
)
