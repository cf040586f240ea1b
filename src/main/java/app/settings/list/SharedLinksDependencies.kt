package app.settings.list

import context.CoroutineContextHolder

/**
 * Groups the screen controller and main coroutine context for building the shared links screen.
 */
class SharedLinksDependencies(
    val controller: ScreenController,
    val mainContext: CoroutineContextHolder,
) {
    companion object
}
