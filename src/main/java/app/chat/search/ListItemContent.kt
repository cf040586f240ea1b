/*
 * Renders the item at a given index of items inside a lazy list or grid, with kind picking the
 * item type and its composable: 0 a search suggestion, 1 an entry row inside a column, 2 a voice
 * option, and anything else a task image tile. Each call decodes the caller's change bits for
 * scope and index, then either composes the item or skips to the group's end. The click handler is
 * a remembered ActionLambda over onItemClick and the item, rebuilt only when either changes. Items
 * must hold the type that kind expects or the cast throws.
 */
package app.chat.search

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import com.google.android.gms.internal.measurement.ScaffoldUtils
import com.google.android.gms.internal.play_billing.ListComposables
import app.chat.screen.NodeUpdater
import entries.Entry
import grid.GridItemScope
import layout.Arrangement
import layout.ColumnMeasurePolicies
import modifierutil.ComposedModifiers
import node.UiNodeCompanion
import resources.ComposeStrings
import rows.EntryRows
import runtime.ComposeSetter
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import tasks.TaskItem
import tiles.ImageTiles
import ui.AlignmentCompanion
import ui.Modifier
import app.voice.VoiceInfo

// Content of one lazy list item; kind selects which list the item belongs to.
class ListItemContent(val items: List<Any>, val kind: Int, val onItemClick: Function1<Any, Unit>) : Function4<Any?, Any?, Composer?, Int, Unit> {
    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the caller's change bits; every
     * branch repeats the same bit decoding before drawing its own item type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Composer?, p4: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var bitmask: Int
                // When the bits in 6 are zero, the caller left the scope's state unknown, so it is
                // compared here: 4 marks it changed, 2 unchanged.
                if ((p4 and 6) == 0) {
                    bitmask = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or p4
                } else {
                    bitmask = p4
                }
                // Same for the index under the bits in 0x30: 32 when changed, 16 when equal.
                if ((p4 and 0x30) == 0) {
                    bitmask = bitmask or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                // 0x93 keeps the bits 128, 16, 2 and 1, and the result is 146 only when 128, 16
                // and 2 are set and 1 is clear; for example p4 = 0 with unchanged scope and index
                // gives 18, and 18 and 0x93 is 18, so parametersChanged is true.
                val parametersChanged = (bitmask and 0x93) != 146
                val flags = bitmask and 1
                val impl = composer as ComposerImpl
                // When shouldExecute declines, skipToGroupEnd leaves the previously emitted item
                // in place.
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val suggestion = items[index] as SearchSuggestion
                    // Each startReplaceGroup in this branch is matched by an end(false) below;
                    // dropping either side unbalances the composer's group stack.
                    impl.startReplaceGroup(895357010)
                    // animateItem lets the lazy list animate this item's placement and its
                    // appearance or removal.
                    val modifier = LazyItemScope.animateItem(scope, Modifier.Companion)
                    impl.startReplaceGroup(-1633490746)
                    val onItemClick = onItemClick
                    val inputsChanged = impl.changed(onItemClick) or impl.changed(suggestion)
                    // rememberedValue returns ComposerCompanion.empty on first composition,
                    // forcing the handler to be built once; later passes reuse it unless
                    // onItemClick or the suggestion changed, so clickable receives the same
                    // lambda.
                    var onClick = impl.rememberedValue()
                    if (inputsChanged || onClick === ComposerCompanion.empty) {
                        onClick = ActionLambda(0, onItemClick, suggestion)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    ScaffoldUtils.SuggestionItem(suggestion, ClickableKt.clickable(modifier, false, null, null, onClick as () -> Unit, 15), impl, 0)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var bitmask: Int
                if ((p4 and 6) == 0) {
                    bitmask = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or p4
                } else {
                    bitmask = p4
                }
                if ((p4 and 0x30) == 0) {
                    bitmask = bitmask or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                val parametersChanged = (bitmask and 0x93) != 146
                val flags = bitmask and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    // Entries sit in a column node emitted directly: the measure policy first,
                    // then node creation or reuse, then its setters, then the row as its child.
                    val entry = items[index] as Entry
                    impl.startReplaceGroup(1249826603)
                    val modifierCompanion = Modifier.Companion
                    val arrangement = Arrangement.top
                    // Top arrangement with start alignment stacks the children vertically from the
                    // top-left.
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, AlignmentCompanion.start, impl, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(modifierCompanion, impl)
                    val factory = UiNodeCompanion.constructor
                    // Closed by end(true) after EntryRow; while inserting, a new node is created
                    // from factory, otherwise the existing node is reused.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeSetter.set(UiNodeCompanion.setMeasurePolicy, measurePolicy, impl)
                    ComposeSetter.set(UiNodeCompanion.setResolvedCompositionLocals, localMap, impl)
                    val setKeyHash = UiNodeCompanion.setCompositeKeyHash
                    // The composite key hash is pushed only for a new node or when the remembered
                    // hash differs, so unchanged nodes are not updated again.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeUpdater.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeSetter.set(UiNodeCompanion.setModifier, materialized, impl)
                    // The row fills the column's full width, so the whole width is clickable.
                    val fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    impl.startReplaceGroup(-1633490746)
                    val onItemClick = onItemClick
                    val inputsChanged = impl.changed(onItemClick) or impl.changed(entry)
                    var onClick = impl.rememberedValue()
                    if (inputsChanged || onClick === ComposerCompanion.empty) {
                        // Same remembered-handler pattern as kind 0, keyed on onItemClick and the
                        // entry.
                        onClick = ActionLambda(2, onItemClick, entry)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    EntryRows.EntryRow(entry, ClickableKt.clickable(fillModifier, false, null, null, onClick as () -> Unit, 15), impl, 0)
                    // end(true) closes the node opened by startReusableNode; the next end(false)
                    // closes replace group 1249826603.
                    impl.end(true)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                // This kind runs in a grid, so p1 is a GridItemScope and no animateItem modifier
                // is applied.
                val scope = p1 as GridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var bitmask: Int
                if ((p4 and 6) == 0) {
                    bitmask = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or p4
                } else {
                    bitmask = p4
                }
                if ((p4 and 0x30) == 0) {
                    bitmask = bitmask or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                val parametersChanged = (bitmask and 0x93) != 146
                val flags = bitmask and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val voice = items[index] as VoiceInfo
                    impl.startReplaceGroup(-1125391922)
                    val name = voice.name
                    val id = voice.id
                    val label: String
                    // Five known ids take their label from groupedStringResource; matching is
                    // exact and case-sensitive, so "ara" would fall through to displayName.
                    if (id == "Ara") {
                        label = ComposeStrings.groupedStringResource(impl, -1837415063, 2131821102, impl, false)
                    } else if (id == "Grok") {
                        label = ComposeStrings.groupedStringResource(impl, -1837412375, 2131821104, impl, false)
                    } else if (id == "leo") {
                        label = ComposeStrings.groupedStringResource(impl, -1837409687, 2131821103, impl, false)
                    } else if (id == "eve") {
                        label = ComposeStrings.groupedStringResource(impl, -1837406992, 2131821107, impl, false)
                    } else if (id == "xai_sal") {
                        label = ComposeStrings.groupedStringResource(impl, -1837404084, 2131821106, impl, false)
                    } else {
                        // Any other id uses displayName, with an empty keyed group in place of a
                        // resource lookup.
                        impl.startReplaceGroup(-1837401124)
                        impl.end(false)
                        label = voice.displayName
                    }
                    // Only the exact id "leo" sets this flag, which is passed as VoiceOption's
                    // fourth argument.
                    val isLeo = id == "leo"
                    impl.startReplaceGroup(-1633490746)
                    val onItemClick = onItemClick
                    val inputsChanged = impl.changed(onItemClick) or impl.changed(voice)
                    var onClick = impl.rememberedValue()
                    if (inputsChanged || onClick === ComposerCompanion.empty) {
                        onClick = ActionLambda(3, onItemClick, voice)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    // name and description come straight from voice, while label is the value
                    // resolved above.
                    ListComposables.VoiceOption(name, label, voice.description, isLeo, null, onClick as () -> Unit, impl, 0)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var bitmask: Int
                if ((p4 and 6) == 0) {
                    bitmask = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or p4
                } else {
                    bitmask = p4
                }
                if ((p4 and 0x30) == 0) {
                    bitmask = bitmask or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                val parametersChanged = (bitmask and 0x93) != 146
                val flags = bitmask and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    // This branch handles every kind other than 0, 1 and 2 and treats the item as
                    // a TaskItem.
                    val task = items[index] as TaskItem
                    impl.startReplaceGroup(-1951300034)
                    val image = task.image
                    val modifier = LazyItemScope.animateItem(scope, Modifier.Companion)
                    impl.startReplaceGroup(-1633490746)
                    val onItemClick = onItemClick
                    // changedInstance compares the task by reference, so a new but equal TaskItem
                    // still rebuilds the handler.
                    val inputsChanged = impl.changed(onItemClick) or impl.changedInstance(task)
                    var onClick = impl.rememberedValue()
                    if (inputsChanged || onClick === ComposerCompanion.empty) {
                        onClick = ActionLambda(5, onItemClick, task)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    // task.selected feeds the tile's selected argument; the image, the handler and
                    // the animated modifier come from above.
                    ImageTiles.ImageTile(image, onClick as () -> Unit, modifier, null, false, task.selected, false, null, null, impl, 24576, 456)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
