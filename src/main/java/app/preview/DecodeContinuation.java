/*
 * Holds the suspended state of Decoder.decode, keeping the resumed result and label across a
 * suspension.
 */
package app.preview;

import decoding.Decoder;

import coroutinesjvm.Continuation;

public final class DecodeContinuation extends Continuation {
    public Object result;
    public int label;
    public final Decoder decoder;

    public DecodeContinuation(Decoder owner, Continuation continuation) {
        super(continuation);
        decoder = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Integer.MIN_VALUE is the same sign bit as 0x80000000, flagging a resume.
        label |= Integer.MIN_VALUE;
        return decoder.decode(this);
    }
}
