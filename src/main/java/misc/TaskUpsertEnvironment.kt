package misc

/** What the task form reports to its host: the task was saved (the host closes the form). */
fun interface TaskUpsertEnvironment {
    fun onSaved()
}
