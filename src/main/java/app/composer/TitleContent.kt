/*
 * Emits composable content from a single state value, selected by kind. Kind 0 treats the value as
 * text and shows it only when it is not blank. Any other kind treats the value as a composable and
 * invokes it inside a box node. Both branches skip to the end of their group when the composer
 * reports no change.
 */
package app.composer

import helpers.NodeUpdates
import layout.BoxPolicies
import modifier.ModifierMaterializer
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import app.chat.screen.NodeUpdater
import semantics.SemanticsModifiers
import ui.Alignments
import ui.Modifier

/**
 * Composable content driven by a state value; [kind] 0 shows the state's text when it is not blank,
 * any other kind invokes the state's composable inside a box.
 */
class TitleContent(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val parametersChanged = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    val text = state
                    // The value must be a CharSequence for the blank check and a String for
                    // display; any other type throws a ClassCastException.
                    if (!(text.value as CharSequence).isBlank()) {
                        // Each branch opens a replace group with its own key, so a switch between
                        // blank and non-blank text replaces the group instead of reusing it; both
                        // branches close at impl.end(false).
                        impl.startReplaceGroup(-327061465)
                        TextElements.text(text.value as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, impl, 0, 0, 262142)
                    } else {
                        impl.startReplaceGroup(-1548950640)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val parametersChanged = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    val modifier = Modifier
                    var block = impl.rememberedValue()
                    // The semantics block is created once and then reused, since no input is
                    // checked for changes.
                    if (block === Composer.Empty) {
                        block = SemanticsBlock(0)
                        impl.updateRememberedValue(block)
                    }
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, block as (Any?) -> Any?)
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxDefault, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(semanticsModifier, impl)
                    val factory = NodeSetters.nodeFactory
                    // The box node is created while inserting; otherwise the existing node is
                    // reused, and only its measure policy, locals, key hash and modifier are
                    // updated.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, measurePolicy, impl)
                    NodeUpdater.set(NodeSetters.setLocals, locals, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, materialized, impl)
                    @Suppress("UNCHECKED_CAST")
                    (state.value as (Any?, Any?) -> Any?).invoke(impl, 0)
                    // Closes the node opened by startReusableNode, after the child content.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
