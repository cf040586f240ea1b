package host

/** The task list's callbacks handed to its overlay: reload the list, open the agents screen, open a conversation. */
class ActivityHost(val refresh: () -> Unit, val openAgents: () -> Unit, val openConversation: (String) -> Unit)
