/*
 * Abstract base whose every subclass must supply a stableKey string.
 */
package chat

/** One entry of a deep-search step: a decision or a summary. */
sealed class ResearchEvent {
    abstract val stableKey: String
}
