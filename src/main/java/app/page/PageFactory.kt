/*
 * A single-method factory, usable as a lambda, that creates a page from its configuration, its
 * context and the owning pager.
 */
package app.page

import app.ui.pages.PagesComponent
import app.ui.pages.PagesComponentState
import com.arkivanov.decompose.ComponentContext

/** Makes the pager's page for a configuration. */
fun interface PageFactory {
    fun create(config: PagesComponentState, context: ComponentContext, pages: PagesComponent): PageComponent
}
