/*
 * Abstract base whose every subclass must supply a category string.
 */
package chat

/** Feedback given on an answer. */
sealed class Feedback {
    abstract val category: String
}
