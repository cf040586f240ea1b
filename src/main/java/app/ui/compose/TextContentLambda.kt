/*
 * Renders one of many text variants inside Compose, chosen by the index fixed at construction.
 * Each call casts its two arguments to the composer and a changed-flags bitmask, then dispatches
 * on index. Most branches first test whether recomposition can be skipped, and either skip to the
 * group end or emit a Text call whose style or color comes from composition locals. Typography and
 * color lookups prefer a locally provided value and otherwise build one from a factory or provider
 * for the resolved theme mode. Branches 17 and 24 emit a layout node by hand and must close it
 * with end(true).
 */
package app.ui.compose

import androidx.compose.foundation.layout.c_2
import colors.ColorPair
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.O1_2
import app.util2.AppHelpers
import composition.KeyHashUpdater
import font.FontWeight
import functions.Function1
import functions.SuspendFunction2
import ui.gallery.GalleryScreensKt
import kernel.Unit
import lambdas.BlockLambda
import app.material.Arrangements
import layout.BoxHelper
import app.material.ColumnHelper
import app.composer.TextFactory
import modifiers.ModifierMaterializer
import node.UiNodeCompanion
import palette.ColorScheme
import palette.ColorSchemeLocals
import palette.ColorSchemeProvider
import platform.LocalFlag
import resources.StringResources
import runtime.ComposeSetter
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import semantics.SemanticsModifiers
import textlayout.TextLayoutDefaults
import textstyle.TextStyle
import theme.ThemeMode
import theme.ThemeModeLocals
import theme.ThemeTypography
import theme.TypographyFactory
import theme.TypographyLocals
import app.grok.ui2.ComposeHelpers
import tokens.Typography
import uicore.Alignments
import uicore.Modifier
import widgets.ComposeRuntimeUtils

