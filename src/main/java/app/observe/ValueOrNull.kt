package app.observe

import com.arkivanov.decompose.router.pages.ChildPages

/** The selected page's component, null while there is none. */
fun <T : Any> valueOrNull(pages: ChildPages<*, T>): T? = pages.items.getOrNull(pages.selectedIndex)?.instance
