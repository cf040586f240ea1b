/*
 * Aliases the lazy list scope and wraps LazyColumn, so callers declare rows that are composed only
 * as they come into view.
 */
package app.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What a list's rows are declared in. */
typealias ListScope = LazyListScope

/** A scrolling list of the rows [content] declares. */
@Composable
fun ItemList(modifier: Modifier = Modifier, content: ListScope.() -> Unit) {
    LazyColumn(modifier, content = content)
}
