/*
 * Two-argument suspend lambda that, given a coroutine scope, passes two blocks built from a
 * session handle and a room to D_2.B. create copies the captured handle and room into a fresh
 * instance and keeps the scope argument in L$0. invoke then runs that instance with K.a.
 */
package app.livekit;

import ag.A_2;
import ag.D_2;

import app.grok.ui2.ComposeHelpers;

import pf.K;

import realtime.RealtimeSessionHandle;

import wf.i_2;

public final class RoomConnector extends i_2 implements Ff.e_2 {
    public final RealtimeSessionHandle $data;
    public final io.livekit.android.room.a_2 $room;
    public Object L$0;

    public RoomConnector(RealtimeSessionHandle realtimeSessionHandle, io.livekit.android.room.a_2 room, uf.c_2 continuation) {
        super(2, continuation);
        this.$data = realtimeSessionHandle;
        this.$room = room;
    }

    @Override
    public final uf.c_2 create(Object obj, uf.c_2 continuation) {
        RoomConnector roomConnector = new RoomConnector(this.$data, this.$room, continuation);
        roomConnector.L$0 = obj;
        return roomConnector;
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        return ((RoomConnector) create((A_2) obj, (uf.c_2) continuationArg)).invokeSuspend(K.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown first. Then StartRoomSuspend and StopRoomSuspend are handed
        // to D_2.B on the same scope, in that order, and the lambda returns whatever the second
        // call returns.
        ComposeHelpers.throwIfFailed(obj);
        A_2 coroutineScope = (A_2) this.L$0;
        RealtimeSessionHandle realtimeSessionHandle = this.$data;
        io.livekit.android.room.a_2 room = this.$room;
        D_2.B(coroutineScope, null, null, new StartRoomSuspend(realtimeSessionHandle, room, null), 3);
        return D_2.B(coroutineScope, null, null, new StopRoomSuspend(realtimeSessionHandle, room, null), 3);
    }
}
