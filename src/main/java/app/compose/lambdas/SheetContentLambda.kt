/*
 * Renders one of four Compose contents from a single Function3 object. Each constructor fixes
 * `variant` and packs its arguments into the same six generic fields, so what `content`, `action`,
 * `flag`, `state` and `trailing` hold depends on the variant. `invoke` casts the incoming scope,
 * composer and change flags, then hands them to one private renderer, which casts the fields back
 * to the types its constructor stored. Every `startReplaceGroup` and `startReusableNode` in a
 * renderer is closed by a matching `end` call in the same order.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.common.CallbackLambda
import app.compose.animation.AnimatedVisibilityScope
import app.compose.buttons.IconButtons
import app.compose.draw.ModifierClips
import app.chat.screen.NodeUpdater
import app.compose.image.RemoteImageKt
import app.compose.layout.BoxLayout
import app.compose.layout.LayoutModifiers
import app.compose.layout.ModalSheetScope
import app.compose.measure.ContentScales
import app.compose.modifier.ModifierMaterializer
import app.compose.node.NodeSetters
import app.compose.runtime.Composer
import app.compose.runtime.ComposerConstants
import app.compose.runtime.ComposerImpl
import app.compose.runtime.Updater
import app.compose.shape.Shapes
import app.compose.sheet.SheetOptions
import app.compose.ui.Alignments
import app.compose.ui.Modifier
import app.compose.util.Preconditions
import app.compose.video.VideoStateOverlayKt
import app.conversation.media.ListItem
import app.core.UnitCallback
import image.api.model.VideoGenerationItem
import com.google.android.gms.internal.measurement.BottomSpacerKt
import com.google.android.gms.internal.measurement.VideoPreviewKt
import horizon.SharedTransitionScopeWrapper
import image.api.model.FailedVideoState
import image.api.model.ImagineFeatureConfig
import image.api.model.InProgressVideoState
import image.api.model.MainMedia
import image.api.model.SuccessVideoState
import image.api.model.VideoGeneration

/**
 * Composable content lambdas sharing one class; [variant] selects which content is rendered.
 */
class SheetContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val content: Any?,
    @JvmField val action: Any?,
    @JvmField val flag: Boolean,
    @JvmField val state: Any?,
    @JvmField val trailing: Function<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Labeled content; the label comes from [label] and must not be blank.
     */
    constructor(
        label: Function2<*, *, *>,
        prefix: Boolean,
        modifier: Modifier,
        suffix: Function3<*, *, *, *>,
        trailingIcon: Function0<*>
    ) : this(0, trailingIcon, label, prefix, modifier, suffix)

    /**
     * Animated video generation content for a media item.
     */
    constructor(
        media: MainMedia,
        loadingState: VideoGeneration?,
        onClearClick: Function1<*, *>,
        config: ImagineFeatureConfig,
        errorState: Boolean
    ) : this(2, config, media, errorState, loadingState, onClearClick)

    /**
     * Animated media preview with an optional button and a video state overlay.
     */
    constructor(
        showButton: Boolean,
        onButtonClick: Function1<*, *>,
        media: MainMedia,
        onStateAction: Function1<*, *>,
        transitionScope: SharedTransitionScopeWrapper
    ) : this(3, transitionScope, onButtonClick, showButton, media, onStateAction)

    /**
     * Modal bottom sheet content: two options and an optional third one.
     */
    constructor(
        onFirstClick: Function0<*>,
        onSecondClick: Function0<*>,
        showThird: Boolean,
        listItem: ListItem,
        onThirdClick: Function0<*>
    ) : this(1, onFirstClick, onSecondClick, showThird, listItem, onThirdClick)

    /**
     * Variant picks the renderer, and the else branch serves variant 3. Variants 2 and 3 still
     * cast p3 to Number, so a non-numeric third argument throws, but its value is not used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                labelContent(p1 as ContentScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            1 -> {
                sheetContent(p1 as ModalSheetScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            2 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                generationContent(scope, composer)
                return Unit
            }

            else -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                previewContent(scope, composer)
                return Unit
            }
        }
    }

    /**
     * Fields in variant 0: `action` is the label function, `flag` the prefix flag, `state` the
     * modifier, `trailing` the suffix and `content` the trailing icon. The composer decides
     * whether this group can be skipped, and the label is produced by invoking `action` with the
     * composer and 0.
     */
    private fun labelContent(contentScope: ContentScope, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller has left these bits unset, the composer is asked whether `contentScope`
        // changed, and 4 or 2 is merged into flags before the skip decision.
        if ((flags and 6) == 0) {
            val changedBits = if ((composer as ComposerImpl).changed(contentScope)) 4 else 2
            flags = flags or changedBits
        }
        val skippable = (flags and 0x13) != 18
        val slotIndex = flags and 1
        val composerImpl = composer as ComposerImpl
        if (!composerImpl.shouldExecute(slotIndex, skippable)) {
            composerImpl.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val label = (action as (ComposerImpl, Int) -> String).invoke(composerImpl, 0)
        if (label.isBlank()) {
            // A blank or whitespace-only label stops composition through `Preconditions.fail`
            // before the text field is built.
            Preconditions.fail("Label must not be blank")
        }
        // Moves the caller's flags into the position `textField` reads. For example, flags 4 gives
        // 4 shl 6 = 256, which survives the 0x380 mask.
        val def2 = flags shl 6 and 0x380
        val onValueChange = content as Function0<*>
        ScreenStateKt.textField(label, flag, contentScope, state as Modifier, trailing as Function3<*, *, *, *>, onValueChange, composerImpl, def2)
    }

    /**
     * Fields in variant 1: `content` and `action` are the first and second click handlers, `flag`
     * shows the third option, `state` is the list item and `trailing` is the third handler. The
     * body is skipped only when the flag test matches and the composer reports skipping.
     */
    private fun sheetContent(modalSheetScope: ModalSheetScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val contentModifier = Modifier.Companion
            val contentModifier2 = SizeKt.fillMaxWidth(contentModifier, 1.0f)
            SheetOptions.firstOption(48, contentModifier2, content as Function0<*>, composer)
            val contentModifier3 = SizeKt.fillMaxWidth(contentModifier, 1.0f)
            SheetOptions.secondOption(48, contentModifier3, action as Function0<*>, composer)
            val composerImpl = composer as ComposerImpl
            // The third option sits inside its own replace group, so toggling `flag` changes only
            // this group's contents, and the bottom spacer after it keeps its slot position.
            composerImpl.startReplaceGroup(-667994371)
            if (flag) {
                val listItem = state as ListItem
                val enabled = listItem.status.enabled
                val contentModifier4 = SizeKt.fillMaxWidth(contentModifier, 1.0f)
                // The third option's enabled state comes from the list item's status, so it can be
                // shown yet disabled.
                SheetOptions.thirdOption(384, contentModifier4, trailing as Function0<*>, composerImpl, enabled)
            }
            composerImpl.end(false)
            BottomSpacerKt.bottomSpacer(composerImpl, 0)
        }
    }

    /**
     * Fields in variant 2: `action` is the media, `state` the loading generation, `trailing` the
     * clear callback, `content` the config and `flag` the error flag. The animated scope is not
     * used.
     */
    private fun generationContent(animatedScope: AnimatedVisibilityScope, composer: Composer) {
        val mediaState = (action as MainMedia).videoState()
        // A shimmer shows only for an in-progress state that has no error and is not finished.
        // Success, failure and a missing state all give false.
        val showShimmer = when (mediaState) {
            is SuccessVideoState, is FailedVideoState, null -> false
            is InProgressVideoState -> mediaState.error == null && !mediaState.isFinished
        }

        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-1633490746)
        val onClearClick = trailing as Function1<*, *>
        // `or` is not short-circuiting, so `changedInstance` runs even when `changed1` is already
        // true.
        val changed1 = composerImpl.changed(onClearClick)
        val loadingState = state as VideoGeneration?
        val changed2 = changed1 or composerImpl.changedInstance(loadingState)

        // On first composition `rememberedValue` returns the `empty` sentinel, which forces the
        // item to be created and stored.
        var item = composerImpl.rememberedValue()
        val empty = ComposerConstants.empty

        // Remembered callbacks are recreated only when their inputs change.
        if (changed2 || item === empty) {
            item = VideoGenerationItem(27, onClearClick, loadingState)
            composerImpl.updateRememberedValue(item)
        }

        val item2 = item as Function1<*, *>
        composerImpl.end(false)
        // The second remembered callback sits in its own group and depends only on `onClearClick`,
        // so a new loading state does not recreate it.
        composerImpl.startReplaceGroup(5004770)
        val changed3 = composerImpl.changed(onClearClick)

        var item3 = composerImpl.rememberedValue()

        if (changed3 || item3 === empty) {
            item3 = UnitCallback(onClearClick, 28)
            composerImpl.updateRememberedValue(item3)
        }

        val item4 = item3 as Function0<*>
        composerImpl.end(false)
        val config = content as ImagineFeatureConfig

        // Receives the two remembered callbacks, so their identity stays stable across
        // recompositions until their inputs change.
        VideoPreviewKt.videoPreview(
            loadingState,
            item2,
            config,
            flag,
            showShimmer,
            item4,
            null,
            composerImpl,
            512
        )
    }

    /**
     * Fields in variant 3: `flag` shows the button, `action` is the button callback, `state` the
     * media, `trailing` the state callback and `content` the shared transition scope. Builds a box
     * that fills the size, is inset by window padding and then 12 padding, and stacks the button,
     * image and overlay in it.
     */
    private fun previewContent(animatedScope: AnimatedVisibilityScope, composer: Composer) {
        val canvasModifier = Modifier.Companion
        val alignedModifier =
            PaddingKt.padding(LayoutModifiers.windowPadding(SizeKt.fillMaxSize(canvasModifier, 1.0f)), 12)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
        val composerImpl = composer as ComposerImpl
        val tmpKey = composerImpl.compoundKeyHash.hashCode()
        val def0 = composerImpl.currentCompositionLocalMap()
        val def1 = ModifierMaterializer.materialize(alignedModifier, composer)
        val nodeFactory = NodeSetters.nodeFactory
        // Opens the box node. It is created while inserting and reused otherwise, and the final
        // `end(true)` closes it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(NodeSetters.setMeasurePolicy, measurePolicy, composer)
        Updater.set(NodeSetters.setLocalMap, def0, composer)
        val def2 = NodeSetters.setCompositeKeyHash
        // The key hash is reapplied only on insertion or when the remembered value differs from
        // the current compound key hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != tmpKey) {
            NodeUpdater.applyKeyHash(tmpKey, composerImpl, tmpKey, def2)
        }

        Updater.set(NodeSetters.setModifier, def1, composer)
        val boxScope = BoxScopeInstance
        composerImpl.startReplaceGroup(-1346056022)
        // The button's replace group is opened even when `flag` is false, so the groups that
        // follow keep the same structure either way.
        if (flag) {
            val modifier2 = boxScope.align(canvasModifier, Alignments.actionAlignment)
            composerImpl.startReplaceGroup(5004770)
            val onButtonClick = action as Function1<*, *>
            val changed1 = composerImpl.changed(onButtonClick)

            var item2 = composerImpl.rememberedValue()

            if (changed1 || item2 === ComposerConstants.empty) {
                // Wraps the one-argument button callback as a no-argument lambda and remembers it
                // until `onButtonClick` changes.
                item2 = CallbackLambda(onButtonClick, 6)
                composerImpl.updateRememberedValue(item2)
            }
            val funcRef = item2 as Function0<*>
            composerImpl.end(false)
            IconButtons.overlayButton(
                null,
                modifier2,
                funcRef,
                composer,
                0,
                2,
            )
        }

        composerImpl.end(false)
        val model = state as MainMedia
        val image = model.entry.image
        val source = image.url
        composerImpl.startReplaceGroup(-1346043553)
        composerImpl.startReplaceGroup(-1346042525)

        // The shared element state is keyed by the image key, which links this image to other
        // shared elements that use the same key.
        val transitionScope = content as SharedTransitionScopeWrapper
        val item3 =
            SharedTransitionScopeWrapper.sharedElement(
                transitionScope,
                canvasModifier,
                transitionScope.rememberSharedState(image.key, composer, 0),
                126
            )

        composerImpl.end(false)
        composerImpl.end(false)

        // The image is aligned in the box, clipped to an 8-radius rounded shape and forced square
        // by an aspect ratio of 1.
        val boundsColumn = boxScope.align(item3, Alignments.imageAlignment)

        val item4 = ModifierClips.clip(boundsColumn, Shapes.rounded(8))

        val boundedModifier = AspectRatioKt.aspectRatio(item4, 1.0f)

        RemoteImageKt.remoteImage(
            source,
            null,
            boundedModifier,
            null,
            ContentScales.imageScale,
            null,
            composer,
            24624,
            40
        )

        // The state comes from `model.generation.currentState()`, not from the `videoState()` call
        // used in `generationContent`.
        val mediaState = model.generation.currentState()
        composerImpl.startReplaceGroup(-1346027130)
        // The overlay is shown for every state except an in-progress generation.
        when (mediaState) {
            null, is SuccessVideoState, is FailedVideoState -> {
                val rawModifier = boxScope.align(canvasModifier, Alignments.stateAlignment)
                VideoStateOverlayKt.videoStateOverlay(
                    mediaState,
                    trailing as Function1<*, *>,
                    rawModifier,
                    composer,
                    0
                )
            }

            is InProgressVideoState -> {}
        }
        // Closes the overlay group opened just before the `when`, and the next call closes the box
        // node.
        composerImpl.end(false)
        composerImpl.end(true)
    }
}
