/*
 * Declares the contract between the recently deleted page's composables and its logic: a state
 * flow that the UI collects and a single entry point for events. It also holds the sealed types
 * for the row sheet, the delete dialog and the banner. The dialog states carry fixed serial names
 * and serialize the id with IdSerializer, while the banner states are plain objects. Short aliases
 * give other names to the component, the list data, the sheet state and its shown case.
 */
package app.history.recentlydeleted

import grok.model.GrokHistoryItemId as Id
import grok.model.IdSerializer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The recently deleted page as its composables see it (RecentlyDeletedHost): its [State], and the [Event]s it sends. */
interface GrokRecentlyDeletedComponent {
    /**
     * The page collects this with collectAsState, so each new value recomposes it.
     */
    val state: StateFlow<State>

    /**
     * Every user action on the page arrives here as one of the Event types.
     */
    fun handleEvent(event: Event)

    sealed interface Event {
        data object BackClicked : Event

        /** A row's menu: the sheet to restore or delete that conversation. */
        data class ItemMenuClicked(val id: Id) : Event

        data object DismissSheet : Event

        data class RestoreClicked(val id: Id) : Event

        /** Asks first (the delete dialog); only [DeleteConfirmed] deletes for good. */
        data class DeleteClicked(val id: Id) : Event

        // Carries no id; the conversation's id is held by DeleteConfirmationDialogState.Visible.
        data object DeleteConfirmed : Event

        data object DeleteDismissed : Event

        /** The end of the list is reached while the server has more. */
        data object LoadMore : Event

        /** The info banner's buttons and close (RichStatusBanner). */
        data class ConfirmBanner(val banner: Visible2) : Event

        data object DismissBanner : Event

        data object CloseBanner : Event
    }
}

typealias RecentlyDeletedComponent = GrokRecentlyDeletedComponent

typealias Data = RecentlyDeletedState.Data

/** The menu sheet of one row: hidden, or [Visible] for that conversation. */
@Serializable
sealed interface MenuSheetState {
    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden")
    data object Hidden : MenuSheetState
}

/**
 * Both aliases refer to the row's menu sheet: one to its state and one to its shown case.
 */
typealias DeleteSheetState = MenuSheetState

typealias DeleteSheetShown = Visible

/** The dialog that asks before a conversation is deleted for good. */
@Serializable
sealed interface DeleteConfirmationDialogState {
    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden")
    data object Hidden : DeleteConfirmationDialogState

    /**
     * When decoded polymorphically, this case is identified by the stored serial name, not by the
     * Kotlin class name.
     */
    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Visible")
    data class Visible(@Serializable(with = IdSerializer::class) val id: Id) : DeleteConfirmationDialogState
}

/** The page's info banner (RichStatusBanner): hidden, or shown. */
sealed interface BannerState

/**
 * The banner is hidden, and RichStatusBanner draws nothing for it.
 */
data object RecentlyDeletedHidden : BannerState

/**
 * The banner is shown; ConfirmBanner carries this object back to the handler.
 */
data object Visible2 : BannerState
