/*
 * Renders one lazy-list text entry chosen by an integer variant: it looks up a string resource and
 * hands it to a PausedStatus text composable. Twelve shared instances cover variants 0 through 11.
 */
package app.billing

import androidx.compose.foundation.lazy.LazyItemScope
import resources.stringResource
import runtime.Composer

// Each variant renders one fixed string resource as a lazy-list item.
class LazyItemContent(@JvmField val variant: Int) : (LazyItemScope, Composer, Int) -> Unit {

   override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
      // The body runs unless the bits under mask 17 equal exactly 16 while the composer is
      // skipping; for example, changed 16 with skipping true goes straight to skipToGroupEnd.
      if ((changed and 17) != 16 || !composer.skipping) {
         // Any value outside 0 to 10, including negatives, takes the final else branch.
         when (variant) {
            0 -> PausedStatus.itemText(stringResource(composer, 2131821693), null, composer, 0)
            1 -> PausedStatus.itemText(stringResource(composer, 2131821710), null, composer, 0)
            2 -> PausedStatus.itemText(stringResource(composer, 2131821707), null, composer, 0)
            3 -> PausedStatus.itemText(stringResource(composer, 2131821691), null, composer, 0)
            4 -> PausedStatus.itemText(stringResource(composer, 2131821694), null, composer, 0)
            5 -> PausedStatus.itemText(stringResource(composer, 2131821706), null, composer, 0)
            6 -> PausedStatus.itemText(stringResource(composer, 2131821694), null, composer, 0)
            7 -> PausedStatus.itemText(stringResource(composer, 2131821709), null, composer, 0)
            // Variant 8 alone uses noteText instead of itemText.
            8 -> PausedStatus.noteText(stringResource(composer, 2131821711), null, composer, 0)
            9 -> PausedStatus.itemText(stringResource(composer, 2131821690), null, composer, 0)
            10 -> PausedStatus.itemText(stringResource(composer, 2131821692), null, composer, 0)
            else -> PausedStatus.itemText(stringResource(composer, 2131821708), null, composer, 0)
         }
      } else {
         composer.skipToGroupEnd()
      }
   }

   /**
    * Each ItemN wraps variant N, so callers can share these instances instead of constructing new
    * ones.
    */
   companion object {
      @JvmField val Item0 = LazyItemContent(0)
      @JvmField val Item1 = LazyItemContent(1)
      @JvmField val Item2 = LazyItemContent(2)
      @JvmField val Item3 = LazyItemContent(3)
      @JvmField val Item4 = LazyItemContent(4)
      @JvmField val Item5 = LazyItemContent(5)
      @JvmField val Item6 = LazyItemContent(6)
      @JvmField val Item7 = LazyItemContent(7)
      @JvmField val Item8 = LazyItemContent(8)
      @JvmField val Item9 = LazyItemContent(9)
      @JvmField val Item10 = LazyItemContent(10)
      @JvmField val Item11 = LazyItemContent(11)
   }
}
