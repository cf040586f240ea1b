/*
 * Packs several unrelated callbacks into one function object, chosen by an integer kind, with two
 * untyped slots whose meaning depends on that kind. Each branch casts its argument and slots to
 * the types it expects, so a mismatched type fails at a cast. The branches cover an image tap, a
 * feedback click, emitting list rows, drawing on a canvas and reading a value from a Parcel.
 */
package app.ui5

import android.os.Parcel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.grok.ui3.CameraController
import app.useragent.SizeHolder
import app.util2.Painter
import chat.ChatUiItem
import chat.FeedbackClicked
import chat.ImageGenerationData
import chat.MessageAction
import chat.OpenExternalLinkInputSerializer
import grok.model.GrokMedia

internal class DispatchingLambda(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Locate the clicked media among the generated images and report its index.
            val clicked = arg as GrokMedia
            val urls = (payload as List<ImageGenerationData>)
                .mapNotNull { it.media }
            // indexOf compares by equality and yields -1 when the media is absent. Entries without
            // media are dropped first, so the index counts only images that have one.
            val findIndex = urls.indexOf(clicked)
            @Suppress("UNCHECKED_CAST")
            (extra as (List<GrokMedia>, Int) -> Unit)(urls, findIndex)
        }
        1 -> {
            // Wrap the item and the argument into a feedback event and forward it.
            val built = chat.FeedbackClicked(
                input = extra as ChatUiItem,
                subscription = arg as OpenExternalLinkInputSerializer,
            )
            @Suppress("UNCHECKED_CAST")
            (payload as (FeedbackClicked) -> Unit)(built)
        }
        2 -> {
            // Emit each action into the row.
            val scope = arg as LazyListScope
            // Actions are emitted in iteration order, with one callback call each, and an empty
            // list adds nothing.
            for (a in payload as Iterable<MessageAction>) {
                @Suppress("UNCHECKED_CAST")
                (extra as (LazyListScope, MessageAction) -> Unit)(scope, a)
            }
            Unit
        }
        3 -> {
            // Draw the content onto the native canvas at the controller's scale, then restore the painter.
            val scope = arg as DrawScope
            val nativeCanvas = scope.drawContext.canvas.nativeCanvas
            val painter = payload as Painter
            painter.canvas = nativeCanvas
            painter.state = CanvasState(null, nativeCanvas)
            // With no controller, only the painter's canvas and state are replaced and nothing is
            // drawn.
            val controller = (extra as SizeHolder<CameraController?>).state.value
            if (controller != null) {
                // State and transform are captured before scaling, so the restore below undoes the
                // scale and the camera transform for any later drawing.
                val savedRotation = painter.currentState()
                val savedTransform = painter.currentTransform()
                painter.scale(controller.scale.toDouble(), controller.scale.toDouble())
                val lastRotation = controller.transform
                if (lastRotation != null) {
                    painter.applyTransform(lastRotation)
                } else {
                    painter.applyTransform(CameraController.defaultTransform)
                }
                // Offsets are divided by the scale because the painter is already scaled. E.g.
                // scale 2 and offset x 100 draw at 50, which lands at 100 on screen.
                controller.content.draw(
                    painter,
                    controller.offset.x / controller.scale,
                    controller.offset.y / controller.scale + controller.content.height,
                )
                painter.restoreState(savedRotation)
                painter.applyTransform(savedTransform)
            }
            Unit
        }
        else -> (payload as Parcel).readValue(extra as ClassLoader)
    }
}
