/*
 * Holds many unrelated small callbacks behind one function type. Each instance pairs a kind number
 * with one captured value, and invoke casts both the input and that value to the types the kind
 * expects, so a mismatched pair throws ClassCastException. Some kinds return new copies of
 * immutable state (edit results, customization and video generation state). Others act on dialogs,
 * surfaces or coroutines and return Unit when no value is needed.
 */
package app.imageedit

import android.app.Dialog
import android.graphics.SurfaceTexture
import android.view.Surface
import builtins.StringSerializer
import camera.CameraSession
import chat.ChatMessage
import citations.CitationList
import core.NavKey
import customization.CustomizationKey
import customization.CustomizationMode
import customization.CustomizationOption
import customization.CustomizationState
import customization.CustomizationUiState
import customization.CustomizationViewModel
import dimension.Dp
import disposal.DisposeCallback
import draw.CacheDrawScope
import drawing.DrawScope
import editing.ImageAttributes
import editor.AttachmentSelected
import editor.EditorEvent
import editorvm.EditorViewModel
import effects.DisposableEffectScope
import events.EventHub
import events.Registration
import geometry.FocusIndicatorPosition
import geometry.Rect
import graphics.FlowScope
import graphics.PathOperation
import graphics.addOutline
import graphics.addRect
import graphics.newPath
import grok.model.Attachment
import image.api.model.EditResult
import image.api.model.EditedImage
import grok.model.VideoGenerationBatch
import image.api.model.VideoGenerationItem
import grok.model.VideoGenerationState
import grok.model.GrokMedia
import home.HomeRepository
import java.io.IOException
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.BoundLambda
import layout.LayoutInput
import layout.LayoutResult
import lifecycle.ResumeEffectScope
import app.result2.Loading
import logging.LogException
import logging.LogLevel
import logging.Logs
import markup.MarkerBody
import markup.MarkerWriter
import material.IndicatorNode
import material.LayoutSlot
import material.LocalShapes
import material.PositionUpdateTask
import material.Shapes
import material.SheetController
import material.SheetDialog
import material.SheetDrawLambda
import material.SheetScale
import material.SheetTarget
import material.SheetValue
import app.composer.SizedLayoutNode
import material.fromToken
import modifier.currentValueOf
import observable.ObservableValue
import pause.PauseCallback
import player.PlayerHandle
import polymorphism.OpenPolymorphicSerializer
import preview.ScaledPreview
import schema.DescriptorBuilder
import schema.DescriptorKind
import app.state.ScreenState
import screens.BackAnimation
import screens.ReviewSettings
import surface.TextureSurface
import tokens.ShapeKey
import util.ListSearch
import video.VideoGenerationUpdate

