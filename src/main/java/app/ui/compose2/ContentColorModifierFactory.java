/*
 * Extends a modifier with the current content colour. It reads LocalContentColor's packed value,
 * keeps a ColorSpec for it in the composer's remembered slot, and appends the modifier that a_2.b
 * builds from it. renderDivider uses the single INSTANCE.
 */
package app.ui.compose2;

import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.ComposerImpl;
import app.kotlin.jvm.functions.Function1;
import app.kotlin.jvm.functions.Function3;
import app.ui.modifier.Modifier;
import app.ui.style.ContentColor;
import app.ui.style.LocalContentColor;

public final class ContentColorModifierFactory implements Function3 {
    public static final ContentColorModifierFactory INSTANCE = new ContentColorModifierFactory();

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        Modifier modifier = (Modifier)modifierArg;
        ComposerImpl composer = (ComposerImpl)composerArg;
        ((Number)flagsArg).intValue();
        composer.startReplaceGroup(-2126899193);
        long packed = ((ContentColor)composer.consume(LocalContentColor.LOCAL)).packedValue;
        boolean recomposed = composer.changedLong(packed); // packed color changed -> need a new draw lambda
        Object existingFunc = composer.rememberedValue();
        // A new ColorSpec is made only on first use or after a colour change.
        if (recomposed || existingFunc == ComposerCompanion.EMPTY) {
            ColorSpec cs = new ColorSpec(packed, 0);
            composer.updateRememberedValue(cs);
            existingFunc = cs;
        }
        Function1 func = (Function1)existingFunc;
        Modifier result = modifier.then(androidx.compose.ui.draw.a_2.b(Modifier.Companion, func));
        // Closes the replace group opened on entry; this must happen before returning.
        composer.end(false);
        return result;
    }
}
