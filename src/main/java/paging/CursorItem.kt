/*
 * Pairs a loaded item with the cursor used to fetch its page.
 */
package paging

data class CursorItem<T>(
    val item: T,
    val cursor: String?
)
