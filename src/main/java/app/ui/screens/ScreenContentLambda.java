/*
 * Replays ScreenContent.Content when invoked with a Composer. It passes the captured enabled,
 * content, onAction, theme, title and subtitle values, then the composer and two ints. The second
 * invoke argument is not read.
 */
package app.ui.screens;

import androidx.compose.ui.Modifier;

import app.screen.corner.ScreenContent;

import p3.A_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 content;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Modifier theme;
    public final String title;
    public final String subtitle;
    /**
     * Used only as the flag word: bit 0 is set and the result goes through updateChangedFlags, so
     * iconRes 0 is passed as updateChangedFlags(1).
     */
    public final int iconRes;
    /**
     * Forwarded unchanged as the last argument, after the flag word.
     */
    public final int iconTint;

    public ScreenContentLambda(boolean enabled, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onAction, Modifier theme, String title, String subtitle, int iconRes, int iconTint, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.onAction = onAction;
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so kind does not change the
        // output; any kind other than 0 takes the second branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(iconRes | 1);
                String subtitle;
                int iconTint;
                subtitle = this.subtitle;
                iconTint = this.iconTint;
                ScreenContent.Content(enabled, content, onAction, theme, title, subtitle, composer, i, iconTint);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iconRes2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(iconRes | 1);
                String subtitle2 = this.subtitle;
                int iconTint2 = this.iconTint;
                ScreenContent.Content(enabled, content, onAction, theme, title, subtitle2, composer2, iconRes2, iconTint2);
                return Unit.INSTANCE;
        }
    }
}
