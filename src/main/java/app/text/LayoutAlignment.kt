/*
 * Looks up the left and right alignments by enum constant name when the class loads, and exposes
 * them as startAlignment and endAlignment.
 */
package app.text

import android.text.Layout.Alignment

class LayoutAlignment {
  companion object {
    val startAlignment: Alignment
    val endAlignment: Alignment
    init {
      val aligns = Alignment.values()
      // Each value stays ALIGN_NORMAL if no constant with that name is found.
      var leftAlign = Alignment.ALIGN_NORMAL
      var rightAlign = Alignment.ALIGN_NORMAL
      for (al in aligns) {
        if (al.name == "ALIGN_LEFT") {
          leftAlign = al
        } else if (al.name == "ALIGN_RIGHT") {
          rightAlign = al
        }
      }
      startAlignment = leftAlign
      endAlignment = rightAlign
    }
  }
}
