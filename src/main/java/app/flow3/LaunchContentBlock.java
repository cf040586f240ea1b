/*
 * A two-argument suspend lambda (receiver scope and continuation) that makes one call,
 * launchStaggered, with the four Animatables, the colour list, oneSecond and the speed state, and
 * returns Unit once it finishes. create copies the captured values into a new instance per launch,
 * so each run has its own scope and label. invokeSuspend is the resumable body.
 */
package app.flow3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The child coroutine that LaunchContentLambda launches: runs the four colours' staggered cycle
 * (StaggeredFlowLauncher's launchStaggered) in its own scope until that scope is cancelled.
 */
public final class LaunchContentBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver for this run, set by create and cast to CoroutineScope for launchStaggered.
     */
    public Object scope;
    /**
     * Resume point: 0 before the call, 1 once launchStaggered has been entered.
     */
    public int label;
    public final Animatable first;
    public final Animatable second;
    public final Animatable third;
    public final Animatable fourth;
    public final List colors;
    public final int oneSecond;
    public final State speed;

    public LaunchContentBlock(Animatable first, Animatable second, Animatable third, Animatable fourth, List colors, int oneSecond, State speed, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.colors = colors;
        this.oneSecond = oneSecond;
        this.speed = speed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchContentBlock block = new LaunchContentBlock(this.first, this.second, this.third, this.fourth, this.colors, this.oneSecond, this.speed, completion);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke runs a fresh copy rather than this instance, so the same lambda object can be
        // launched repeatedly.
        return ((LaunchContentBlock) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so when launchStaggered suspends and later resumes
                // this continuation, case 1 runs instead of calling it again.
                this.label = 1;
                Object outcome = StaggeredFlowLauncherKt.launchStaggered((CoroutineScope) this.scope, this.first, this.second, this.third, this.fourth, this.colors, this.oneSecond, this.speed, this);
                // Returning the suspended marker hands control back to the caller; any other value
                // means the call completed without suspending.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // A label other than 0 or 1 means invokeSuspend was entered without going through
                // create.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
