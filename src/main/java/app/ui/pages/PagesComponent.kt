package app.ui.pages

import app.page.PageComponent
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value

/** The tasks page's pager: its pages, the page selected, and the app bar's new-task action. */
interface PagesComponent {
    val animateAction: Value<ChildPages<PagesComponentState, PageComponent>>

    fun onPageSelected(index: Int)

    fun onNewTaskClick()

    fun subscribe()
}
