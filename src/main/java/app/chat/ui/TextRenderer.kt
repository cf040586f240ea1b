/*
 * Renders a nullable string in one of fourteen numbered layouts plus a fallback, picked by an
 * integer mode, as a Compose function of a receiver, the Composer and a change-flag Int. Each call
 * dispatches on mode to one branch, and most branches first test the change flags and call
 * skipToGroupEnd instead of emitting UI. Modes 2, 3 and 13 share one style lookup that reads
 * composition locals in a fixed order. Modes 4, 6, 7, 8, 10, 12 and 13 cast the receiver to a
 * specific scope type, so a receiver of the wrong type for the mode fails with a
 * ClassCastException. The instance holds no mutable state, because text and mode are fixed at
 * construction.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import content.TextContent
import horizon.ContextLocal
import horizon.ContextValue
import horizon.DesignDefaults
import kotlin.jvm.functions.Function3
import richcontent.RichTextContent

// Composable text content; [mode] selects which variant is rendered
class TextRenderer(private val text: String?, private val mode: Int) : Function3<Any, Composer, Int, Unit> {
  override fun invoke(receiver: Any, composer: Composer, changed: Int) {
    // Any mode outside 0–13, including negative values, falls through to the else branch.
    when (mode) {
      0 -> {
        // Skips only when bit 4 of changed is set, bit 0 is clear and the composer allows
        // skipping: changed = 16 can skip, while 17 or 0 always renders.
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          com.google.android.gms.internal.play_billing.i_2.k(text, composer, 0)
        }
      }

      1 -> {
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          e2.d_2.x(null, x3.e_2.e(806600019, TextContent(text, 0), composer), composer, 48, 1)
        }
      }

      2 -> {
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The styles come from localColorScheme when it is present, and only when it is null is
          // a set resolved from localTypography and a context value.
          var styles = composer.consume(DesignDefaults.localColorScheme)
          if (styles == null) {
            val typography = composer.consume(DesignDefaults.localTypography)
            var value = composer.consume(ContextLocal.local)
            // When ContextLocal.local is also null, the value is derived: a true inspection read
            // gives STANDARD, otherwise E2_2.C picks LIGHTS_OUT when true and STANDARD when false.
            if (value == null) {
              // The start and end calls must stay paired around this read, or the composer's group
              // structure becomes unbalanced.
              composer.startReplaceGroup(1295570122)
              val inspectionMode = composer.consume(c4.T0_2.a)
              composer.endReplaceGroup()
              value = if (inspectionMode) {
                ContextValue.STANDARD
              } else if (com.google.android.gms.internal.measurement.E2_2.C(composer, 1295571704, composer, false)) {
                ContextValue.LIGHTS_OUT
              } else {
                ContextValue.STANDARD
              }
            }
            styles = typography.resolve(value, composer)
          }
          val modifier = androidx.compose.foundation.layout.c_2.m(Modifier, 2, 0.0f, 2)
          // Mode 2 draws the same text as mode 3 but uses body style, 2 and 1 where mode 3 passes
          // 0 and 0, and flag values 24960/110588 instead of 0/131068.
          l3.b5.b(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, styles.body,
              composer, 48, 24960, 110588)
        }
      }

      3 -> {
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Emits nothing for null, empty or whitespace-only text, yet still counts as having run,
          // so skipToGroupEnd is not called.
          if (text != null && !text.isBlank()) {
            var styles = composer.consume(DesignDefaults.localColorScheme)
            if (styles == null) {
              val typography = composer.consume(DesignDefaults.localTypography)
              var value = composer.consume(ContextLocal.local)
              if (value == null) {
                composer.startReplaceGroup(1295570122)
                val inspectionMode = composer.consume(c4.T0_2.a)
                composer.endReplaceGroup()
                value = if (inspectionMode) {
                  ContextValue.STANDARD
                } else if (com.google.android.gms.internal.measurement.E2_2.C(composer, 1295571704, composer, false)) {
                  ContextValue.LIGHTS_OUT
                } else {
                  ContextValue.STANDARD
                }
              }
              styles = typography.resolve(value, composer)
            }
            val modifier = androidx.compose.foundation.layout.c_2.m(Modifier, 2, 0.0f, 2)
            l3.b5.b(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                styles.subtext1, composer, 48, 0, 131068)
          }
        }
      }

      4 -> {
        val scope = receiver as rc.V_2
        // Adds 4 when the scope changed and 2 when it did not, unless bits 1–2 already hold a
        // state. For example, changed = 16 with an unchanged scope gives 18, and 18 and 0x13 is
        // 18, so the branch may skip; a changed scope gives 20, which masks to 16 and forces
        // rendering.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Modes 4 and 12 differ only in the value passed to ag.n0_2.k (5 versus 3), the group
          // key and the RichTextContent variant (0 versus 1).
          U9.a_2.g(null, 0L, 0L, null, null, null, 0L, null, ag.n0_2.k(x4.y_2.Companion, 5), 0L,
              x3.e_2.e(1623315764, RichTextContent(scope, text, 0), composer), composer, 0, 6, 767)
        }
      }

      5 -> {
        // Mode 5 has no skip test, so it renders again on every invocation whatever changed holds;
        // color and style are read from X8.e_2 on the composer.
        val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
        val color = X8.e_2.B(composer).d
        val style = m4.n0_2(0L, X8.e_2.I(composer).i.a.b, null, null, null, 0L, null, 0, 0, 0L, 16777213)
        l3.b5.b(text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
            composer, 48, 24960, 110584)
      }

      6 -> {
        val scope = receiver as app.composer.Q5_2
        // Mode 6 ignores changed entirely and always passes flag 6 with K2.A_2(11, scope, text),
        // wrapped under a fixed key.
        Vc.h_2.a.b(x3.e_2.e(1259194320, K2.A_2(11, scope, text), composer), composer, 6)
      }

      7 -> {
        val scope = receiver as app.composer.Q5_2
        var dirty = changed
        if ((dirty and 6) == 0) {
          // Bit 3 of dirty chooses the comparison: when it is clear, changed(scope) is used, and
          // when it is set, changedInstance(scope) is used.
          val scopeChanged = if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
          dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        // shouldExecute gets whether the dirty bits differ from the skip pattern 18, plus the
        // force bit 1; when it returns false, the group is skipped.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          // Only the receiver bits (dirty and 0xe) are forwarded, merged with the constant
          // 0x30000000.
          app.composer.O5_2.a(scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
              x3.e_2.e(1905952188, TextContent(text, 19), composer), composer, (dirty and 0xe) or 0x30000000, 255)
        } else {
          composer.skipToGroupEnd()
        }
      }

      8 -> {
        val scope = receiver as app.composer.Q5_2
        var dirty = changed
        if ((dirty and 6) == 0) {
          val scopeChanged = if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
          dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          // Same as mode 7 apart from the group key and TextContent variant 20 instead of 19.
          app.composer.O5_2.a(scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
              x3.e_2.e(-999924215, TextContent(text, 20), composer), composer, (dirty and 0xe) or 0x30000000, 255)
        } else {
          composer.skipToGroupEnd()
        }
      }

      9 -> {
        // Uses the same skip test as mode 0, expressed through shouldExecute with bit 0 as the
        // force flag.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          l3.b5.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }

      10 -> {
        val scope = receiver as rc.V_2
        var dirty = changed
        if ((dirty and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // As in mode 7, only the receiver bits of dirty are passed on.
          rc.U_2.b(scope, text, null, null, 0, false, 0, composer, dirty and 0xe)
        }
      }

      11 -> {
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Unlike the other modes, this one passes rd.c_2.c and rd.c_2.d alongside the wrapped
          // TextContent variant 24.
          Eh.d0_2.j(x3.e_2.e(-1242297894, TextContent(text, 24), composer), null, rd.c_2.c, false, rd.c_2.d, null,
              composer, 24966, 42)
        }
      }

      12 -> {
        val scope = receiver as rc.V_2
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          U9.a_2.g(null, 0L, 0L, null, null, null, 0L, null, ag.n0_2.k(x4.y_2.Companion, 3), 0L,
              x3.e_2.e(84544293, RichTextContent(scope, text, 1), composer), composer, 0, 6, 767)
        }
      }

      13 -> {
        // The receiver must be K2.P0_2, and its modifier comes from scope.a(Modifier, true) rather
        // than the fixed modifier that modes 2 and 3 use.
        val scope = receiver as K2.P0_2
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          var styles = composer.consume(DesignDefaults.localColorScheme)
          if (styles == null) {
            val typography = composer.consume(DesignDefaults.localTypography)
            var value = composer.consume(ContextLocal.local)
            if (value == null) {
              composer.startReplaceGroup(1295570122)
              val inspectionMode = composer.consume(c4.T0_2.a)
              composer.endReplaceGroup()
              value = if (inspectionMode) {
                ContextValue.STANDARD
              } else if (com.google.android.gms.internal.measurement.E2_2.C(composer, 1295571704, composer, false)) {
                ContextValue.LIGHTS_OUT
              } else {
                ContextValue.STANDARD
              }
            }
            styles = typography.resolve(value, composer)
          }
          val modifier = scope.a(Modifier, true)
          // Uses title1 from the resolved styles, with the same lookup as modes 2 and 3.
          l3.b5.b(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              styles.title1, composer, 0, 0, 131068)
        }
      }

      else -> {
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The fallback reads the current text style from l3.b5.a and copies it through
          // m4.n0_2.b, with q4.I_2.C0 as its only non-null, non-zero override.
          val textStyle = composer.consume(l3.b5.a)
          val adjustedStyle = m4.n0_2.b(textStyle, 0L, 0L, q4.I_2.C0, null, 0L, null, null, 0, 0L, null, null, 0,
              16777211)
          l3.b5.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              adjustedStyle, composer, 0, 0, 131070)
        }
      }
    }
  }
}
