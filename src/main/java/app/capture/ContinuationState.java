/*
 * Holds the resume state of AttachmentUploader.awaitUploads. When resumed, invokeSuspend keeps the
 * incoming result, sets the sign bit of stateFlags, and calls awaitUploads again with itself, so
 * the suspended call goes on from this object.
 */
package app.capture;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;
import java.util.Set;

public final class ContinuationState extends ContinuationImpl {
    public int stateFlags;

    public final AttachmentUploader owner;

    public Object result;

    public ContinuationState(
            AttachmentUploader attachmentUploader,
            Continuation continuation) {
        super(continuation);
        this.owner = attachmentUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.stateFlags |= Integer.MIN_VALUE;
        // The first argument is null here. Whatever awaitUploads returns, including a suspension
        // marker, goes back to the caller unchanged.
        return this.owner.awaitUploads(null, this);
    }

    /**
     * Not read or written in this class.
     */
    public Set keys;
    public List items;
}
