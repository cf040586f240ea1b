/*
 * Wraps a ChatUiItem as a no-argument callback whose result depends on kind. Kind 0 returns the
 * item itself. Any other kind returns a boxed Boolean telling whether the item's agent message
 * text is missing or blank.
 */
package app.ui5;

import chat.ChatUiItem;

public final class BlankCheckAction implements functions.Function0 {
    public final int kind;
    public final ChatUiItem config;

    public BlankCheckAction(ChatUiItem config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return config;
            default:
                {
                    // A missing item, message or message text counts as blank.
                    ChatUiItem config = this.config;
                    chat.AgentMessage agentMessage;
                    String message;
                    if (config == null || (agentMessage = config.agentMessage) == null) {
                        message = null;
                    } else {
                        message = agentMessage.message;
                    }
                    // Gives true when the text is null or StringsKt.isBlank accepts it. False
                    // comes back only when a non-null text fails that check.
                    if (message == null || app.functions.StringsKt.isBlank(message)) {
                        return true;
                    }
                    return false;
                }
        }
    }
}
