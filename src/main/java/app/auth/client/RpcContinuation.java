/*
 * Keeps the state of a suspended executeRpc call so it can resume: the fields hold its arguments
 * and intermediate values, and label records where it stopped.
 */
package app.auth.client;

import app.analytics.Analytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function3;

import rpc.ExecuteRpcKt;

import com.squareup.wire.Service;

public final class RpcContinuation extends ContinuationImpl {

    public Analytics request;

    public String path;

    public Function3 callback;

    public Service service;

    public int label;

    public Object result;

    public RpcContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Setting label's sign bit marks a resumption, so executeRpc reads its state from this object
     * instead of from the null arguments.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ExecuteRpcKt.executeRpc(null, null, null, null, null, this);
    }
}