// Grouped lambdas: `kind` selects which body runs, `state` holds the captured value.
class ImageEditStateFunction(
    val kind: Int,
    val state: Any?
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 resets an edit result to `count` empty placeholder images, the data-less
                // slots that progress updates later fill. A null input is logged and null is
                // returned.
                val editResult = input as EditResult?
                var result: EditResult? = null
                if (editResult == null) {
                    val message = Logs.format(
                        "ImageEditStateUpdater",
                        "ImageEditState.withNewAttachmentInfo: editResult should not be null"
                    )
                    val error = LogException(message, null)
                    val sinks = Logs.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    for (sink in sinks) {
                        sink.log(
                            "ImageEditStateUpdater",
                            error,
                            "ImageEditState.withNewAttachmentInfo: editResult should not be null"
                        )
                    }
                }
                if (editResult != null) {
                    // A count of 0 gives an empty image list, and a negative count makes the
                    // ArrayList constructor throw.
                    val count = (state as AttachmentUpdate).count
                    val images = ArrayList<EditedImage>(count)
                    for (i in 0 until count) {
                        images.add(EditedImage(Loading(null, null), ImageAttributes.DEFAULT))
                    }
                    result = editResult.copy(images = images)
                }
                result
            }
            1 -> {
                val position = input as FocusIndicatorPosition
                val node = state as SizedLayoutNode
                // The task runs on the node's own scope, and invoke returns before it finishes.
                node.coroutineScope.launch(block = PositionUpdateTask(node, position))
                Unit
            }
            2 -> {
                val body = input as MarkerBody
                // Only the first element of the captured pair is used, as the marker's name.
                MarkerWriter.write((state as Pair<*, *>).first as String, body)
                Unit
            }
            3 -> {
                val drawScope = input as CacheDrawScope
                val node = state as IndicatorNode
                // Example: with density 2 and an indicator height of 3 dp, the strip is 6 px tall,
                // so on an area 200 px high it spans y 194 to 200.
                val indicatorHeight = (node.indicatorHeight.value as Dp).value
                val indicatorPx = drawScope.density * indicatorHeight
                val outlinePath = newPath()
                val shape = node.shape
                // The outline uses the node's shape if it is set, and otherwise the default shape
                // taken from LocalShapes.
                addOutline(
                    outlinePath,
                    (shape ?: fromToken(currentValueOf(node, LocalShapes) as Shapes, ShapeKey.Default))
                        .createOutline(drawScope.params.size, drawScope.params.layoutDirection, drawScope)
                )
                val stripPath = newPath()
                val top = drawScope.params.size.height - indicatorPx
                val width = drawScope.params.size.width
                val height = drawScope.params.size.height
                addRect(stripPath, Rect(0.0f, top, width, height))
                val clipPath = newPath()
                // Intersecting the bottom strip with the outline clips the strip to the shape's
                // edges, such as rounded corners.
                clipPath.op(stripPath, outlinePath, PathOperation.Intersect)
                drawScope.onDrawWithContent(SheetDrawLambda(2, clipPath, node))
            }
            4 -> {
                val scope = input as FlowScope
                val fraction = ((state as ObservableValue<*>).value as Number).toFloat()
                val scaled = SheetScale.scaledHeight(scope, fraction)
                val base = SheetScale.baseHeight(scope, fraction)
                // Example: scaled 150 and base 300 give scaleY 0.5, and a zero base gives 1
                // instead of dividing by zero.
                scope.scaleY = if (base == 0.0f) 1.0f else scaled / base
                scope.transformOrigin = SheetScale.origin
                Unit
            }
            5 -> {
                input as DisposableEffectScope
                val dialog: Dialog = state as SheetDialog
                // The dialog is shown when the effect enters, and the returned callback is what
                // runs on disposal.
                dialog.show()
                DisposeCallback(10, dialog)
            }
            // Kind 6 is a predicate that is true when the sheet target's value equals the captured
            // value.
            6 -> {
                (input as SheetTarget).value == state as SheetValue
            }
            7 -> {
                // The layout input is only cast; the result comes entirely from the slot's
                // content.
                input as LayoutInput
                (state as LayoutSlot).content.invoke() as LayoutResult
            }
            8 -> {
                // Any IOException marks the repository done, and the exception itself is not kept.
                input as IOException
                (state as HomeRepository).done = true
                Unit
            }
            9 -> {
                val existingItem = input as VideoGenerationItem
                // The copy takes the captured media as its first property and keeps the item's own
                // media as the second.
                existingItem.copy(state as GrokMedia, existingItem.media)
            }
            10 -> {
                input as DisposableEffectScope
                // Returns a dispose callback that holds the controller; nothing runs when the
                // effect enters.
                DisposeCallback(11, state as SheetController)
            }
            11 -> {
                input as NavKey
                val settings = state as ReviewSettings
                // The screen state gets the component's navigator and a reference to onBack as its
                // back handler.
                val navigator = settings.component.navigator()
                ScreenState(navigator, settings::onBack, BackAnimation)
            }
            12 -> {
                val current = input as CustomizationState
                // Every option that shares the updated option's key is replaced, and if none
                // shares it the contents stay the same.
                val options = current.options.map { option ->
                    val updated = state as CustomizationOption
                    if (option.key == updated.key) updated else option
                }
                current.copy(options = options)
            }
            13 -> {
                val current = input as CustomizationState
                current.copy(selectedKey = state as CustomizationKey)
            }
            14 -> {
                val current = input as CustomizationState
                // The captured lambda is applied only to options whose key equals selectedKey; all
                // others are kept as they are.
                val options = current.options.map { option ->
                    val match = if (option.key == current.selectedKey) option else null
                    if (match != null) (state as BoundLambda).invoke(match) as CustomizationOption else option
                }
                current.copy(options = options)
            }
            15 -> {
                // The update keeps the current enabled flag and swaps in only the new mode,
                // retrying if the state changes at the same time.
                val mode = input as CustomizationMode
                (state as CustomizationViewModel).uiState.update { CustomizationUiState(it.enabled, mode) }
                Unit
            }
            18 -> {
                var generationState = input as VideoGenerationState
                val update = state as VideoGenerationUpdate
                val uuid = update.uuid
                val generation = update.generation
                val generations = generationState.generations
                // The search predicate is built from the update's uuid. A null index means no
                // generation has that uuid, so the state is returned unchanged and the update is
                // dropped rather than appended.
                val index = ListSearch.indexOrNull(BoundLambda(uuid, 3), generations)
                if (index != null) {
                    val list = generations.toMutableList()
                    list[index] = generation
                    generationState = generationState.copy(generations = list)
                }
                generationState
            }
            // Returns a new list with the batch's items after the existing ones, without modifying
            // the input list.
            19 -> {
                (input as List<*>).plus((state as VideoGenerationBatch).result.items)
            }
            23 -> {
                // The identity check prints a collection that contains itself as a marker instead
                // of recursing into its own toString.
                if (input === state as AbstractCollection<*>) "(this Collection)" else input.toString()
            }
            24 -> {
                val entry = input as Map.Entry<*, *>
                val map = state as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Example: an entry with key a and value 1 gives "a=1", and a key or value that is
                // the map itself prints as (this Map).
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            25 -> {
                // The input is ignored, and the camera session's capture result is returned.
                input as Void?
                (state as CameraSession).captureResult
            }
            27 -> {
                val builder = input as DescriptorBuilder
                // The descriptor gets a string "type" element, then a "value" element whose
                // descriptor is built from the text kotlinx.serialization.Polymorphic<…> with the
                // base class's simple name (Polymorphic<Shape> for Shape) and the Contextual kind.
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    com.google.android.gms.internal.measurement.l2_2.i(
                        "kotlinx.serialization.Polymorphic<" +
                            (state as OpenPolymorphicSerializer<*>).baseClass.simpleName + ">",
                        DescriptorKind.Contextual,
                        arrayOf<SerialDescriptor>()
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            else -> {
                (input as Surface).release()
                ((state as TextureSurface).texture as SurfaceTexture).release()
                // Reached for any kind not listed above, after the Surface is released and then
                // the captured SurfaceTexture; it returns only Unit.
                Unit
            }
        }
    }
}
