/*
 * Three shared composable lambdas, one per kind, each drawing a button icon from a fixed drawable
 * id and string resource with the same modifier. Each one skips its body when the caller marks it
 * unchanged and the composer is skipping. The singletons at the bottom are the only instances
 * built here.
 */
package app.capture;

import base.Unit;
import app.icons.IconSpec;
import functions.Function2;
import helpers.PlayerHelpers;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;

public final class IconLambda implements Function2 {
    public final int kind;

    public IconLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unlike the other lambdas in this package, the second argument is read as Number, so any
        // boxed numeric type is accepted.
        switch (i) {
            case 0:
                ComposerImpl composerImpl;
                // The low two bits select the skip. A value of 2 means unchanged with no forced
                // render, so skipToGroupEnd runs if the composer allows it. A value of 3 gives 3 &
                // 3 = 3, which is not 2, so the icon renders.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    PlayerHelpers.renderButtonIcon(new IconSpec(2131230960, false), StringResources.stringResource(composer, 2131820906), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), composer, 384);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    PlayerHelpers.renderButtonIcon(new IconSpec(2131230953, false), StringResources.stringResource(composer, 2131820905), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), composer, 384);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    PlayerHelpers.renderButtonIcon(new IconSpec(2131230949, false), StringResources.stringResource(composer, 2131820904), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), composer, 384);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * IconLambdas wraps ICON_FIRST in mediumIconLambda, ICON_SECOND in largeIconLambda and
     * ICON_THIRD in smallIconLambda.
     */
    public static final IconLambda ICON_FIRST = new IconLambda(0);
    public static final IconLambda ICON_SECOND = new IconLambda(1);
    public static final IconLambda ICON_THIRD = new IconLambda(2);
}
