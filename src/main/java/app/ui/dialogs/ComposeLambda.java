/*
 * Six shared Function2 objects, told apart by kind, serve as composable lambda bodies. Each takes
 * a Composer and a changed bitmask. Kinds 0, 2 and 3 emit nothing, and kind 1 renders
 * ComposeRuntimeUtils content. Kinds 4 and 5 are color lookups that return a Color2 read from
 * composition locals instead of Unit. The constants hold no state besides kind, so LambdaCache can
 * wrap them once and reuse them.
 */
package app.ui.dialogs;

import horizon.ContextValue;
import horizon.ContextLocal;

import components.ComposeRuntimeUtils;

import com.google.android.gms.internal.play_billing.q0_2;

import app.composer.ColorValue;
import app.composer.ColorLocal;

import graphics.Color2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.ColorScheme;
import theme.ColorSchemeLocals;
import theme.ColorSchemeProvider;

import kotlin.Unit;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {

   public static final ComposeLambda InitialContent = new ComposeLambda(0);
   public static final ComposeLambda ContentWithFallback = new ComposeLambda(1);
   public static final ComposeLambda TopBarContent = new ComposeLambda(2);
   public static final ComposeLambda BottomBarContent = new ComposeLambda(3);
   public static final ComposeLambda RippleAlphaContent = new ComposeLambda(4);
   public static final ComposeLambda ColorValueContent = new ComposeLambda(5);
   /**
    * Chooses the branch in invoke: values 0 to 4 have their own case, and any other value runs the
    * ColorLocal lookup.
    */
   public final int kind;
   public ComposeLambda(int value) {
      this.kind = value;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch(kind) {
         case 0: {
            Composer composer = (Composer) arg1;
            // A masked value of 2 means no input changed and no recomposition was forced, so when
            // the composer is also skipping, the group is jumped over. Otherwise the body runs,
            // which for this kind does nothing.
            if ((((Number) arg2).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl) composer;
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl) composer;
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
                  // Returning here keeps render from running when the group was skipped.
                  return Unit.INSTANCE;
               }
            }
            ComposeRuntimeUtils.render(composer, 0);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl) composer;
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
               }
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl) composer;
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
               }
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) arg1;
            ((Number) arg2).intValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The color scheme lookup sits in its own group, which endGroup below closes on every
            // path.
            composerImpl.startGroup(-1224517163);
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocals.scheme);
            // When ColorSchemeLocals.scheme supplies no scheme, the provider local builds one from
            // the context value, or from q0_2.K when that local is null.
            if (colorScheme == null) {
               ColorSchemeProvider provider = (ColorSchemeProvider) composerImpl.consume(ColorSchemeLocals.provider);
               ContextValue contextValue = (ContextValue) composerImpl.consume(ContextLocal.local);
               colorScheme = provider.provide(
                        contextValue == null ? q0_2.K(composerImpl) : contextValue, composerImpl
               );
            }

            long result = colorScheme.color;
            composerImpl.endGroup(false);
            // Only the scheme's color field is returned, boxed in a Color2.
            return new Color2(result);
         }
         default: {
            Composer composer = (Composer) arg1;
            ((Number) arg2).intValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(-930939639);
            // The ColorLocal value is cast and read without a null check, so this kind expects
            // that local to hold a ColorValue.
            long result = ((ColorValue) composerImpl.consume(ColorLocal.local)).color;
            composerImpl.endGroup(false);
            return new Color2(result);
         }
      }
   }
}
