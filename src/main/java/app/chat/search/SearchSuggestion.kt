/*
 * Holds one suggested text and the length of the query it answered.
 */
package app.chat.search

data class SearchSuggestion(
    val text: String,
    val enteredLength: Int
)
