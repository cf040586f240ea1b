/*
 * Response carrying text for a ChatState, built on the same BaseRequest base.
 */
package app.data.request;

import app.loader.ChatState;

public final class TextResponse extends BaseRequest {

    public final String text;

    public TextResponse(ChatState chatState, String text) {
        super(chatState);
        this.text = text;
    }
}
