/*
 * Continuation frame for SerialStream.resume: it records the resumed result, sets the sign bit of
 * label and calls resume again with itself as the frame.
 */
package json.stream;

import java.util.LinkedHashMap;

import continuations.Completion;

import continuations.ContinuationFrame;

import core.StateValue;

import serial.SerialStream;

public final class ContinuationState extends ContinuationFrame {
    public Object result;
    public int label;
    /**
     * Slots for values kept across a suspension; nothing in this class writes them.
     */
    public SerialStream savedStream;
    public LinkedHashMap savedMap;
    public StateValue savedValue;
    public String savedKey;
    public final SerialStream outer;

    public ContinuationState(SerialStream outer, Completion completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SerialStream.resume(this.outer, null, this);
    }
}
