/*
 * Holds a SharedLinksController provider and a CoroutineContextHolder; the empty companion can be
 * a target for extensions.
 */
package app.settings.list

import app.providers.CoroutineContextHolder
import javax.inject.Provider

class SharedLinksDependencies(
    val controller: Provider<SharedLinksController>,
    val mainContext: CoroutineContextHolder,
) {
    companion object
}
