/*
 * Lays out a card. invoke gets colors by calling three Function2 values that return Color2, then
 * derives a modifier from the first color and two theme options. It hands that modifier, the
 * content slots, the colors and a remembered wrapper of content to CardKt.card. The two nested
 * composition groups around the optional theme steps must stay balanced, with each startGroup
 * matched by an endGroup before card is called.
 */
package app.ui.dialogs;

import app.material.ThemeCompanion;
import app.material.CardColors;
import app.material.ThemeMarker;
import app.material.ColorSchemeKt;
import app.material.ThemeAccessor;

import app.composer.CardKt;

import graphics.Color2;
import graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import app.ui.flow.VisibilityContent;

import kotlin.Unit;

public final class SurfaceLambda implements kotlin.jvm.functions.Function2 {

   public final Modifier modifier;
   /**
    * Called with the composer and 0 and expected to return a Color2, which is paired with
    * rectangleShape to derive the card's modifier.
    */
   public final kotlin.jvm.functions.Function2 leadingContent;
   public final boolean showIcon;
   public final boolean showBorder;
   public final kotlin.jvm.functions.Function2 trailingContent;
   public final kotlin.jvm.functions.Function2 titleContent;
   public final kotlin.jvm.functions.Function2 subtitleContent;
   public final kotlin.jvm.functions.Function2 actionContent;
   public final int shapeFlags;
   /**
    * valueContent and supportingContent, like leadingContent, must return a Color2; their values
    * become the two color arguments of card.
    */
   public final kotlin.jvm.functions.Function2 valueContent;
   public final kotlin.jvm.functions.Function2 supportingContent;
   public final CardColors colors;
   public final composable.ComposableLambda content;

   public SurfaceLambda(Modifier modifier, kotlin.jvm.functions.Function2 leadingContent, boolean showIcon, boolean showBorder, kotlin.jvm.functions.Function2 trailingContent, kotlin.jvm.functions.Function2 titleContent, kotlin.jvm.functions.Function2 subtitleContent, kotlin.jvm.functions.Function2 actionContent, int shapeFlags, kotlin.jvm.functions.Function2 valueContent, kotlin.jvm.functions.Function2 supportingContent, CardColors colors, composable.ComposableLambda content) {
       this.modifier = modifier;
       this.leadingContent = leadingContent;
       this.showIcon = showIcon;
       this.showBorder = showBorder;
       this.trailingContent = trailingContent;
       this.titleContent = titleContent;
       this.subtitleContent = subtitleContent;
       this.actionContent = actionContent;
       this.shapeFlags = shapeFlags;
       this.valueContent = valueContent;
       this.supportingContent = supportingContent;
       this.colors = colors;
       this.content = content;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
       Composer composer = (Composer) arg1;
       // Nothing changed and the composer may skip this group
       if ((((Number) arg2).intValue() & 3) == 2) {
           ComposerImpl composerImpl = (ComposerImpl) composer;
           if (composerImpl.isSkipping()) {
               composerImpl.skipToGroupEnd();
               return Unit.INSTANCE;
           }
       }

       // The lambda runs with changed flags 0 inside the current composition, so any composition
       // reads it makes belong to this invocation.
       long leadingColor = ((Color2) leadingContent.invoke(composer, 0)).value;
       Modifier borderedModifier = androidx.compose.foundation.a_2.b(modifier, leadingColor, ColorKt.rectangleShape);

       boolean hasIcon = showIcon;
       ComposerImpl composerImpl = (ComposerImpl) composer;
       // Wrapping the conditional theme reads in groups keeps the composition's group structure
       // consistent when showIcon or showBorder change between recompositions.
       composerImpl.startGroup(152128415);
       composerImpl.startGroup(166523483);
       // When showIcon is set, the current theme values are applied to the modifier.
       if (hasIcon) {
           ThemeCompanion companion = CardColors.Companion;
           ThemeMarker.Companion.getClass();
           // The results of both apply calls replace borderedModifier, which the card then uses.
           borderedModifier = ColorSchemeKt.apply(borderedModifier, ThemeAccessor.current(composerImpl).values);
       }
       composerImpl.endGroup(false);
       boolean hasBorder = showBorder;
       // When showBorder is set, the scheme defaults are applied after the theme values, so with
       // both flags set the modifier carries both steps in that order.
       if (hasBorder) {
           ThemeCompanion companion = CardColors.Companion;
           borderedModifier = ColorSchemeKt.apply(borderedModifier, ColorSchemeKt.defaults(composerImpl));
       }
       composerImpl.endGroup(false);

       long valueColor = ((Color2) valueContent.invoke(composer, 0)).value;
       long supportingColor = ((Color2) supportingContent.invoke(composer, 0)).value;
       // content is wrapped in VisibilityContent with 1 and remembered under a fixed key, so
       // recomposition reuses the same wrapper.
       composable.ComposableLambda innerContent = composable.ComposableLambdaKt.rememberLambda(-1784418809, new VisibilityContent(content, 1), composer);
       // trailingContent, titleContent, subtitleContent and actionContent pass straight through to
       // card, as do shapeFlags and colors.
       CardKt.card(borderedModifier, trailingContent, titleContent, subtitleContent, actionContent, shapeFlags, valueColor, supportingColor, colors, innerContent, composer, 805306368, 0);
       return Unit.INSTANCE;
   }
}
