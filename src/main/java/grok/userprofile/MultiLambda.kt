/*
 * Implements a three-argument function type whose invoke switches on index to run one of five
 * composable bodies, reading first and second as the captured values for that body. Every branch
 * takes the composer from p2, but only branch 0 and the fallback branch read p3 as change flags
 * and may jump to the group end when nothing changed. Branches 2, 3 and the fallback cache derived
 * objects in the composer's remembered slots and rebuild them only when their inputs report a
 * change. Any index outside 0 to 3 runs the code-highlighting body.
 */
package grok.userprofile

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import userprofile.LoggedInUserProfileData
import appearance.isDarkTheme
import callbacks.CallbackLambda
import app.ui5.DispatchingLambda
import chat.SearchResultsSection
import chat.renderSurveyStep
import chat.AgentMessage
import chat.ChatUiItem
import profile.renderDetailSections
import profile.renderSelectableLabel
import profile.showSettingsSection
import settings.SettingsContainerScope
import theme.colors
import theme.themeMode

// Bodies of several composable lambdas, chosen by [index]; the composer and its change flags come in as p2 and p3.
class MultiLambda(val index: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    when (index) {
      0 -> {
        val scope = p1 as SettingsContainerScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // If the caller left the scope's flag bits (mask 6) unset, they are filled from
        // composer.changed(scope): 4 when the scope differs from the last composition, 2 when it
        // is the same.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Skipping needs the 0x13 bits to read exactly 18 (bit 1 set, bit 4 set, bit 0 clear)
        // while the composer allows skipping; for example, changed = 16 with an unchanged scope
        // becomes 18 and skips.
        if ((changed and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          K2.e1_2.a(d_2.e(Modifier, 32f), composer)
          val profile = first as LoggedInUserProfileData
          renderSelectableLabel(profile.displayName, null, composer, 0)
          K2.e1_2.a(d_2.e(Modifier, 48f), composer)
          // Null first or last names are passed on below as empty strings.
          val firstName = profile.firstName
          val lastName = profile.lastName
          // Only the scope's flag bits (mask 0xe) are forwarded, and the same value goes to both
          // child calls that receive the scope.
          val scopeChanged = changed and 0xe
          // The same captured second callback is handed to both this call and showSettingsSection.
          renderDetailSections(scope, firstName ?: "", lastName ?: "", second as (Any?) -> Unit, composer, scopeChanged)
          K2.e1_2.a(d_2.e(Modifier, 32f), composer)
          showSettingsSection(scope, profile.birthDate, second as (Any?) -> Unit, composer, scopeChanged)
        }
      }
      1 -> {
        val composer = p2 as Composer
        val message = first as AgentMessage
        val searchResults = va.a_2.O(message.searchResults)
        val searchSources = va.a_2.O(message.searchSources)
        SearchResultsSection(searchResults, searchSources, message, second as (Any?, Any?) -> Unit, null, composer, 0)
      }
      2 -> {
        val composer = p2 as Composer
        val item = first as ChatUiItem
        // Nothing is rendered when the item has no message or the message has no survey.
        val survey = item.message?.survey
        if (survey != null) {
          // The group brackets a remembered slot that exists only on this conditional path.
          composer.startReplaceGroup(-1633490746)
          val onEvent = second as (Any?) -> Unit
          // The answer callback is rebuilt when onEvent or the item instance changes, or when the
          // slot still holds Composer.Empty on first composition; otherwise the cached
          // CallbackLambda is reused.
          val callbackChanged = composer.changed(onEvent) or composer.changedInstance(item)
          var onAnswer = composer.rememberedValue()
          if (callbackChanged || onAnswer === Composer.Empty) {
            onAnswer = CallbackLambda(9, onEvent, item)
            composer.updateRememberedValue(onAnswer)
          }
          composer.endReplaceGroup()
          renderSurveyStep(survey, onAnswer as (Any?, Any?) -> Unit, null, composer, 0)
        }
      }
      3 -> {
        val composer = p2 as Composer
        val modifier = c_2.o(Modifier, 0f, 12f, 0f, 0f, 13)
        val alignment = B3.d_2.l
        val arrangement = K2.p.g(12f)
        composer.startReplaceGroup(-1633490746)
        val items = first
        val onItem = second as (Any?, Any?) -> Unit
        // The content lambda wrapping items and onItem is recreated only when either of them
        // changes, following the same remember pattern as branch 2.
        val contentChanged = composer.changedInstance(items) or composer.changed(onItem)
        var content = composer.rememberedValue()
        if (contentChanged || content === Composer.Empty) {
          content = DispatchingLambda(2, items, onItem)
          composer.updateRememberedValue(content)
        }
        composer.endReplaceGroup()
        va.a_2.i(modifier, null, null, false, arrangement, alignment, null, false, null, content as (Any?) -> Unit, composer, 221190, 462)
      }
      else -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skipping happens only when bit 4 is set, bit 0 is clear and the composer allows it;
        // changed = 16 or 48 both qualify.
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val textColor = colors(composer).primaryText
          val mode = themeMode(composer)
          val darkTheme = isDarkTheme(composer)
          composer.startReplaceGroup(-1746271574)
          val code = first as String
          val language = second as String?
          val codeChanged = composer.changed(code) or composer.changed(language)
          // The highlight list is keyed on the code text, the language and the theme mode's
          // ordinal, so a change of theme mode rebuilds it.
          val rangesChanged = composer.changed(mode.ordinal) or codeChanged
          var ranges = composer.rememberedValue()
          if (rangesChanged || ranges === Composer.Empty) {
            // A null language, or one matching no entry of re.p.Y by case-insensitive name, yields
            // an empty list, so the text gets no spans.
            ranges = if (language != null) {
              val syntaxLanguage = re.p.Y.firstOrNull { (it as re.p).name.equals(language, ignoreCase = true) } as re.p?
              if (syntaxLanguage != null) {
                // The "darcula" entry must exist in the returned map, because the !! throws
                // otherwise.
                val theme = re.s_2.a(darkTheme)["darcula"]!!
                // Only the RGB bits of the primary text colour are kept here; full alpha is put
                // back when the spans are built.
                val keywordColor = textColor.toArgb() and 0xffffff
                ag.D_2.b(ag.O_2.a)
                // The matched entry's ordinal picks the parse call. Ordinals 0 to 17 are covered,
                // and any other ordinal throws NoWhenBranchMatchedException.
                val structure = when (syntaxLanguage.ordinal) {
                  0 -> Q.r_2.j(code, pe.a_2.r)
                  1 -> Q.r_2.j(code, pe.a_2.a)
                  2 -> Q.r_2.j(code, pe.a_2.b)
                  3 -> Q.r_2.j(code, pe.a_2.n)
                  4 -> Q.r_2.j(code, pe.a_2.c)
                  5 -> Q.r_2.j(code, pe.a_2.d)
                  6 -> Q.r_2.j(code, pe.a_2.e)
                  7 -> Q.r_2.j(code, pe.a_2.f)
                  8 -> Q.r_2.j(code, pe.a_2.g)
                  9 -> Q.r_2.j(code, pe.a_2.h)
                  10 -> Q.r_2.j(code, pe.a_2.i)
                  11 -> Q.r_2.j(code, pe.a_2.j)
                  12 -> Q.r_2.j(code, pe.a_2.k)
                  13 -> Q.r_2.j(code, pe.a_2.l)
                  14 -> Q.r_2.j(code, pe.a_2.m)
                  15 -> Q.r_2.j(code, pe.a_2.q)
                  16 -> Q.r_2.j(code, pe.a_2.o)
                  17 -> Q.r_2.j(code, pe.a_2.p)
                  else -> throw NoWhenBranchMatchedException()
                }
                // Each location group of the parse result is paired with one colour: structure.c
                // with the text colour, the others with theme fields. Groups are appended in the
                // order a, b, c, d, e, h, f, g, which is also the order in which their spans are
                // added later.
                val highlightRanges = ArrayList<Any>()
                for (location in structure.a) {
                  highlightRanges.add(re.k_2(theme.j, location))
                }
                for (location in structure.b) {
                  highlightRanges.add(re.k_2(theme.i, location))
                }
                for (location in structure.c) {
                  highlightRanges.add(re.k_2(keywordColor, location))
                }
                for (location in structure.d) {
                  highlightRanges.add(re.k_2(theme.d, location))
                }
                for (location in structure.e) {
                  highlightRanges.add(re.k_2(theme.e, location))
                }
                for (location in structure.h) {
                  highlightRanges.add(re.k_2(theme.g, location))
                }
                for (location in structure.f) {
                  highlightRanges.add(re.k_2(theme.f, location))
                }
                for (location in structure.g) {
                  highlightRanges.add(re.k_2(theme.h, location))
                }
                highlightRanges
              } else {
                emptyList<Any>()
              }
            } else {
              emptyList<Any>()
            }
            composer.updateRememberedValue(ranges)
          }
          val highlights = ranges as List<*>
          composer.endReplaceGroup()
          composer.startReplaceGroup(-1633490746)
          // The annotated text is rebuilt when the code or the remembered highlight list changes.
          val textChanged = composer.changed(code) or composer.changed(highlights)
          var text = composer.rememberedValue()
          if (textChanged || text === Composer.Empty) {
            text = buildAnnotatedString {
              append(code)
              for (highlight in highlights as Iterable<re.e_2>) {
                val colorHighlight = highlight as? re.k_2
                // Only re.k_2 highlights carry a colour; all others get Color.Unspecified.
                val color = if (colorHighlight != null) {
                  // Forces opaque alpha over the stored RGB value, so 0x00123456 becomes
                  // 0xFF123456.
                  Color((colorHighlight.c and 0xffffff or 0xff000000.toInt()).toLong())
                } else {
                  Color.Unspecified
                }
                // re.c_2 highlights also receive q4.I_2.F0 as their font weight.
                val fontWeight = if (highlight is re.c_2) q4.I_2.F0 else null
                // Each span runs from highlight.a().a up to the end-exclusive index
                // highlight.a().b within the appended code.
                addStyle(SpanStyle(color = color, fontWeight = fontWeight), highlight.a().a, highlight.a().b)
              }
            }
            composer.updateRememberedValue(text)
          }
          val annotatedText = text as AnnotatedString
          composer.endReplaceGroup()
          l3.b5.c(annotatedText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286)
        }
      }
    }
  }
}
