/*
 * Measures one text with a paint and a direction, caching each result after its first call.
 * getMetrics asks the platform for boring-layout metrics, and getText removes spans that do not
 * change metrics. getWidth takes the metrics width, or the desired width of the stripped text when
 * there are no metrics, and then may add half a pixel.
 */
package app.text

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import com.google.android.gms.internal.play_billing.q0_2
import compat.BoringLayoutApi33
import kotlin.math.ceil
import style.IndentSpan
import style.ParagraphSpan

internal class TextMeasurer(
  private val text: CharSequence,
  private val paint: TextPaint,
  private val textDirection: Int,
) {
  private var cachedText: CharSequence? = null
  /**
   * A separate flag is needed because the metrics may be null, and a null check alone could not
   * cache that result.
   */
  private var metricsComputed: Boolean = false
  private var metrics: BoringLayout.Metrics? = null
  /**
   * NaN marks the width as not yet computed.
   */
  private var cachedWidth: Float = Float.NaN
  private var cachedDesiredWidth: Float = Float.NaN

  fun getMetrics(): BoringLayout.Metrics? {
    if (!metricsComputed) {
      val heuristic = directionHeuristic(textDirection)
      // A null result means the text is not boring; the API 33 call and the older call take the
      // same arguments.
      metrics = if (Build.VERSION.SDK_INT >= 33) BoringLayoutApi33.isBoring(text, paint, heuristic) else q0_2.N(text, paint, heuristic)
      metricsComputed = true
    }
    return metrics
  }

  /**
   * Returns the text to measure: the original text with all spans that don't affect
   * metrics removed.
   */
  fun getText(): CharSequence {
    var cachedText = this.cachedText
    if (cachedText == null) {
      var measuredText: CharSequence = this.text
      val text = this.text
      if (text is Spanned && contains(text, CharacterStyle::class.java)) {
        val spans = text.getSpans(0, text.length, CharacterStyle::class.java)
        if (spans != null && spans.isNotEmpty()) {
          var ss: SpannableString? = null
          for (span in spans) {
            // Only metric-affecting spans are kept. The copy is made on the first removal, so text
            // with nothing to remove is measured as given.
            if (span !is MetricAffectingSpan) {
              if (ss == null) {
                ss = SpannableString(text)
              }
              ss.removeSpan(span)
            }
          }
          if (ss != null) {
            measuredText = ss
          }
        }
      }
      cachedText = measuredText
      this.cachedText = cachedText
    }
    return cachedText
  }

  fun getWidth(): Float {
    var width = if (!cachedWidth.isNaN()) cachedWidth else {
      // Null metrics become -1, which selects the desired-width fallback; a desired width of 12.3,
      // for example, becomes 13.
      val computedWidth = getMetrics()?.width?.toFloat() ?: -1f
      cachedWidth = if (computedWidth < 0.0f) {
        val length = getText().length
        ceil(Layout.getDesiredWidth(getText(), 0, length, paint))
      }
      else computedWidth
      // A zero width gets no padding; otherwise 13 becomes 13.5 when the text has indent or
      // paragraph spans or the paint has letter spacing.
      if (cachedWidth != 0.0f) {
        if ((text is Spanned &&
               (contains(text as Spanned, IndentSpan::class.java) ||
                contains(text as Spanned, ParagraphSpan::class.java)
               )
          )) {
          cachedWidth += 0.5f
        }
        else if (paint.letterSpacing != 0.0f) {
          cachedWidth += 0.5f
        }
      }
      cachedWidth
    }

    return width
  }
}
