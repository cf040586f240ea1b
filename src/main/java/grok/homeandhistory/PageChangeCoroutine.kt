/*
 * A suspend-lambda class that carries the component and the pages before and after a change;
 * invoking it in any scope returns at once without touching them.
 */
package grok.homeandhistory

import com.arkivanov.decompose.router.pages.Pages
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by selectPage's onComplete (ComponentLambda's kind 1) once the pager's pages went from [oldPages] to
 * [newPages]. The selection itself is already made by the navigation, and nothing in the first commit (callers,
 * the component's members, the pages' components, events or compiled forms) tells of any further work that a page
 * change does, so it does nothing more.
 */
class PageChangeCoroutine(
  val component: DefaultGrokHomeAndHistoryPagerComponent,
  val oldPages: Pages<*>,
  val newPages: Pages<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
