/*
 * Turns a one-argument callback into a no-argument action that sends a fixed value chosen by kind
 * and then returns Unit.INSTANCE. The values sent are two string tags, singleton action and event
 * objects, new NavigationLinkSerializer instances and the boxed Boolean false. A caller picks the
 * value by passing its kind number to the first constructor, so the numbering in the switch is the
 * contract between callers and this class.
 */
package app.core;

import app.composer.NavigationLinkSerializer;
import lang.Unit;

public final class UnitCallback implements functions.Function0 {
    /**
     * Any int is accepted; kinds outside 0 to 28 all fall to the default branch.
     */
    public UnitCallback(functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public UnitCallback(functions.Function1 callback, app.conversations.Conversation conversation) {
        this.kind = 11;
        this.callback = callback;
    }

    public final int kind;
    public final functions.Function1 callback;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 2 send String values while most other kinds send objects, so the
                // callback receives mixed argument types.
                callback.invoke("model_selector_upsell_item");
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(InputFlowDataSerializer.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke("model_selector_upgrade_button");
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 to 7 send media action singletons in the order camera, video, dismiss,
                // image, files.
                callback.invoke(app.media.OpenCameraAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                callback.invoke(app.media.OpenVideoAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                callback.invoke(app.media.DismissAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                callback.invoke(app.media.OpenImageAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                callback.invoke(app.media.OpenFilesAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 and 9 build a new NavigationLinkSerializer on each call, with argument 1
                // and 0 respectively, instead of reusing one.
                callback.invoke(new NavigationLinkSerializer(1));
                return Unit.INSTANCE;
            }
            case 9: {
                callback.invoke(new NavigationLinkSerializer(0));
                return Unit.INSTANCE;
            }
            case 10: {
                // Kind 10 sends false, boxed to Boolean.
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 11:
                throw null;
            case 12: {
                // Kinds 12 to 14 and 20 to 23 send feed events; kinds 15 and 16 to 19 send
                // recently-deleted events.
                callback.invoke(app.feed.FeedRefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                callback.invoke(app.feed.FeedOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                callback.invoke(app.feed.FeedCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                callback.invoke(app.history.recentlydeleted.RestoreAllEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kinds 16 and 17 both send DeleteAllEvent, so either number gives the same
                // result.
                callback.invoke(app.history.recentlydeleted.DeleteAllEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                callback.invoke(app.history.recentlydeleted.DeleteAllEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                callback.invoke(app.history.recentlydeleted.SelectAllEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                callback.invoke(app.history.recentlydeleted.ClearSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                callback.invoke(app.feed.FeedLikeEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                callback.invoke(app.feed.FeedShareEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                callback.invoke(app.feed.FeedSaveEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                callback.invoke(app.feed.FeedDownloadEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                // Kinds 24 through 27 all send ImageTapEvent; only kind 28 sends ImageRetryEvent.
                callback.invoke(image.api.model.ImageTapEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                callback.invoke(image.api.model.ImageTapEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                callback.invoke(image.api.model.ImageTapEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                callback.invoke(image.api.model.ImageTapEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                callback.invoke(image.api.model.ImageRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by kind 29 and above and by negative kinds, all of which send
                // FeedRetryEvent.
                callback.invoke(app.feed.FeedRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
