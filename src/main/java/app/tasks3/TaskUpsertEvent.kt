/*
 * The form reports two one-off outcomes: an empty prompt and a failed save.
 */
package app.tasks3

/** One-off messages of the task form to its screen. */
enum class TaskUpsertEvent {
    PROMPT_EMPTY,
    SAVE_FAILED,
}
