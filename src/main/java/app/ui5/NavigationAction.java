/*
 * Turns a ChatUiItem into a no-argument callback that sends one event to onAction. Kind 0 sends an
 * ActiveStatus built from the item's task. Any other kind sends a HiddenInputFieldSerializer built
 * from the whole item.
 */
package app.ui5;

import chat.ActiveStatus;
import chat.HiddenInputFieldSerializer;
import chat.ChatUiItem;

public final class NavigationAction implements functions.Function0 {
    public final int kind;
    public final functions.Function1 onAction;
    public final ChatUiItem config;

    public NavigationAction(functions.Function1 onAction, ChatUiItem config, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Reads config.task, so a null config throws NullPointerException here,
                    // whereas the other branch passes config on unchecked.
                    ActiveStatus activeStatus = new ActiveStatus(config.task);
                    onAction.invoke(activeStatus);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    HiddenInputFieldSerializer serializer = new HiddenInputFieldSerializer(config);
                    // The result of onAction is discarded, and Unit is returned in its place.
                    onAction.invoke(serializer);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
