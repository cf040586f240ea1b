/*
 * Drives a Decompose pages router: selections go into a PagesNavigation, and childPages turns them
 * into animateAction. That value holds one PageComponent per PagesComponentState entry, each built
 * by the PageFactory. onNewTaskClick only forwards to the held model.
 */
package app.ui.pages

import app.page.PageComponent
import app.page.PageFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value

class PagesComponentImpl(
    private val componentContext: ComponentContext,
    private val model: TaggedHolder,
    pages: PageFactory
) : PagesComponent, ComponentContext by componentContext {

    /**
     * The only navigation source for childPages, so every select here shows up in animateAction.
     */
    private val eventBus = PagesNavigation<PagesComponentState>()
    /**
     * Starts with every enum entry and index 0 selected; the serializer lets Decompose save and
     * restore this state.
     */
    override val animateAction: Value<ChildPages<PagesComponentState, PageComponent>> = childPages(
        source = eventBus,
        serializer = PagesComponentState.serializer(),
        initialPages = { Pages(items = PagesComponentState.entries, selectedIndex = 0) },
        childFactory = { config, context -> pages.create(config, context, this) },
    )

    override fun onPageSelected(index: Int) {
        eventBus.select(index)
    }

    override fun onNewTaskClick() {
        model.valueA.invoke()
    }

    /**
     * Selects page 0, then calls onPageSelected(0) again once that navigation completes.
     */
    override fun subscribe() {
        eventBus.select(0) { _, _ ->
            onPageSelected(0)
        }
    }

    private companion object
}
