package app.ui.pages

import kotlinx.serialization.Serializable

/** The pager's pages, one a configuration: the scheduled tasks. */
@Serializable
enum class PagesComponentState {
    Tasks,
}
