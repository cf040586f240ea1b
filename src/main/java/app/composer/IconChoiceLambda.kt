/*
 * Runs one of three composable bodies, chosen by kind. Kind 1 emits count column-measured layout
 * nodes, each padded by content and filled by the modifier lambda with its index. Kind 0 shows a
 * mode icon button whose icon, label and click callback depend on whether count matches picker
 * mode 0. Any other kind forwards count and modifier to the content lambda. Icons are built once
 * and cached in FilledIcons, and click callbacks are remembered in the composer.
 */
package app.composer

import B3.Alignments
import B3.Modifier
import C2.KeyHashUpdater
import E8.PathBuilder
import I3.Color
import I3.SolidColor
import Ja.NullableSerializers
import K2.ColumnHelper
import K2.PaddingValues
import M.BoundCallback
import O3.VectorBuilder
import O3.VectorDefaults
import O3.VerticalTo
import androidx.compose.foundation.layout.c_2
import b4.NodeOps
import com.google.android.gms.internal.measurement.l2_2
import m3.FilledIcons
import p3.Composer
import p3.ComposerCompanion
import p3.ComposerImpl
import p3.Updater
import x3.ComposableLambda

/**
 * The meaning of count, content and modifier changes with kind, because all of them are untyped
 * and cast inside invoke. If a kind is paired with values of the wrong type, the cast throws
 * ClassCastException.
 */
