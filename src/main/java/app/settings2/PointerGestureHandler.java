/*
 * Pointer-input handler that wraps its three captured values in a GestureCallback of kind 4 and
 * passes it, with the pointer scope and continuation, to G2.K1_2.f.
 */
package app.settings2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import c4.y0_2;
import gestures.GestureState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import pointer.GestureCallback;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final CoroutineScope planStore;
    public final y0_2 webSocketSink;
    public final GestureState gameInfoModel;

    /**
     * The stored values are used only to build the GestureCallback on each invoke.
     */
    public PointerGestureHandler(CoroutineScope planStore, y0_2 webSocketSink, GestureState gameInfoModel) {
        this.planStore = planStore;
        this.webSocketSink = webSocketSink;
        this.gameInfoModel = gameInfoModel;
    }

    @Override
    public final Object invoke(PointerInputScope $this$pointerInput, Continuation<? super Unit> continuation) {
        // A new GestureCallback is created on every invoke.
        Object result = G2.K1_2.f($this$pointerInput, null, new GestureCallback(this.planStore, this.webSocketSink, this.gameInfoModel, 4), null, null, continuation, 13);
        // A suspended marker is returned unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
