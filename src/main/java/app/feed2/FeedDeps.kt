/*
 * Holds a nullable context provider and a component store together.
 */
package app.feed2

import app.context.ComponentStore
import app.inject.ContextProvider

class FeedDeps(
    val store: ContextProvider?,
    val componentStore: ComponentStore
) {
    companion object
}
