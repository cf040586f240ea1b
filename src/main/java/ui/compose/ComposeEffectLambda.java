/*
 * Provides a two-argument composable body with no content, shared through two singleton instances.
 * Both indices behave the same way: they skip to the group end when the flags allow it and the
 * composer is skipping, do nothing otherwise, and return Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
                Composer composer = (Composer) obj;
                // Flags of 2 or 6 give 2 after the mask, so skipping is possible; flags of 3 give
                // 3, so nothing happens even if the composer could skip.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
