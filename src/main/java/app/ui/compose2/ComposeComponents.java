/*
 * Draws an icon button whose click semantics come from a remembered lambda over the icon scope,
 * and a divider sized from the two constants and coloured through ContentColorModifierFactory.
 * Each method folds its arguments' change states into one flag word and lets the composer either
 * run the body or skip it. On leaving, each stores a case-0 restart lambda that reruns the method
 * with the original arguments and flags.
 */
package app.ui.compose2;

import app.anim.IndexedActionLambda;
import app.compose.lambdas.ComposableLambdaKt;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerScope;
import app.kotlin.jvm.functions.Function1;
import app.material.IconLambda;
import app.ui.draw.Background;
import app.ui.layout.DividerKt;
import app.ui.modifier.ButtonDefaults;
import app.ui.modifier.Modifier;
import app.ui.semantics.ClickableKt;
import app.ui.style.IconScope;
import app.ui.theme.IconButtonKt;

public abstract class ComposeComponents {
    /**
     * DividerWidth follows from this value: 25 × 2 / 2.4142137 ≈ 20.71.
     */
    public static final float SmallIconSize = 25;

    /** SmallIconSize scaled by 2 / (1 + √2). */
    public static final float DividerWidth = SmallIconSize * 2.0f / 2.4142137f;

    /**
     * The changed bits are grouped by argument: mask 6 for the receiver, 48 for the modifier and
     * 384 for iconSize. The value 4 in changedDefault marks iconSize as omitted, so it is recorded
     * as 128 and later replaced.
     */
    public static final void renderIconButton(IconScope receiver, Modifier modifier, long iconSize, Composer composer, int changed, int changedDefault) {
        boolean changedInstance;
        ComposerImpl composer1 = (ComposerImpl)composer;
        composer1.startRestartGroup(1776202187);
        int changed1 = changed;
        if ((changed & 6) == 0) {
            changed1 |= (((changed & 8) == 0 ? composer1.changed(receiver) : composer1.changedInstance(receiver))) ? 4 : 2;

        }
        if ((changed & 48) == 0) {
            changed1 |= (composer1.changed(modifier)) ? 32 : 16;

        }
        if ((changed & 384) == 0) {
            changed1 |= (changedDefault & 4) == 0 && composer1.changedLong(iconSize) ? 256 : 128;

        }
        // Masking with 147 gives 146 (2 + 16 + 128) only when every argument carries its unchanged
        // bit and bit 0 is clear. That is the one case where the body may be skipped.
        if (composer1.shouldExecute(changed1 & 1, (changed1 & 147) != 146)) {
            composer1.startDefaults();
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((changedDefault & 4) != 0) {
                    iconSize = 9205357640488583168L; // unspecified size
                    changed1 &= ~896;

                }
            } else {
                composer1.skipToGroupEnd();
                if ((changedDefault & 4) != 0) {
                    changed1 &= ~896;

                }

            }
            composer1.endDefaults();
            // The click lambda is rebuilt only when the receiver reads as changed; otherwise the
            // remembered one is reused.
            if ((changed1 & 14) == 4 || ((changed1 & 8)) != 0 && composer1.changedInstance(receiver)) {
                changedInstance = true;
            } else {
                changedInstance = false;

            }
            Object rememberedBlock = composer1.rememberedValue();
            if (changedInstance || rememberedBlock == ComposerCompanion.EMPTY) {
                rememberedBlock = new IndexedActionLambda(13, receiver);

                composer1.updateRememberedValue(rememberedBlock);
            }
            Modifier clickableModifier = ClickableKt.semantics(modifier, false, (Function1)rememberedBlock);
            // Only the receiver's bits (mask 14) are passed on. The constant 432 = 48 + 384
            // supplies the flags for the other two arguments.
            IconButtonKt.renderWithIcon(receiver, ButtonDefaults.CONTENT_ALIGNMENT, ComposableLambdaKt.composableLambda(-1653527038, new IconLambda(iconSize, clickableModifier, 2), composer1), composer1, (changed1 & 14) | 432);

        } else {
            composer1.skipToGroupEnd();

        }
        ComposerScope composerScope = composer1.endRestartGroup();
        if (composerScope != null) {
            composerScope.block = new ComposeContentLambda(receiver, modifier, iconSize, changed, changedDefault, 0);

        }

    }

    public static final void renderDivider(Modifier modifier, Composer composer, int changed, int changedDefault) {
        ComposerImpl composer1 = (ComposerImpl)composer;
        composer1.startRestartGroup(694251107);
        int flag = changedDefault & 1;
        int changed1 = changed;
        if (flag != 0 ) {
            changed1 |= 6;

        } else if ((changed & 6) == 0) {
            changed1 |= (composer1.changed(modifier)) ? 4 : 2;

        }
        // An omitted modifier is flagged 6, so mask 3 reads 2; with bit 0 clear, this allows a
        // skip.
        if (composer1.shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
            if (flag != 0) {
                modifier = Modifier.Companion;
            }
            DividerKt.divider(Background.composed(androidx.compose.foundation.layout.d_2.m(DividerWidth, SmallIconSize, modifier), ContentColorModifierFactory.INSTANCE), composer1);

        } else {
            composer1.skipToGroupEnd();

        }
        ComposerScope composerScope = composer1.endRestartGroup();
        if (composerScope != null) {
            // changedDefault still marks an omitted modifier, so the rerun substitutes
            // Modifier.Companion again.
            composerScope.block = new ComposeRenderLambda(modifier, changed, changedDefault, 0);

        }

    }
}
