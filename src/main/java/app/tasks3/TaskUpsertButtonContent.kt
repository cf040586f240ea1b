/*
 * Supplies a button's label as a Compose content lambda that takes a RowScope, the Composer and an
 * int of change flags, with the id choosing the text. Ids 1 and 2 draw one string resource, and
 * every other id draws a second one. In each branch the Text is emitted only when the flag check
 * or the composer calls for it; otherwise the group is skipped. The companion keeps four shared
 * instances for ids 0 to 3.
 */
package app.tasks3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class TaskUpsertButtonContent(val id: Int) : Function3<RowScope, Composer, Int, Unit> {

  override fun invoke(rowScope: RowScope, composer: Composer, n: Int) {
    // The second and third companion instances share the first label; ids 0, 3 and any other value
    // fall to the else branch.
    when (id) {
      1, 2 -> {
        // Skip recomposition when the inputs are unchanged and the composer allows it.
        if ((n and 17) != 16 || !composer.skipping) {
          // For example, n = 16 while the composer is skipping fails both tests and takes
          // skipToGroupEnd, while n = 0 always draws the text.
          Text(
                  Hf.a_2.O(composer, 2131820770),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
          )
        }
        else {composer.skipToGroupEnd()}
      }
      else -> {
        if ((n and 17) != 16 || !composer.skipping) {
          Text(
                  Hf.a_2.O(composer, 2131820956),
                  null,
                  0L,
                  null,
                  0L,
                  null,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  0,
                  0,
                  262142
          )
        }
        else {composer.skipToGroupEnd()} }
    }
  }

    companion object {
      /**
       * Callers can reuse these fixed objects instead of building a new lambda for each use.
       */
      @JvmField val first: TaskUpsertButtonContent = TaskUpsertButtonContent(0)
      @JvmField val second: TaskUpsertButtonContent = TaskUpsertButtonContent(1)
      @JvmField val third: TaskUpsertButtonContent = TaskUpsertButtonContent(2)
      @JvmField val fourth: TaskUpsertButtonContent = TaskUpsertButtonContent(3)
    }
}
