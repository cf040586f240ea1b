/*
 * Picks one composable body by an integer variant fixed at construction. Every variant first
 * decides whether to skip, using the low bits of the changed mask and the composer's skip state.
 * If it does not skip, it runs the wrapped content directly, wraps the content in a text style, or
 * emits a layout node with a chosen modifier and measure policy and composes the content as that
 * node's children. Variants 1 and 6 build a new instance of this same class (variants 0 and 5) as
 * their inner body. The node-emitting variants all follow one fixed call order on ComposerImpl:
 * start a reusable node, create or reuse it, apply setters, compose the children, then end the
 * group.
 */
package app.ui.field

import ui.Alignments
import ui.Modifier

import app.chat.screen.NodeUpdater

import app.material.BoxScope
import app.material.ColumnHelper
import app.material.ScopeProvider

import horizon.ContextLocal
import horizon.ContextValue
import horizon.DesignDefaults
import theme.ThemeTypography
import theme.TypographyProvider

import androidx.compose.foundation.layout.FillElement

import platform.LocalFlag

import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2

import material.Dimens
import material.SizeDefaults
import app.composer.TextFactory
import app.composer.TypographyHelper

import text.Shape

import runtime.ComposeSetter
import runtime.Composer
import runtime.ComposerImpl

import composable.ComposableLambdaKt

import typography.TextOptions

import app.ui2.UiUtils

import appearance.ThemeAccessors

import util.NullableSerializers

import uinode.UiNodeApplier

import geometry.PackedSize

import tokens.SizeTokens
import tokens.TypeTokens

/**
 * Composable slot whose variant is chosen by [index]: it either runs [content] directly,
 * wraps it in a text style, or emits a box node around it.
 */
