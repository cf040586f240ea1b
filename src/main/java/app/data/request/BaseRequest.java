/*
 * Abstract request holding the ChatState it was created for, fixed at construction.
 */
package app.data.request;

import app.base.RequestBase;

import app.loader.ChatState;

public abstract class BaseRequest extends RequestBase {
    public final ChatState wrapped;

    public BaseRequest(ChatState wrapped) {
        this.wrapped = wrapped;
    }
}
