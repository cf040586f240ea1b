/*
 * Holds two fixed four-color palettes, built once when the class loads. It also computes a muted
 * content color from the current theme colors inside its own composition group.
 */
package app.ui.dialogs;

import graphics.Color2;
import graphics.ColorKt;

import app.grok.ui2.ComposeHelpers;

import java.util.List;

import lists.ListHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ColorPalettes {
   public static final List darkPalette;
   public static final List lightPalette;

   public static final List getDarkPalette() {
      return darkPalette;
   }

   /**
    * Takes the theme's content color at 65% opacity and composites it over the background color.
    * Over an opaque background, each channel ends as 0.65 × content + 0.35 × background.
    */
   public static final long getSecondaryContentColor(Composer composer) {
       ComposerImpl composerImpl = (ComposerImpl) composer;
       // The group opened here is closed by endGroup before returning, which keeps the caller's
       // composition groups balanced.
       composerImpl.startGroup(484951528);
       long result = Color2.withAlpha(0.65F, ComposeHelpers.currentColors(composerImpl).contentColor);
       result = ColorKt.compositeOver(result, ComposeHelpers.currentColors(composerImpl).backgroundColor);
       composerImpl.endGroup(false);
       return result;
   }

   static {
      Color2[] lightColors = new Color2[]{
              new Color2(ColorKt.color(4294930321L)),
              new Color2(ColorKt.color(4294147432L)),
              new Color2(ColorKt.color(4294955484L)),
              new Color2(ColorKt.color(4294933365L))
      };
      lightPalette = ListHelpers.listOf(lightColors);

      Color2[] darkColors = new Color2[]{
              new Color2(ColorKt.color(4288134390L)),
              new Color2(ColorKt.color(4285427955L)),
              new Color2(ColorKt.color(4284454902L)),
              new Color2(ColorKt.color(4281776872L))
      };
      darkPalette = ListHelpers.listOf(darkColors);
   }
}
