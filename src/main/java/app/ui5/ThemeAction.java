/*
 * Maps kind to one singleton event and sends it to onAction when invoked with no arguments.
 * Several kinds share an event. Kinds 3, 6 and 10 send FeedLoadedEvent, kinds 4 and 11 send
 * ImageDeletedEvent, and kind 5 and every kind outside 0 to 11 send FeedErrorEvent. The remaining
 * kinds each map to one event of their own. Each call returns Unit and discards onAction's result.
 */
package app.ui5;

import image.api.model.ActionCancelEvent;
import image.api.model.CameraRollDeniedEvent;
import image.api.model.ImageDeletedEvent;
import image.api.model.ImageSavedEvent;

import chat.ChatEventNone;
import chat.ConversationEvent;

public final class ThemeAction implements functions.Function0 {
    public final int kind;
    public final functions.Function1 onAction;

    public ThemeAction(functions.Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends ChatEventNone, 1 ConversationEvent, 2 FeedRefreshEvent, 7
        // ActionCancelEvent, 8 CameraRollDeniedEvent and 9 ImageSavedEvent.
        switch (kind) {
            case 0:
                {
                    ChatEventNone event = ChatEventNone.INSTANCE;
                    // Every branch sends the INSTANCE singleton, so repeated calls deliver the
                    // same object each time.
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    ConversationEvent event = ConversationEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 2:
                {
                    app.feed.FeedRefreshEvent event = app.feed.FeedRefreshEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 3:
                {
                    app.feed.FeedLoadedEvent event = app.feed.FeedLoadedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 4:
                {
                    ImageDeletedEvent event = ImageDeletedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 5:
                {
                    app.feed.FeedErrorEvent event = app.feed.FeedErrorEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 6:
                {
                    app.feed.FeedLoadedEvent event = app.feed.FeedLoadedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 7:
                {
                    ActionCancelEvent event = ActionCancelEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 8:
                {
                    CameraRollDeniedEvent event = CameraRollDeniedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 9:
                {
                    ImageSavedEvent event = ImageSavedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 10:
                {
                    app.feed.FeedLoadedEvent event = app.feed.FeedLoadedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            case 11:
                {
                    ImageDeletedEvent event = ImageDeletedEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
            // Catches 12 and above as well as negative kinds, all sending FeedErrorEvent.
            default:
                {
                    app.feed.FeedErrorEvent event = app.feed.FeedErrorEvent.INSTANCE;
                    onAction.invoke(event);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
