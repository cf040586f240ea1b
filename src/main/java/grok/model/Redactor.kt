/*
 * Masks a string for logging.
 */
package grok.model

/** Shortens ids for the logs (conversation ids are the user's): the first and last four characters stay. */
object Redactor {
    /**
     * Example: "abcdefghij" gives "abcd***ghij"; eight characters or fewer give just "***".
     */
    fun redact(value: String): String = if (value.length <= 8) "***" else value.take(4) + "***" + value.takeLast(4)
}