class ComposableSlotLambda(
    val index: Int,
    val content: ((Composer, Int) -> Unit)?
) : (Composer, Int) -> Unit {

    /**
     * Because index never changes, one instance always takes the same branch, and any index
     * outside 0 to 21 falls to the else branch. Wherever this method calls content itself, it
     * passes 0 as the changed mask, so the inner lambda gets no change hints from here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // The body is skipped only when the low two bits of changed are exactly 2 and
                // canSkip() returns true. For example, changed=2 with canSkip() true skips, while
                // changed=0, changed=3, or canSkip() false runs the body.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // The safe call makes this variant render nothing when content is null,
                    // instead of throwing.
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            1 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Styles the content with the theme's labelStyle and hintColor. The inner body
                    // is a variant 0 instance, remembered under a fixed key so the same lambda is
                    // reused across recompositions, and a null content still yields an empty
                    // styled slot.
                    UiUtils.styledText(
                        Shape.copyWith(
                            ThemeAccessors.typography(composer).labelStyle,
                            ThemeAccessors.colors(composer).hintColor,
                            0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214
                        ),
                        0L, 0L, null, null, null, 0L, null, null, 0L,
                        ComposableLambdaKt.rememberLambda(-951481249, ComposableSlotLambda(0, content), composer),
                        composer,
                        0,
                        6,
                        1022
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            2 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Unlike variants 0, 3 and 4, this variant requires content: the non-null
                    // assertion throws a NullPointerException when content is null.
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            3 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Same as variant 0: null content is tolerated and nothing is composed.
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            4 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Also tolerates null content, matching variants 0 and 3.
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            5 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Variant 6 wraps this variant, so the content handed to a variant 6 instance
                    // must be non-null or this call throws.
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            6 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    composer as ComposerImpl
                    // Typography is resolved in order. The value from
                    // DesignDefaults.typographyLocal is used if it is non-null. Otherwise the
                    // TypographyProvider resolves it from a ContextValue, which itself falls back
                    // when ContextLocal.valueLocal holds null.
                    val themeTypography = composer.consume(DesignDefaults.typographyLocal) as ThemeTypography?
                        ?: run {
                            val typographyProvider = composer.consume(DesignDefaults.providerLocal) as TypographyProvider
                            val contextValue = composer.consume(ContextLocal.valueLocal) as ContextValue?
                            typographyProvider.resolve(
                                contextValue ?: run {
                                    // The read of LocalFlag.flagLocal is bracketed in its own
                                    // replace group with a fixed key, and that group is closed
                                    // with endGroup(false) right after the single consume.
                                    composer.startReplaceGroup(1295570122)
                                    val lightsOutTheme = composer.consume(LocalFlag.flagLocal) as Boolean
                                    composer.endGroup(false)
                                    // If the flag is true, the context is always STANDARD. If the
                                    // flag is false, E2_2.C decides: true gives LIGHTS_OUT, false
                                    // gives STANDARD. A context value already present in
                                    // ContextLocal bypasses this whole fallback.
                                    if (lightsOutTheme) {
                                        ContextValue.STANDARD
                                    } else {
                                        if (E2_2.C(composer, 1295571704, composer, false)) ContextValue.LIGHTS_OUT
                                        else ContextValue.STANDARD
                                    }
                                },
                                composer
                            )
                        }
                    // Applies the resolved bodyStyle with TextOptions.preset through copyWith and
                    // composes a remembered variant 5 instance inside it, so content must be
                    // non-null here as well.
                    UiUtils.styledText(
                        Shape.copyWith(
                            themeTypography.bodyStyle,
                            0L, 0L, null, null, 0L, null, null, 0, 0L, null, null,
                            TextOptions.preset,
                            14680063
                        ),
                        0L, 0L, null, null, null, 0L, null, null, 0L,
                        ComposableLambdaKt.rememberLambda(-1016356043, ComposableSlotLambda(5, content), composer),
                        composer,
                        0,
                        6,
                        1022
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            7 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Content is composed first, and O1_2.s is called afterwards with a changed
                    // mask of 0. Swapping the two calls changes what is emitted into the
                    // composition and in which order.
                    content!!(composer, 0)
                    O1_2.s(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            8 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    // Variants 8, 9 and 10 are identical to variant 2: they run content directly
                    // and throw on null content.
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            9 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            10 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            11 -> {
                composer as ComposerImpl
                // Node variants delegate the skip decision to shouldExecute, passing bit 0 of
                // changed and whether the low two bits differ from 2. A false result skips the
                // whole group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Modifier.Companion and Dimens.outerPadding go through c_2.j, and the result
                    // is aligned inside BoxScope by Alignments.paddedContent.
                    val modifier = BoxScope.instance.align(
                        androidx.compose.foundation.layout.c_2.j(Modifier.Companion, Dimens.outerPadding),
                        Alignments.paddedContent
                    )
                    // Every node variant except 14, 15 and 19 uses this same boxDefault policy
                    // with false.
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, false)
                    // Both the key hash and the local map are captured before the node is started,
                    // so they describe the position where this node is being emitted.
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    // The modifier is materialized against the composer before the node starts.
                    // Its result, not the raw modifier, is what gets set on the node.
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    // startReusableNode must come before createNode or useNode. createNode runs
                    // only while inserting (the first composition at this position); otherwise
                    // useNode reuses the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node just created or reused, so they must stay
                    // between starting the node and composing the children.
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    // The key hash is applied only when inserting or when the remembered value
                    // differs. For example, a reused node whose remembered hash equals the current
                    // one skips applyKeyHash.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    // Content is composed while this node is open, so whatever it emits becomes
                    // the node's children. A null content throws here.
                    content!!(composer, 0)
                    // Closes the node group opened by startReusableNode. Moving this before
                    // content would compose the children outside the node.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier chain runs matchParentSize, then c_2.j with
                    // Dimens.innerPadding, then alignment by Alignments.matchedContent. The rest
                    // of the node sequence matches variant 11.
                    val modifier = BoxScope.instance.align(
                        androidx.compose.foundation.layout.c_2.j(
                            BoxScope.instance.matchParentSize(Modifier.Companion, false),
                            Dimens.innerPadding
                        ),
                        Alignments.matchedContent
                    )
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The only modifier is ScopeProvider.instance.applyScope on Modifier.Companion
                    // with true. Node emission then follows the shared sequence.
                    val modifier = ScopeProvider.instance.applyScope(Modifier.Companion, true)
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This variant differs from the other node variants in two ways: it uses
                    // Alignments.stackedContent for the policy, and it materializes bare
                    // Modifier.Companion with no size or padding.
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.stackedContent, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(Modifier.Companion, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The packed default size is split into width and height through PackedSize,
                    // and both are passed with Modifier.Companion to d_2.m. Layout then uses the
                    // sizedContent policy.
                    val size = SizeDefaults.defaultSize()
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.a
                    val modifier = androidx.compose.foundation.layout.d_2.m(
                        PackedSize.width(size),
                        PackedSize.height(size),
                        Modifier.Companion
                    )
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.sizedContent, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    val createNode = UiNodeApplier.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // This is the same create-or-reuse step as in the other node variants;
                        // only the factory is read into a local first.
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode2 = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode2)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // d_2.b is called with SizeTokens.regularSize, 0.0f and 2. Variant 17 is
                    // identical except that it uses largeSize.
                    val modifier = androidx.compose.foundation.layout.d_2.b(
                        Modifier.Companion,
                        SizeTokens.regularSize,
                        0.0f,
                        2
                    )
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the same call shape as variant 16, with SizeTokens.largeSize as the
                    // only difference.
                    val modifier = androidx.compose.foundation.layout.d_2.b(
                        Modifier.Companion,
                        SizeTokens.largeSize,
                        0.0f,
                        2
                    )
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Resolves TypeTokens.bodyText through TypographyHelper and adjusts it with
                    // copyWith. Content is handed to provideTextStyle unchanged, with no null
                    // check at this point and no invocation here.
                    TextFactory.provideTextStyle(
                        Shape.copyWith(
                            TypographyHelper.resolve(TypeTokens.bodyText, composer),
                            0L, 0L, null, null, 0L, null, null, 3, 0L, null, null, 0, 16744447
                        ),
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                composer as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // a_2.c receives Modifier.Companion and the string "Container". The measure
                    // policy is the only one in this class built with true instead of false.
                    val modifier = androidx.compose.ui.layout.a_2.c(Modifier.Companion, "Container")
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxDefault, true)
                    val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentLocalMap()
                    val composedModifier = NullableSerializers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(UiNodeApplier.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, composer)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, compositionLocalMap, composer)
                    val createNode = UiNodeApplier.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, createNode)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, composedModifier, composer)
                    content!!(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                // Variants 20 and 21 and the else branch repeat variant 2: they run content
                // directly and throw on null content.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            21 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                // Any unlisted index ends up here, so an out-of-range index still composes content
                // instead of failing.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).canSkip()) {
                    content!!(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
