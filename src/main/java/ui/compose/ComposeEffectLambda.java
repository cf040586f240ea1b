package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p3.o_2;
import p3.t_2;

/**
 * Composable body that emits nothing. Both indices behave the same, and only the group key they
 * are wrapped with differs.
 */
public final class ComposeEffectLambda implements Function2 {
    public static final ComposeEffectLambda INSTANCE_ZERO = new ComposeEffectLambda(0);
    public static final ComposeEffectLambda INSTANCE_ONE = new ComposeEffectLambda(1);

    public final int index;

    public ComposeEffectLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                o_2 composer = (o_2) obj;
                // The low two bits equal to 2 mean no parameter changed, so the group may be
                // skipped when the composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.R();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    t_2 composerImpl = (t_2) composer2;
                    if (composerImpl.A()) {
                        composerImpl.R();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