/* Typed content lambda for text-based blocks. */
class TextContentLambda(@JvmField val text: String?, @JvmField val index: Int) : SuspendFunction2<Any?, Any?, Any?> {
  /**
   * p1 must be a Composer and p2 a Number, otherwise the casts throw ClassCastException; the
   * result is always Unit.INSTANCE, whatever branch runs.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    // Only the low two bits of changed decide skipping: changed = 6 gives 6 and 3 = 2, so the
    // branch may skip if the composer is skipping, while changed = 0 gives 0 and never skips.
    val changed = (p2 as Number).toInt()
    when (index) {
      0 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val modifier = c_2.l(16, 12, Modifier.Companion)
        val typography = currentTypography(composer as ComposerImpl)
        // Starts from the current body style and overrides the weight to bold, so this variant
        // follows whatever typography the theme resolves.
        val style = TextStyle.copy(typography.bodyStyle, 0L, 0L, FontWeight.bold, null, 0L, null, null, 5, 0L, null, null, TextLayoutDefaults.mode, 14647291)
        AppHelpers.StyledText(text, modifier, style, 0L, composer, 0)
      }
      1 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        // Takes the caption style and content color from ComposeHelpers rather than from
        // currentTypography, so this variant ignores the local typography and color scheme
        // providers.
        val style = TextStyle.copy(ComposeHelpers.typography(composer).caption, ComposeHelpers.colors(composer).content, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070)
      }
      2 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        ComposeRuntimeUtils.iconLabel(Typography.labelStyle, text, null, 0L, false, composer, 0, 28)
      }
      3 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        ComposeRuntimeUtils.iconLabel(Typography.emphasisStyle, text, null, 0L, true, composer, 0x6000, 12)
      }
      4 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        ComposeRuntimeUtils.iconLabel(Typography.subtleStyle, text, null, 0L, false, composer, 0, 28)
      }
      5 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else if (text != null && !text.isBlank()) {
        val typography = currentTypography(composer as ComposerImpl)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 131070)
      }
      // Indices 6 through 10 share one call with no style argument, so Text falls back to its own
      // default style.
      6, 7, 8, 9, 10 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      }
      11, 12 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        F1_2.q(text, composer, 0)
      }
      13 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val typography = currentTypography(composer as ComposerImpl)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer, 0, 0, 131070)
      }
      14 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val typography = currentTypography(composer as ComposerImpl)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 131070)
      }
      15, 16 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val colors = currentColorScheme(composer as ComposerImpl)
        // The scheme's primaryText color goes into the color slot while the style stays default;
        // indices 15 and 16 behave identically.
        TextFactory.Text(text, null, colors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
      }
      17 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        // Builds a box node by hand: measure policy, locals, key hash and modifier are pushed onto
        // the node between startReusableNode and end(true).
        val modifier = c_2.k(Modifier.Companion, 4)
        val measurePolicy = BoxHelper.measurePolicy(Alignments.topStart, false)
        val impl = composer as ComposerImpl
        // The compound key hash identifies this position in the composition and is stored on the
        // node further down.
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = UiNodeCompanion.nodeFactory
        impl.startReusableNode()
        // On first composition a new node is created from the factory; on recomposition the
        // existing node is reused instead.
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeSetter.set(UiNodeCompanion.setMeasurePolicy, measurePolicy, composer)
        ComposeSetter.set(UiNodeCompanion.setLocals, locals, composer)
        val setKeyHash = UiNodeCompanion.setKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged position does not repeat the update.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeSetter.set(UiNodeCompanion.setModifier, materialized, composer)
        val style = TextStyle.copy(ComposeHelpers.typography(composer).body, 0L, 0L, FontWeight.semiBold, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
        val color = ComposeHelpers.colors(composer).content
        // Emitted after the node setup and before end(true), so this text becomes the box's child.
        TextFactory.Text(text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
        // Closes the node opened by startReusableNode; dropping this call leaves the group
        // structure unbalanced for everything composed afterwards.
        impl.end(true)
      }
      18 -> {
        val impl = composer as ComposerImpl
        // Same skip rule as shouldSkip, inverted: with changed = 2 the low bits equal 2, so
        // execution depends on the composer allowing a skip.
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val companion = Modifier.Companion
          // BlockLambda(17) is created once on first composition and cached in the slot table, so
          // every recomposition passes the same instance to the semantics modifier.
          var remembered = impl.rememberedValue()
          if (remembered === ComposerEmpty.marker) {
            remembered = BlockLambda(17)
            impl.updateRememberedValue(remembered)
          }
          val modifier = SemanticsModifiers.semantics(companion, remembered as Function1<Any?, Any?>)
          TextFactory.Text(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262140)
        } else {
          impl.skipToGroupEnd()
        }
      }
      // Same plain Text call as indices 6 to 10, but using shouldExecute instead of shouldSkip.
      19, 20 -> {
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142)
        } else {
          impl.skipToGroupEnd()
        }
      }
      21 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val colors = currentColorScheme(composer as ComposerImpl)
        // Identical to branches 15 and 16 except that it uses secondaryText.
        TextFactory.Text(text, null, colors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
      }
      22 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val typography = currentTypography(composer as ComposerImpl)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer, 0, 0, 131070)
      }
      23 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val typography = currentTypography(composer as ComposerImpl)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 131070)
      }
      24 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val companion = Modifier.Companion
        val arrangement = Arrangements.top
        // Column with top arrangement and start alignment; the node is built the same way as the
        // box in branch 17.
        val measurePolicy = ColumnHelper.measurePolicy(arrangement, Alignments.start, composer, 0)
        val impl = composer as ComposerImpl
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(companion, composer)
        val factory = UiNodeCompanion.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposeSetter.set(UiNodeCompanion.setMeasurePolicy, measurePolicy, composer)
        ComposeSetter.set(UiNodeCompanion.setLocals, locals, composer)
        val setKeyHash = UiNodeCompanion.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeSetter.set(UiNodeCompanion.setModifier, materialized, composer)
        TextFactory.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        O1_2.p(composer, 0)
        // The label is read from string resources by a fixed id.
        val label = StringResources.stringResource(composer, 2131821695)
        // The replace group brackets only the two accent color reads and is closed with end(false)
        // before the label, colors and button text style are passed on.
        impl.startReplaceGroup(586194860)
        val buttonColors = ColorPair(ComposeHelpers.accentColors(impl).background(), ComposeHelpers.accentColors(impl).foreground())
        impl.end(false)
        F1_2.e(label, null, buttonColors, ComposeHelpers.textStyles(composer).button, null, composer, 0, 18)
        // Closes the column node, so the text, the O1_2.p output and the F1_2.e output are all
        // children of the column.
        impl.end(true)
      }
      25 -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        val style = ComposeHelpers.typography(composer).caption
        val color = ComposeHelpers.colors(composer).content
        // The padded modifier is passed together with the caption style and content color, unlike
        // most branches, which pass no modifier.
        val modifier = c_2.m(Modifier.Companion, 8, 0f, 2)
        TextFactory.Text(text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x30, 0, 131064)
      }
      else -> if (shouldSkip(composer, changed)) {
        (composer as ComposerImpl).skipToGroupEnd()
      } else {
        GalleryScreensKt.sectionTitle(text, composer, 0)
      }
    }
    return Unit.INSTANCE
  }

  // True when nothing changed and the composer can skip this content.
  private fun shouldSkip(composer: Composer, changed: Int): Boolean =
    (changed and 3) == 2 && (composer as ComposerImpl).isSkipping()

  // Uses the provided theme mode, otherwise falls back to the inspection flag and the system setting.
  private fun resolveThemeMode(composer: ComposerImpl): ThemeMode {
    var mode = composer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
    if (mode == null) {
      // The replace group brackets only the flag read, so it occupies its own slot group apart
      // from the theme lookup.
      composer.startReplaceGroup(1295570122)
      val flag = composer.consume(LocalFlag.localFlag) as Boolean
      composer.end(false)
      // A true flag forces STANDARD without consulting E2_2.C; LIGHTS_OUT is chosen only when the
      // flag is false and E2_2.C returns true.
      mode = if (flag) {
        ThemeMode.STANDARD
      } else if (E2_2.C(composer, 1295571704, composer, false)) {
        ThemeMode.LIGHTS_OUT
      } else {
        ThemeMode.STANDARD
      }
    }
    return mode
  }

  /**
   * Returns the provided typography when present; otherwise the factory local builds one for the
   * resolved theme mode. A null factory fails the non-null cast and throws.
   */
  private fun currentTypography(composer: ComposerImpl): ThemeTypography {
    var typography = composer.consume(TypographyLocals.localTypography) as ThemeTypography?
    if (typography == null) {
      val factory = composer.consume(TypographyLocals.localTypographyFactory) as TypographyFactory
      typography = factory.create(resolveThemeMode(composer), composer)
    }
    return typography
  }

  /**
   * Same fallback as currentTypography, but for colors: a provided scheme wins, otherwise the
   * provider builds one for the resolved theme mode.
   */
  private fun currentColorScheme(composer: ComposerImpl): ColorScheme {
    var colors = composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme?
    if (colors == null) {
      val provider = composer.consume(ColorSchemeLocals.localColorSchemeProvider) as ColorSchemeProvider
      colors = provider.create(resolveThemeMode(composer), composer)
    }
    return colors
  }
}
