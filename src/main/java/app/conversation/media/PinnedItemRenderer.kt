/*
 * Composes the lazy-list row for one index and turns the stored callbacks into per-item click and
 * menu actions. invoke computes dirty flags for the scope and the index, then either skips or
 * fetches the element, which must be a ListItem. It marks the element selected when its id value
 * equals selectedId and remembers one click action and one menu action per id. It then hands
 * everything to TaskListUtils.renderItemRow.
 */
package app.conversation.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.GroupErrors
import app.task2.TaskListUtils

public class PinnedItemRenderer(
    public val items: Tf.b_2<*>,
    public val selectedId: String?,
    public val onItemClicked: Function1<Any?, Any?>,
    public val onItemMenuClicked: Function1<Any?, Any?>,
    public val onItemTitleChanged: Function1<Any?, Any?>,
    public val onAddClicked: Function0<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p0 as LazyItemScope
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Index changes use bits 0x20 and 0x10, matching the scope's 4 and 2 pair, unless the
        // caller already set bits in 0x30.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The row is skipped only when bits 0x80, 0x10 and 0x2 are all set and bit 0x1 is clear.
        // For example, dirty 0x12 masks to 0x12, not 146, so the row still composes.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val listItem = items.get(index)
            composer.startReplaceableGroup(1032728906)
            // An element that is not a ListItem throws through GroupErrors.noBranchMatched, so
            // items must hold only ListItem values.
            if (listItem !is ListItem) {
                throw GroupErrors.noBranchMatched(1557334489, composer, false)
            }
            composer.startReplaceableGroup(1032940976)
            val id = listItem.historyItem.id
            val idValue = id.value
            val selected = selectedId
            // A null selectedId selects no row; otherwise the item's id value is compared with
            // selectedId using ==.
            val isSelected = if (selected == null) false else idValue == selected

            composer.startReplaceableGroup(-1633490746)
            val clickChanged = composer.changed(onItemClicked) or composer.changedInstance(id)
            var clickAction = composer.rememberedValue()
            // The action is rebuilt only when the callback or the id changed, or when nothing is
            // remembered yet, so recompositions reuse one instance. It is built with 0 here and
            // with 1 for the menu action below.
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = ItemClickAction(onItemClicked, id, 0)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as Function0<Any?>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1633490746)
            val menuChanged = composer.changed(onItemMenuClicked) or composer.changedInstance(id)
            var menuAction = composer.rememberedValue()
            if (menuChanged || menuAction === Composer.Empty) {
                menuAction = ItemClickAction(onItemMenuClicked, id, 1)
                composer.updateRememberedValue(menuAction)
            }
            val onMenuClick = menuAction as Function0<Any?>
            composer.endReplaceableGroup()

            val modifier = LazyItemScope.a(scope, Modifier.Companion)
            TaskListUtils.renderItemRow(
                listItem,
                isSelected,
                onClick,
                onMenuClick,
                onItemTitleChanged,
                onAddClicked,
                modifier,
                composer,
                0
            )
            // Closes the two groups opened before the ListItem check and the id read; both
            // remember groups were already closed.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
