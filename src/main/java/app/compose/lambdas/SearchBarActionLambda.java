/*
 * Wraps one of four no-argument actions, chosen by kind, together with a receiver and a boolean.
 * In kinds 0 and 1 and the default branch, the boolean gates the action. In kind 2 it is passed as
 * an argument to HelpCenterSearchTopBarKt.b, and invoke returns that call's result.
 */
package app.compose.lambdas;

import G3.v_2;

import android.view.Window;

import dg.m0_2;
import dg.u0_2;

import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;

import kotlin.Unit;

import state.ValueProvider;

public final class SearchBarActionLambda implements Ff.a_2 {
    // selects which action invoke() performs
    public final int kind;
    public final boolean enabled;
    public final Object receiver;

    public SearchBarActionLambda(int kind, Object receiver, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.receiver = receiver;
    }

    /**
     * Fixes kind to 2, storing the Window as the receiver.
     */
    public SearchBarActionLambda(Window window, boolean z) {
        this.kind = 2;
        this.receiver = window;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (enabled) {
                    ((Ff.a_2) receiver).invoke();
                }

                return Unit.INSTANCE;
            case 1:
                Unit unit = Unit.INSTANCE;
                if (enabled) {
                    // current() may return null, in which case nothing is sent; the same Unit
                    // instance is returned either way.
                    m0_2 it = ((ValueProvider) receiver).current();
                    if (it != null) {
                        ((u0_2) it).e(unit);
                    }
                }

                return unit;
            case 2:
                return HelpCenterSearchTopBarKt.b((Window) receiver, enabled);
            default:
                if (enabled) {
                    v_2.b((v_2) receiver);
                }

                return Unit.INSTANCE;
        }
    }
}
