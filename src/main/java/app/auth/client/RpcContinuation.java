package app.auth.client;

import app.analytics.Analytics;

import app.coroutines.Continuation;
import app.coroutines.DataStoreKeys;

import app.coroutines.impl.ContinuationImpl;

import app.functions.SuspendFunction2;

import com.squareup.wire.Service;

/**
 * Suspension state for the fetch coroutine; the fields hold locals across suspension points.
 */
public final class RpcContinuation extends ContinuationImpl {

    public Analytics request;

    public String path;

    public SuspendFunction2 callback;

    public Service service;

    public int label;

    public Object result;

    public RpcContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so fetch continues from label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are expected on resume, since state comes from this continuation.
        return DataStoreKeys.fetch(null, null, null, null, null, this);
    }
}
