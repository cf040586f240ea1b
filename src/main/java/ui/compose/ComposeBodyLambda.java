/*
 * Provides a three-argument composable body, shared through two singleton instances chosen by
 * index. Index 0 renders text in Typography.defaultStyle unless the flag check lets the composer
 * skip. Any other index calls X and p on the composer and returns null instead of Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.Typography;

import util.ComposeRuntimeUtils;

public final class ComposeBodyLambda implements Function3 {
    public static final ComposeBodyLambda INSTANCE_ZERO = new ComposeBodyLambda(0);
    public static final ComposeBodyLambda INSTANCE_ONE = new ComposeBodyLambda(1);

    public final int index;

    public ComposeBodyLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                ((Number) obj).intValue();
                Composer composer = (Composer) obj2;
                ComposerImpl composerImpl;
                // Skips only when the flags masked with 0x11 equal 16 and the composer is
                // skipping. For example, flags of 18 give 16 and may skip, while flags of 17 give
                // 17 and always render.
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposeRuntimeUtils.renderText(Typography.defaultStyle, null, null, 0L, false, composer, 48, 28);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.X(96125855);
                composerImpl.p(false);
                // This branch returns null, unlike index 0, which returns Unit.
                return null;
            }
        }
    }
}
