/*
 * Implements several unrelated callbacks in one Function1, choosing the branch by op and casting
 * the three untyped slots to what that branch needs. Branches feed each other: op 2 rebuilds
 * styled text by mapping each annotation through a new op-1 action. Op 0 and op 4 maintain
 * saved-state bookkeeping on a SavedStateHolder, op 3 builds a BindingHandle, and op 2 returns
 * Unit.
 */
package app.effects

import app.binding.Binding
import app.binding.BindingHandle
import app.binding.BindingResolver
import app.container.Container
import app.saveable.EntryRegistry
import app.saveable.RegistryDisposeResult
import app.saveable.SavedStateHolder
import app.state.DisposeHandle
import app.text.LinkItem
import app.text.StyledRange
import app.text.TextSpanStyle
import app.text.links.AnnotatedTextScope
import app.text.links.LinkStateHolder
import java.util.HashSet
import kotlin.jvm.internal.Ref

class EffectAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val op: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts the key first and the holder third, the slot order the op-4 branch reads.
     */
    constructor(holder: SavedStateHolder, key: Any?, registry: EntryRegistry) : this(key, registry, holder, 4)

    override fun invoke(p: Any?): Any? {
        return when (op) {
            0 -> {
                // Drops the saved state of every key that is no longer present.
                val tracker = first as ActiveKeys
                for (key in tracker.keys) {
                    @Suppress("UNCHECKED_CAST")
                    val current = second as HashSet<Any?>
                    if (!current.contains(key)) {
                        (third as SavedStateHolder).removeState(key)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                tracker.keys = second as HashSet<Any?>
                DisposeHandle(1)
            }

            1 -> {
                // Swaps in the merged style for a style span that covers the same range
                // as the link, once the link range itself has been passed.
                val result = p as StyledRange
                val passedLink = first as Ref.BooleanRef
                val link = second as StyledRange
                val mapped =
                    if (passedLink.element && result.item is TextSpanStyle &&
                        result.start == link.start && result.end == link.end
                    ) {
                        // A null merged style falls back to an empty TextSpanStyle.
                        StyledRange(third as TextSpanStyle? ?: TextSpanStyle(), result.start, result.end)
                    } else {
                        result
                    }
                // True only for the range right after one equal to the link, so in [link(2,5),
                // style(2,5)] the second range gets the merged style.
                passedLink.element = link == result
                mapped
            }

            2 -> {
                val scope = p as AnnotatedTextScope
                val link = second as StyledRange
                val annotation = link.item
                val linkStyle = (annotation as LinkItem).styles?.style
                val flags = (third as LinkStateHolder).interactions
                var focused: TextSpanStyle? =
                    if ((flags.value and 1) != 0) annotation.styles?.focusedStyle else null
                if (linkStyle != null) {
                    focused = linkStyle.merge(focused)
                }
                var hovered: TextSpanStyle? =
                    if ((flags.value and 2) != 0) annotation.styles?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: TextSpanStyle? = null
                if ((flags.value and 4) != 0) {
                    pressed = annotation.styles?.pressedStyle
                }
                val merged = if (hovered != null) hovered.merge(pressed) else pressed
                scope.styledText = scope.text.mapAnnotations(
                    EffectAction(Ref.BooleanRef(), link, merged, 1)
                )
                Unit
            }

            3 -> {
                val container = p as Container
                @Suppress("UNCHECKED_CAST")
                BindingHandle(
                    (first as BindingResolver).invoke(container) as Binding?
                        ?: (second as () -> Binding).invoke(),
                    third as (Any?, Any?) -> Any?,
                )
            }

            else -> {
                val holder = third as SavedStateHolder
                val key = first
                // A duplicate key throws IllegalArgumentException before any state is touched.
                require(!holder.registries.contains(key)) { "Key $key was used multiple times " }
                // Any pending saved state for the key is dropped before its registry is stored.
                holder.savedStates.remove(key)
                val registry = second as EntryRegistry
                holder.registries.set(key, registry)
                RegistryDisposeResult(holder, key, registry, 0)
            }
        }
    }
}
