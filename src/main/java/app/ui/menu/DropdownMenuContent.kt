/*
 * Emits a fixed five-item dropdown into a column, sending every selected row to onSelect and then
 * onDismiss through one shared callback.
 */
package app.ui.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.task2.DropdownMenuItem
import imagine.ModeRow

class DropdownMenuContent(
  private val onSelect: (ModeRow) -> Unit,
  private val onDismiss: () -> Unit,
  private val enabled: Boolean,
  private val highlighted: Boolean,
) {
  @Composable
  operator fun ColumnScope.invoke() {
    // Keyed on both lambdas, so the combined callback is rebuilt only when either one changes.
    val cb = remember(onSelect, onDismiss) {
      { row: ModeRow ->
        onSelect(row)
        onDismiss()
      }
    }
    // enabled is passed only to the Animate row.
    DropdownMenuItem(ModeRow.SaveImage.Animate(null, enabled), cb)
    // highlighted picks the second row: true shows Regenerate, false shows Generate.
    DropdownMenuItem(
      if (highlighted) {
        ModeRow.Regenerate
      } else {
        ModeRow.SaveImage.Generate
      },
      cb,
    )

    DropdownMenuItem(ModeRow.Download, cb)
    DropdownMenuItem(ModeRow.Share, cb)
    DropdownMenuItem(ModeRow.Delete, cb)
  }
}
