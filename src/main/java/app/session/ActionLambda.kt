package app.session

/** The task list's outputs to its host: open the agents screen, and the list's own action ([app.task.ConfigHolder.refresh2]). */
class ActionLambda(val openAgents: () -> Unit, val action: () -> Unit, val openConversation: (String) -> Unit)
