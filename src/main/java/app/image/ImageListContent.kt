/*
 * Renders one row of an indexed list, with kind deciding both the layout and how the two Any?
 * slots are read. The secondary constructor sets kind 2: items then hold ContextValue entries,
 * onItemClick is a click lambda, and content is the entry list. For any other kind, content is a
 * composable item renderer and onItemClick is a list whose size is passed to TemplateItem.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import horizon.ContextValue
import app.entries.ContextEntryRow
import ui.gallery.TemplateItem
import app.icons.AppIcons
import app.icons.IconSpec

class ImageListContent(
    private val items: List<Any?>,
    private val onItemClick: Any?,
    private val content: Any?,
    private val kind: Int,
) {
    constructor(items: List<Any?>, entries: List<Any?>, onItemClick: (Any?) -> Unit) :
        this(items, onItemClick, entries, 2)

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            2 -> {
                val entry = items[index] as ContextValue
                // The icon follows the ordinal of the entry's kind: ordinal 0 uses the default
                // icon, and any ordinal above 9 throws NoWhenBranchMatchedException.
                val icon = when (entry.kind.ordinal) {
                    0 -> AppIcons.defaultIcon
                    1 -> IconSpec(2131231372, false)
                    2 -> IconSpec(2131230970, false)
                    3 -> IconSpec(2131230961, false)
                    4 -> IconSpec(2131230955, false)
                    5 -> IconSpec(2131230954, false)
                    6 -> IconSpec(2131230983, false)
                    7 -> IconSpec(2131231818, false)
                    8 -> IconSpec(2131231209, false)
                    9 -> IconSpec(2131230949, false)
                    else -> throw NoWhenBranchMatchedException()
                }
                val onClick = onItemClick as (Any?) -> Unit
                // The row is first when index is 0 and last when index equals the lastIndex of
                // content, so with 3 entries index 2 is last; an empty list gives -1, which never
                // matches.
                ContextEntryRow(
                    entry.label,
                    icon,
                    index == 0,
                    (content as List<*>).lastIndex == index,
                    { onClick(entry) },
                    null,
                    false,
                )
            }
            else -> {
                val item = items[index]
                val itemContent = content as @Composable (Int, Any?) -> Unit
                TemplateItem(index, (onItemClick as List<*>).size) {
                    itemContent(index, item)
                }
            }
        }
    }
}
