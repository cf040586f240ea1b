/*
 * Request that carries a piece of text alongside its ChatState.
 */
package app.data.request;

import app.loader.ChatState;

public final class TextRequest extends BaseRequest {
    public final String text;

    public TextRequest(ChatState wrapped, String text) {
        super(wrapped);
        this.text = text;
    }
}