class IconChoiceLambda(
    val count: Int,
    val kind: Int,
    val content: Any?,
    val modifier: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind-2 instance, which only forwards count and modifier to content; the argument
     * order differs from the primary constructor, but each value still lands in the field of the
     * same name.
     */
    constructor(count: Int, modifier: Any?, content: ComposableLambda) : this(count, 2, content, modifier)

    /**
     * changed holds the caller's change flags; kinds 1 and 2 test them directly, while kind 0
     * hands them to shouldExecute.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> {
                val currentComposer = composer as Composer
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports it is skipping; any other flag value forces a full run.
                if (((changed as Number).toInt() and 3) == 2) {
                    val composerImpl = currentComposer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                var t = count
                // Emits count sibling nodes. For example, count 3 creates three nodes and calls
                // the item lambda with 0, 1 and 2, while count 0 or less emits nothing.
                for (i2 in 0 until t) {
                    // content must be PaddingValues in this branch; each item gets a padded
                    // Modifier that is materialized against the current composer before being set
                    // on the node.
                    val paddedModifier = c_2.j(Modifier.Companion, content as PaddingValues)
                    val colMeasurePolicy = ColumnHelper.measurePolicy(Alignments.topStart, false)
                    val composerImpl = currentComposer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = NullableSerializers.materialize(paddedModifier, currentComposer)
                    val factory = NodeOps.constructor
                    // Emit (or reuse) the layout node that hosts this item.
                    composerImpl.startReusableNode()
                    // inserting is true on first composition, when a new node is created from
                    // NodeOps.constructor; on recomposition the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(NodeOps.setMeasurePolicy, colMeasurePolicy, currentComposer)
                    Updater.set(NodeOps.setLocalMap, localMap, currentComposer)
                    val setKeyHash = NodeOps.setKeyHash
                    // KeyHashUpdater.update runs only on insertion or when the remembered value
                    // differs from the current compound key hash, so an unchanged node skips it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(NodeOps.setModifier, materialized, currentComposer)
                    (modifier as ComposableLambda).invoke(i2, currentComposer, 0)
                    // Closes the node opened by startReusableNode, so that every item's start and
                    // end stay paired.
                    composerImpl.end(true)
                }
            }
            0 -> {
                val currentComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val composerImpl = currentComposer as ComposerImpl
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2; when it returns false, the else branch skips the whole group.
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // In this branch count is read as the picker mode: mode 0 shows the edit icon,
                    // and any other value shows the date-range icon.
                    val isEditMode = PickerMode.matches(count, 0)
                    val empty = ComposerCompanion.empty
                    val onModeChange = content as Function1<*, *>
                    if (isEditMode) {
                        // Each mode has its own replace-group key, so switching between edit and
                        // date-range mode replaces the group instead of reusing the other mode's
                        // remembered callback.
                        composerImpl.startReplaceGroup(-101264927)
                        val cachedEdit = FilledIcons.edit
                        // The vector is built from path data only while FilledIcons.edit is null,
                        // then stored there, so later compositions of any instance reuse the
                        // cached result.
                        val imageVector = if (cachedEdit == null) {
                            val icEdit = VectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val group = VectorDefaults.fillType
                            val black = Color.black
                            val fill = SolidColor(black)
                            val path = PathBuilder(2)
                            path.moveTo(3.0f, 17.25f)
                            val nodes = path.nodes
                            nodes.add(VerticalTo(21.0f))
                            path.horizontalLineToRelative(3.75f)
                            path.lineTo(17.81f, 9.94f)
                            path.lineToRelative(-3.75f, -3.75f)
                            path.lineTo(3.0f, 17.25f)
                            path.close()
                            path.moveTo(20.71f, 7.04f)
                            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            path.lineToRelative(-2.34f, -2.34f)
                            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            path.lineToRelative(-1.83f, 1.83f)
                            path.lineToRelative(3.75f, 3.75f)
                            path.lineToRelative(1.83f, -1.83f)
                            path.close()
                            VectorBuilder.addPath(icEdit, nodes, fill)
                            icEdit.build().also { FilledIcons.edit = it }
                        } else {
                            cachedEdit
                        }
                        val string = l2_2.B(composerImpl, 2131821605)
                        // Re-create the click callback only when the mode-change handler changed.
                        val callbackChanged = composerImpl.changed(onModeChange)
                        var remembered = composerImpl.rememberedValue()
                        // empty marks a slot with nothing remembered yet, so the first composition
                        // creates the callback even though onModeChange has not changed.
                        if (callbackChanged || remembered === empty) {
                            remembered = BoundCallback(onModeChange, 8)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        // In kind 0, modifier must be a Modifier, whereas kind 1 requires it to be
                        // a ComposableLambda.
                        DisplayMode.modeIconButton(remembered as Function0<*>, imageVector, string, modifier as Modifier, false, composerImpl, 0, 16)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-100967048)
                        val cachedDateRange = FilledIcons.dateRange
                        // The same lazy build-and-cache pattern as the edit icon, but the result
                        // is stored in FilledIcons.dateRange.
                        val imageVector2 = if (cachedDateRange == null) {
                            val icEdit2 = VectorBuilder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val group2 = VectorDefaults.fillType
                            val black2 = Color.black
                            val fill2 = SolidColor(black2)
                            val path2 = PathBuilder(2)
                            path2.moveTo(9.0f, 11.0f)
                            path2.lineTo(7.0f, 11.0f)
                            path2.verticalLineToRelative(2.0f)
                            path2.horizontalLineToRelative(2.0f)
                            path2.verticalLineToRelative(-2.0f)
                            path2.close()
                            path2.moveTo(13.0f, 11.0f)
                            path2.horizontalLineToRelative(-2.0f)
                            path2.verticalLineToRelative(2.0f)
                            path2.horizontalLineToRelative(2.0f)
                            path2.verticalLineToRelative(-2.0f)
                            path2.close()
                            path2.moveTo(17.0f, 11.0f)
                            path2.horizontalLineToRelative(-2.0f)
                            path2.verticalLineToRelative(2.0f)
                            path2.horizontalLineToRelative(2.0f)
                            path2.verticalLineToRelative(-2.0f)
                            path2.close()
                            path2.moveTo(19.0f, 4.0f)
                            path2.horizontalLineToRelative(-1.0f)
                            path2.lineTo(18.0f, 2.0f)
                            path2.horizontalLineToRelative(-2.0f)
                            path2.verticalLineToRelative(2.0f)
                            path2.lineTo(8.0f, 4.0f)
                            path2.lineTo(8.0f, 2.0f)
                            path2.lineTo(6.0f, 2.0f)
                            path2.verticalLineToRelative(2.0f)
                            path2.lineTo(5.0f, 4.0f)
                            path2.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path2.lineTo(3.0f, 20.0f)
                            path2.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path2.horizontalLineToRelative(14.0f)
                            path2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path2.lineTo(21.0f, 6.0f)
                            path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path2.close()
                            path2.moveTo(19.0f, 20.0f)
                            path2.lineTo(5.0f, 20.0f)
                            path2.lineTo(5.0f, 9.0f)
                            path2.horizontalLineToRelative(14.0f)
                            path2.verticalLineToRelative(11.0f)
                            path2.close()
                            VectorBuilder.addPath(icEdit2, path2.nodes, fill2)
                            icEdit2.build().also { FilledIcons.dateRange = it }
                        } else {
                            cachedDateRange
                        }
                        val string2 = l2_2.B(composerImpl, 2131821603)
                        val callbackChanged2 = composerImpl.changed(onModeChange)
                        var remembered2 = composerImpl.rememberedValue()
                        // The same remember pattern as the edit branch, but the callback is built
                        // with 9 instead of 8, so each mode keeps its own BoundCallback.
                        if (callbackChanged2 || remembered2 === empty) {
                            remembered2 = BoundCallback(onModeChange, 9)
                            composerImpl.updateRememberedValue(remembered2)
                        }
                        DisplayMode.modeIconButton(remembered2 as Function0<*>, imageVector2, string2, modifier as Modifier, false, composerImpl, 0, 16)
                        composerImpl.end(false)
                    }
                } else {
                    // Reached when shouldExecute returns false; the icon button is not recomposed.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val composerImpl = currentComposer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (content as ComposableLambda).invoke(count, modifier, currentComposer, 0)
            }
        }
        return Unit
    }
}
