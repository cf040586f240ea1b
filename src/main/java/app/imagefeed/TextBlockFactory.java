/*
 * Builds a new FeedItem each time it is invoked, from the stored float value, the text and the
 * response's prompt, full prompt and moderation flag. The other constructor arguments are null or
 * false.
 */
package app.imagefeed;

import functions.Function0;

import app.grok.realtime.JsonResponse;

import model.FeedItem;

public final class TextBlockFactory implements Function0 {
    public final float fontSize;
    public final JsonResponse style;
    public final String text;

    public TextBlockFactory(float fontSize, JsonResponse style, String text) {
        this.fontSize = fontSize;
        this.style = style;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        FeedItem.Companion.getClass();
        JsonResponse jsonResponse = this.style;
        return new FeedItem(null, this.fontSize, jsonResponse.prompt, jsonResponse.fullPrompt, this.text, false, null, null, null, jsonResponse.isModerated, 960);
    }
}
