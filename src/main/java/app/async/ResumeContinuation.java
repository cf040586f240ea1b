/*
 * Holds the suspended state of SizeResolver.resolve, keeping the resumed result, the label and a
 * saved CredentialsRepository across a suspension.
 */
package app.async;

import coroutinesjvm.Continuation;

public final class ResumeContinuation extends Continuation {
    public Object result;
    public CredentialsRepository credentials;
    public final SizeResolver dispatcher;
    public int label;

    public ResumeContinuation(SizeResolver resolver, Continuation continuation1) {
        super(continuation1);
        dispatcher = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resume; resolve is re-entered with this continuation.
        label = label | 0x80000000;
        return dispatcher.resolve(this);
    }
}
