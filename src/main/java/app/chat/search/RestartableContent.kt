/*
 * Wraps another composable lambda and, depending on index, does one of three things. It re-runs
 * that lambda under the composer's skip check, turns the Color the lambda returns into a matching
 * content color, or emits a layout node whose children are whatever the lambda composes. The
 * second argument is an integer change mask: a branch may skip only when its low two bits equal 2
 * and, for indices 0 to 3, the composer is skipping. Every branch calls previous with a mask of 0.
 * Nothing is stored apart from index and previous.
 */
package app.chat.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeSetter
import app.composer.ContentColors
import app.material.ColumnHelper
import app.chat.screen.NodeUpdater
import app.support.NullableSerializers

/**
 * previous is the wrapped content: indices 0, 1, 4 and 5 upward dereference it with !! and throw
 * NullPointerException when it is null, while 2 and 3 then compose nothing.
 */
class RestartableContent(
    @JvmField val index: Int,
    @JvmField val previous: ((Any?, Any?) -> Any?)?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = p1 as Composer
                // A mask of 2 (binary 10) with a skipping composer skips the whole group; masks
                // such as 0 or 3 give 0 or 3 after the and, so the content always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passing 0 instead of the incoming mask means the wrapped lambda gets no skip
                    // hint from this call.
                    previous!!.invoke(composer, 0)
                }

                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    previous!!.invoke(composer, 0)
                }

                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike indices 0 and 1, a null previous is tolerated here.
                    previous?.invoke(composer, 0)
                }

                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    previous?.invoke(composer, 0)
                }

                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The change mask is read but unused, so this branch never skips; the replace
                // group must be closed by endReplaceGroup before returning.
                composer.startReplaceGroup(-476681583)
                // previous must return a Color or the cast throws; that color is then mapped to
                // its content color.
                val color = ContentColors.contentColorFor(previous!!.invoke(composer, 0) as Color, composer)
                composer.endReplaceGroup()
                return color
            }

            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // parametersChanged is false only when the low two bits are exactly 2; for
                // example, a mask of 6 gives 2 and so false. flags passes bit 0 to shouldExecute
                // alongside it.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // emits a layout node whose children come from the wrapped content
                    val measurePolicy: MeasurePolicy = ColumnHelper.boxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash is folded to an Int with hashCode so it can be
                    // compared with the remembered value below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    // The bare Modifier companion is materialized, so the node gets no
                    // caller-supplied modifier.
                    val modifier: Modifier = NullableSerializers.materializeModifier(Modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must come before createNode or useNode, and endNode must
                    // close it after the children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // A new node is created only while inserting; on recomposition, useNode
                        // reuses the existing one.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeSetter.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only on insertion or when it differs from the remembered
                    // value, so an unchanged hash leaves the node untouched.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeUpdater.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }

                    ComposeSetter.set(ComposeUiNode.SetModifier, modifier, composer)
                    // The wrapped content runs between node start and end, so whatever it emits
                    // becomes this node's children.
                    previous!!.invoke(composer, 0)
                    composer.endNode()
                } else {
                    // Skipping leaves the node emitted earlier and its children as they were.
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            6 -> {
                // Indices 6 and 7 repeat index 5 step for step, so any change to the node setup
                // has to be made in every copy.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val measurePolicy: MeasurePolicy = ColumnHelper.boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier: Modifier = NullableSerializers.materializeModifier(Modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // The measure policy and the resolved composition locals are set before the
                    // key hash and the modifier, in the same order as index 5.
                    ComposeSetter.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeUpdater.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }

                    ComposeSetter.set(ComposeUiNode.SetModifier, modifier, composer)
                    previous!!.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val measurePolicy: MeasurePolicy = ColumnHelper.boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier: Modifier = NullableSerializers.materializeModifier(Modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeSetter.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeUpdater.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }

                    ComposeSetter.set(ComposeUiNode.SetModifier, modifier, composer)
                    // As in index 5, a null previous throws here.
                    previous!!.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                // Any index not between 0 and 7, negatives included, reaches this branch, which
                // repeats the node emission of index 5.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val measurePolicy: MeasurePolicy = ColumnHelper.boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier: Modifier = NullableSerializers.materializeModifier(Modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeSetter.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeUpdater.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }

                    ComposeSetter.set(ComposeUiNode.SetModifier, modifier, composer)
                    // Children are composed with previous!!, so a null wrapped lambda throws in
                    // this branch too.
                    previous!!.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
