/*
 * Declares the one provider the activity reads from this graph.
 */
package di

import javax.inject.Provider

/** What GrokActivity.AppContent reads off the signed-in user's graph: the media cache the feed's videos use. */
interface AppGraph {
    val mediaCache: Provider<*>
}
