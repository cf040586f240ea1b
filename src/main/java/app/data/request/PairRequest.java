/*
 * Request pairing a ChatState with a NotificationKind.
 */
package app.data.request;

import app.loader.ChatState;
import app.voice.NotificationKind;

public final class PairRequest extends BaseRequest {

    public final ChatState wrapped;
    public final NotificationKind wrapper;

    public PairRequest(ChatState wrapped, NotificationKind wrapper, NotificationKind extra) {
        super(wrapped);
        // This field hides BaseRequest.wrapped; both hold the same reference.
        this.wrapped = wrapped;
        this.wrapper = wrapper;
    }
}
