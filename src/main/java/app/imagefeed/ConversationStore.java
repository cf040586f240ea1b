/*
 * Contract for a paged, filterable feed: state and update flows, a shared paging source, and
 * suspend calls to load a page by cursor, refresh, fetch the latest items and reset.
 */
package app.imagefeed;

import java.util.LinkedHashMap;

import flow.SharedFlow;
import flow.StateFlow;

import coroutines.Continuation;

public interface ConversationStore {
    StateFlow getState();

    StateFlow getUpdates();

    SharedFlow getPagingSource();

    Object loadPage(String cursor, boolean append, Continuation continuation);

    void replaceFilters(LinkedHashMap filters);

    Object refresh(Continuation continuation);

    Object fetchLatest(Continuation continuation);

    void reset();
}
