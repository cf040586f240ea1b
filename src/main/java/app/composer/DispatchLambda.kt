/*
 * Bundles many small, unrelated callbacks into one function class. The selector fixed at
 * construction decides which branch invoke runs, and firstArg and secondArg carry what that branch
 * captured, cast back to the needed types on each call. The branches set up semantics, draw and
 * transform layers, register accessibility and focus listeners, shut down a recompose loop,
 * forward media, feedback and permission results, format edit commands and update chat messages.
 * Every branch casts the incoming value to the type it expects, so each instance must only be
 * called with the value its selector expects, or the cast fails. Branch 9 builds a selector-10
 * instance for its draw step.
 */
package app.composer

import adapters.RememberHolder
import analytics.AgeVerificationSource
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.anim.AnimatedFloatValue
import animation.AnimatedValue
import cache.DrawCallback
import cache.DrawModifierScope
import chat.AgentMessage
import chat.ChatUiItem
import chat.ChatViewModel
import chat.ResponseType
import chat.StringJoin
import clicks.ActionWrapper
import grok.model.GrokMedia
import controls.ToggleController
import coroutines.ClassNames
import coroutines.CoroutineScope
import customization.FeedbackRequest
import app.settings2.GrokCustomizationComponent
import draw.ContentDrawScope
import draw.DrawScope
import effects.DisposableResult
import events.ActionWithMedia
import app.feed.OnMediaActionClickedAction
import app.imagine.feed.ImageFeedComponent
import focus.FocusState
import focus.FocusedHolder
import geometry.FloatPacker
import geometry.OffsetPacker
import graphics.Color2
import graphics.ColorKt
import graphics.GraphicsImage
import graphics.GraphicsPath
import graphics.LayerScope
import graphics.OutlineShape
import graphics.ShapeOutline
import graphics.SizeState
import pellevo.Response
import app.core.ActionRunnable
import app.grok.ui2.ComposeHelpers
import input.CommitTextCommand
import input.ComposingSpanCommand
import input.CursorCommand
import input.DeleteAllCommand
import input.DeleteCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.SelectCommand
import input.SetComposingTextCommand
import interop.SelectableItem
import interop.SelectionHandler
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.math.cos
import kotlin.math.sin
import layers.LayerContent
import app.media.post.AnimateMode
import media.MediaItem
import misc.MiscHelper
import image.api.model.Animate
import image.api.model.FailedVideoState
import image.api.model.FeedbackType
import app.media.post.ImageWithPrompt
import image.api.model.InProgressVideoState
import image.api.model.MainMedia
import model.MediaAction
import image.api.model.OnPermissionResult
import image.api.model.PendingAction
import image.api.model.PermissionsRequest
import image.api.model.SubmitFeedbackAction
import image.api.model.SuccessVideoState
import navigation.NavigationController
import node.NodeDrawScope
import runtime.BillingState
import runtime.DisposableScope
import runtime.MutableState
import runtime.RecomposeLoop
import app.state.ScreenState
import search.SearchHelpers
import semantics.ItemBuilder
import semantics.SemanticsReceiver
import serialization.NullableSerializers
import support.AccessibilityApi33
import support.AccessibilityHolder
import support.ObserverJob
import app.survey.model.ChatSurveyElement
import text.ChatUiHelpersHolder
import time.Timestamp
import tokens.Dimens
import app.ui.helpers.UiHelpers
import unit.ChartMath
import unit.DensityHolder
import unit.SizeHolder
import unit.SizeValue

/**
 * Lambda dispatcher. The [selector] picks the body that runs for the value passed in.
 */
class DispatchLambda(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the selector-8 size-scaling callback, keeping only animatedFloat and mutableState, as
     * firstArg and secondArg.
     */
    constructor(
        host: TransformHost,
        animatedFloat: AnimatedFloatValue,
        mutableState: MutableState<Any?>,
    ) : this(8, animatedFloat, mutableState)

    /**
     * Builds the selector-0 semantics callback, keeping only action and navigation, as firstArg
     * and secondArg.
     */
    constructor(
        enabled: Boolean,
        title: String,
        subtitle: String,
        label: String,
        action: ActionRunnable,
        navigation: NavigationController,
    ) : this(0, action, navigation)

    /**
     * Dispatches on selector. Branches 1, 9, 20, 22, 23 and 24 return a value, and every other
     * branch returns Unit. Any selector outside 0 to 28 runs the final survey-text branch.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                val receiver = value as SemanticsReceiver
                ItemBuilder.setRole(receiver, 6)
                val action = firstArg as ActionRunnable
                val navigation = secondArg as NavigationController
                // The click handler is rebuilt from the stored action and navigation controller
                // each time this semantics block runs.
                ItemBuilder.setOnClick(receiver, io.intercom.android.sdk.m5.helpcenter.a_2(action, navigation))
                return Unit
            }
            1 -> {
                val effectScope = value as DisposableScope
                val view = firstArg as View
                val callback = secondArg as () -> Unit
                val holder = NodeHolder(view, callback)
                // The scope passed in is not read. The effect's result wraps a NodeHolder built
                // from the captured view and callback.
                return DisposableResult(9, holder)
            }
            2 -> {
                val drawScope = value as NodeDrawScope
                // Content is drawn first so that the path below is painted over it. animatedColor
                // must be non-null here, or the !! throws.
                drawScope.drawContent()
                val animatedValue = (secondArg as OwnerHolder).animatedColor!!
                val color = (animatedValue.currentValue() as Color2).value
                val brush = SizeState(color)
                DrawScope.drawPath(drawScope, firstArg as GraphicsPath, brush, 0.0f, null, 60)
                return Unit
            }
            3 -> {
                val scope = value as LayerScope
                val extraHeight = (firstArg as FocusIndicatorPosition).indicator.offset.floatValue()
                // the low 32 bits of the packed size hold the height
                val height = Float.fromBits((scope.size and 0xffffffffL).toInt())
                // The transform is skipped when either input is NaN or the height is zero. A zero
                // height would make the origin division below divide by zero.
                if (!extraHeight.isNaN() && !height.isNaN() && height != 0.0f) {
                    val floatValue = ((secondArg as AnimatedValue).currentValue() as Number).toFloat()
                    scope.setScaleX(RememberUtils.scaleX(scope, floatValue))
                    scope.setScaleY(RememberUtils.scaleY(scope, floatValue))
                    // The origin's y fraction is (extraHeight + height) / height. For example,
                    // height 100 and extraHeight 20 give 1.2, which places the origin 20 px below
                    // the layer's bottom edge. The x fraction stays centred at 0.5.
                    scope.setTransformOrigin(ColorKt.transformOrigin(0.5f, (extraHeight + height) / height))
                }
                return Unit
            }
            4 -> {
                val receiver = value as SemanticsReceiver
                ItemBuilder.setTraversalIndex(receiver, 1.0f)
                ItemBuilder.setDescription(firstArg as String, receiver)
                val onClick = secondArg as () -> Unit
                ItemBuilder.setOnClick(receiver, ActionWrapper(20, onClick))
                return Unit
            }
            5 -> {
                val contentScope = value as ContentDrawScope
                val dialState = firstArg as DialState
                // The selector position is read twice from the dial state, once for x and once for
                // y, and each coordinate is converted from dp to px separately.
                val selectorX = ChartMath.x(DialLayout.selectorPosition(dialState))
                val drawScope = contentScope as NodeDrawScope
                val selectorXPx = drawScope.dpToPx(selectorX)
                val selectorYPx = drawScope.dpToPx(ChartMath.y(DialLayout.selectorPosition(dialState)))
                // x in the high 32 bits, y in the low 32 bits
                val selectorCenter = (selectorXPx.toRawBits().toLong() shl 32) or (selectorYPx.toRawBits().toLong() and 0xffffffffL)
                val handleRadius = drawScope.dpToPx(Dimens.handleSize) / 2.0f
                val selectorSize = dialState.selectorSize()
                val canvasScope = drawScope.canvasScope
                // The handle radius is scaled by selectorSize over referenceSize. For example, a
                // 24 px handle radius with selectorSize equal to referenceSize stays 24 px, while
                // half the reference size gives 12 px.
                val radius = handleRadius * canvasScope.toPx(selectorSize) / canvasScope.toPx(Dimens.referenceSize)
                val colors = secondArg as DialColors
                val selectorColor = colors.selectorColor
                val black = Color2.Black
                // Order matters: a black circle goes under the content, the selector circle goes
                // over it, and the content-coloured circle is drawn last so it sits on top of the
                // track line and the centre dot.
                DrawScope.drawCircle(drawScope, black, radius, selectorCenter, 0, 56)
                drawScope.drawContent()
                DrawScope.drawCircle(drawScope, selectorColor, radius, selectorCenter, 11, 56)
                val trackWidth = drawScope.dpToPx(Dimens.trackWidth)
                // The angle is used in radians, as cos and sin expect. For example, an angle of 0
                // gives dx = radius and dy = 0, so the line ends one radius to the right of the
                // selector centre.
                val dx = cos((dialState.angle.currentValue() as Number).toFloat()) * radius
                val dy = sin((dialState.angle.currentValue() as Number).toFloat()) * radius
                val lineEnd = OffsetPacker.shift(selectorCenter,
                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
                // The track runs from the centre of the canvas to the point offset from the
                // selector centre, not to the selector centre itself.
                DrawScope.drawLine(drawScope, selectorColor, ComposeHelpers.center(canvasScope.size()), lineEnd, trackWidth, 0, 3, 240)
                DrawScope.drawCircle(drawScope, selectorColor, drawScope.dpToPx(Dimens.centerSize) / 2, ComposeHelpers.center(canvasScope.size()), 0, 120)
                DrawScope.drawCircle(drawScope, colors.contentColor, radius, selectorCenter, 4, 56)
                return Unit
            }
            6 -> {
                // Only ON_RESUME does anything here; every other lifecycle event is ignored.
                if (value as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val holder = firstArg as AccessibilityHolder
                    val manager = secondArg as AccessibilityManager
                    val enabled = manager.isEnabled
                    // The current enabled state is copied into the holder before the listener is
                    // registered, so the state is correct even if no change event ever arrives.
                    holder.enabledState.value = enabled
                    manager.addAccessibilityStateChangeListener(holder)
                    val touchListener = holder.touchExplorationListener
                    // The touch-exploration listener is optional. When it is absent, that state is
                    // neither read nor observed.
                    if (touchListener != null) {
                        val touchEnabled = manager.isTouchExplorationEnabled
                        touchListener.enabledState.value = touchEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // Switch-access and voice-access state are read and observed only on API 33
                    // and above, and only when a services listener exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = holder.servicesListener
                        if (servicesListener != null) {
                            val switchAccess = AccessibilityHolder.isSwitchAccessEnabled(manager)
                            servicesListener.switchAccessState.value = switchAccess
                            val voiceAccess = AccessibilityHolder.isVoiceAccessEnabled(manager)
                            servicesListener.voiceAccessState.value = voiceAccess
                            AccessibilityApi33.addServicesListener(manager, RememberHolder.servicesListenerOf(servicesListener))
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val focusState = value as FocusState
                val handler = secondArg as FocusHandler
                val job = ObserverJob(focusState, handler, null)
                // Each focus change launches a new ObserverJob in the captured scope, carrying
                // that focus state and the handler.
                ClassNames.launch(firstArg as CoroutineScope, null, null, job, 3)
                return Unit
            }
            8 -> {
                val size = value as FloatPacker
                val scale = ((firstArg as AnimatedFloatValue).scale.value as Number).toFloat()
                // The width comes from the high 32 bits and the height from the low 32 bits, each
                // multiplied by the current scale. For example, 100 x 50 at scale 2 gives 200 x
                // 100.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale
                val state = secondArg as MutableState<FloatPacker>
                // The state is written only when the width or height actually differs, so
                // repeating the same size does not produce a new state value.
                if (Float.fromBits((state.value.packedValue shr 32).toInt()) != width ||
                    Float.fromBits((state.value.packedValue and 0xffffffffL).toInt()) != height) {
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    state.value = FloatPacker(packed)
                }
                return Unit
            }
            9 -> {
                val cacheScope = value as DrawModifierScope
                val size = cacheScope.params.size()
                val layoutDirection = cacheScope.params.layoutDirection
                // The outline is built once from the cache scope's size and layout direction. The
                // selector-10 instance below captures that outline and reads the colour only at
                // draw time, so the colour can change between draws while the outline stays the
                // same.
                val outline = (firstArg as OutlineShape).createOutline_Pq9zytI(size, layoutDirection, cacheScope)
                val colorSource = secondArg as ColorSource
                val drawOutline = DispatchLambda(10, outline, colorSource)
                return cacheScope.onDraw(DrawCallback(drawOutline, 0))
            }
            10 -> {
                val drawScope = value as DrawScope
                // The colour is fetched from ColorSource on every draw call rather than captured
                // once.
                val color = (secondArg as ColorSource).color()
                ColorKt.drawOutline(drawScope, firstArg as ShapeOutline, color)
                return Unit
            }
            11 -> {
                val drawScope = value as DrawScope
                val content = firstArg as LayerContent
                // The layer's own image is drawn with its own blend mode first. The second image
                // is then drawn over it with a fixed blend mode.
                DrawScope.drawImage(drawScope, content.image, 0L, 0L, 0.0f, null, null, content.blendMode, 62)
                DrawScope.drawImage(drawScope, secondArg as GraphicsImage, 0L, 0L, 0.0f, null, null, 6, 62)
                return Unit
            }
            12 -> {
                val loop = firstArg as RecomposeLoop
                var cause = secondArg as Throwable?
                var error = value as Throwable?
                synchronized(loop.stateLock) {
                    // An incoming cancellation error is dropped. Only when both a cause and a
                    // non-cancellation error exist does the error reach the call below, together
                    // with the cause. With no cause, the incoming error is discarded entirely.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                com.google.android.gms.internal.play_billing.i_2.J(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // The cause is recorded before the state moves to ShutDown.
                    loop.closeCause = cause
                    val state = loop.state
                    val shutDown = BillingState.ShutDown
                    state.update(null, shutDown)
                }
                return Unit
            }
            13 -> {
                val checked = value as Boolean
                val booleanValue = checked
                (firstArg as ToggleController).setChecked(booleanValue)
                (secondArg as (Any?) -> Any?).invoke(checked)
                return Unit
            }
            14 -> {
                val action = value as MediaAction
                val mainMedia = secondArg as MainMedia
                val media = mainMedia.media
                val source = AgeVerificationSource.Lightbox
                val pendingAction = mainMedia.pendingAction()
                // A video state is attached only when the pending action is a SuccessVideoState.
                // In any other case it is null.
                val videoState = pendingAction as? SuccessVideoState
                // The source is always Lightbox for actions coming through this branch.
                val actionWithMedia = ActionWithMedia(action, media, source, videoState)
                (firstArg as (Any?) -> Any?).invoke(actionWithMedia)
                return Unit
            }
            15 -> {
                val feedbackType = value as FeedbackType
                val imageWithPrompt = secondArg as ImageWithPrompt
                // Media, source and video state are all taken from the same ImageWithPrompt that
                // the feedback action wraps.
                val submitFeedback = SubmitFeedbackAction(feedbackType, imageWithPrompt)
                val videoState = imageWithPrompt.videoState
                val media = imageWithPrompt.media
                val source = imageWithPrompt.source
                val actionWithMedia = ActionWithMedia(submitFeedback, media, source, videoState)
                (firstArg as ImageFeedComponent).dispatch(actionWithMedia)
                return Unit
            }
            16 -> {
                val feedbackType = value as FeedbackType
                val imageWithPrompt = secondArg as ImageWithPrompt
                val media = imageWithPrompt.media
                val submitFeedback = SubmitFeedbackAction(feedbackType, imageWithPrompt)
                val videoState = imageWithPrompt.videoState
                // The click action carries the media and the video state but no source, unlike the
                // ActionWithMedia built in branch 15.
                val clickedAction = OnMediaActionClickedAction(media, submitFeedback, videoState)
                (firstArg as (Any?) -> Any?).invoke(clickedAction)
                return Unit
            }
            17 -> {
                // Only the low 32 bits of the packed size are kept and passed as pixels to toDp.
                val heightPx = (value as SizeHolder).packedValue and 0xffffffffL
                val heightDp = (firstArg as DensityHolder).toDp(heightPx.toInt())
                val size = SizeValue(heightDp)
                (secondArg as (Any?) -> Any?).invoke(size)
                return Unit
            }
            18 -> {
                val focusState = value as FocusState
                // While focused, the captured media, which may itself be null, is reported; losing
                // focus reports null.
                val media = if ((focusState as FocusedHolder).isFocused()) secondArg as GrokMedia? else null
                (firstArg as (Any?) -> Any?).invoke(media)
                return Unit
            }
            19 -> {
                val action = value as MediaAction
                val media = firstArg as MediaItem?
                if (media != null) {
                    (secondArg as (MediaItem, MediaAction) -> Any?).invoke(media, action)
                }
                return Unit
            }
            20 -> {
                val command = value as EditCommand
                // The " > " prefix marks the command that is the very same object as firstArg
                // (reference equality). Every other command gets three spaces, so the lines stay
                // aligned.
                val builder = ChatUiHelpersHolder.builderOf(if ((firstArg as EditCommand?) === command) " > " else "   ")
                secondArg as MiscHelper
                val description: String
                val commandBuilder: StringBuilder
                val cursorPosition: Int
                // Commit and set-composing commands are described by their text length and new
                // cursor position rather than by their text. The cursor position and ')' are
                // passed to appendAndClose to finish the description.
                if (command is CommitTextCommand) {
                    commandBuilder = StringBuilder("CommitTextCommand(text.length=")
                    commandBuilder.append(command.text.text.length)
                    commandBuilder.append(", newCursorPosition=")
                    cursorPosition = command.newCursorPosition
                    description = StringJoin.appendAndClose(commandBuilder, cursorPosition, ')')
                } else if (command !is SetComposingTextCommand) {
                    if (command is ComposingSpanCommand) {
                        description = command.toString()
                    } else if (command is CursorCommand) {
                        description = command.toString()
                    } else if (command is DeleteCommand) {
                        description = command.toString()
                    } else if (command is SelectCommand) {
                        description = command.toString()
                    } else if (command is FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()"
                    } else if (command is DeleteAllCommand) {
                        description = "DeleteAllCommand()"
                    } else {
                        val name = command::class.simpleName
                        description = "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                } else {
                    commandBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                    val composingCommand = command
                    commandBuilder.append(composingCommand.text.text.length)
                    commandBuilder.append(", newCursorPosition=")
                    cursorPosition = composingCommand.newCursorPosition
                    description = StringJoin.appendAndClose(commandBuilder, cursorPosition, ')')
                }
                // For example, a CommitTextCommand with text "hi" that is the same object as
                // firstArg yields a string starting with " > CommitTextCommand(text.length=2,
                // newCursorPosition=".
                return builder.append(description).toString()
            }
            21 -> {
                val feedback = value as String
                val component = firstArg as GrokCustomizationComponent
                val request = FeedbackRequest(component, feedback, null)
                // The flag is set to false right after the feedback request is launched, without
                // waiting for the request to finish.
                ClassNames.launch(component.scope, null, null, request, 3)
                (secondArg as MutableState<Boolean>).value = java.lang.Boolean.FALSE
                return Unit
            }
            22 -> {
                val item = value as ChatUiItem
                val responseType = ResponseType.IMAGE_RESPONSE
                val viewModel = firstArg as ChatViewModel
                val requestIndex = viewModel.requestIndex
                // toList copies the captured list, so later changes to that ArrayList do not show
                // up in the new message.
                val images = (secondArg as ArrayList<Any?>).toList()
                val ratio = viewModel.ratio
                // The item's message is replaced by a new image-response message with empty text,
                // the view model's current request index and ratio, and the copied images.
                return ChatUiItem.copyOf(item, null,
                    AgentMessage(null, "", null, null, null, false, responseType, null, null, null, null, requestIndex, ratio, images, 0,
                        null, null, null, 1034173), null, null, null, 59)
            }
            23 -> {
                val item = value as ChatUiItem
                val response = secondArg as Response
                val responseId = response.response_id
                val parentResponseId = response.parent_response_id
                // A missing parent response id becomes an empty string.
                val parentId = parentResponseId ?: ""
                return ChatUiItem.copyOf(item, null,
                    AgentMessage.copyOf(firstArg as AgentMessage, responseId, null, null, null, null, false, null, null, null, parentId, 0,
                        null, null, null, null, null, 1047550), null, null, null, 59)
            }
            24 -> {
                val item = value as ChatUiItem
                val response = firstArg as Response
                val current = item.agentMessage
                val viewModel = secondArg as ChatViewModel
                var noTimestamp: Timestamp? = null
                val updated: AgentMessage
                // An existing message keeps its identity and is updated with the response's id,
                // text, thinking trace, end time, steps, response info and the current
                // attachments, images and metadata. Only a brand-new message also takes the
                // thinking start time, request index and ratio.
                if (current != null) {
                    val responseId = response.response_id
                    val parentResponseId = response.parent_response_id
                    val parentId = parentResponseId ?: ""
                    val responseType = ResponseType.TEXT_RESPONSE
                    val responseState = viewModel.responseState
                    val attachments = responseState.attachments
                    val message = response.message
                    val thinkingTrace = response.thinking_trace
                    val steps = SearchHelpers.toSteps(response.steps)
                    val responseInfo = UiHelpers.toResponseInfo(response)
                    val thinkingEnd = response.thinking_end_time
                    val thinkingEndTime = if (thinkingEnd != null) NullableSerializers.toTimestamp(thinkingEnd) else null
                    val metadata = responseState.metadata
                    updated = AgentMessage.copyOf(current, responseId, message, thinkingTrace, null, thinkingEndTime, false, responseType, attachments, responseState.images, parentId, 0,
                        null, null, steps, responseInfo, metadata, 129576)
                } else {
                    val responseId = response.response_id
                    val message = response.message
                    val thinkingTrace = response.thinking_trace
                    val responseType = ResponseType.TEXT_RESPONSE
                    val responseState = viewModel.responseState
                    val attachments = responseState.attachments
                    val parentResponseId = response.parent_response_id
                    val parentId = parentResponseId ?: ""
                    val requestIndex = viewModel.requestIndex
                    val ratio = viewModel.ratio
                    val steps = SearchHelpers.toSteps(response.steps)
                    val responseInfo = UiHelpers.toResponseInfo(response)
                    val thinkingStart = response.thinking_start_time
                    val thinkingStartTime = if (thinkingStart != null) NullableSerializers.toTimestamp(thinkingStart) else null
                    val thinkingEnd = response.thinking_end_time
                    // noTimestamp is never assigned, so a missing end time gives null here, as it
                    // does in the other branch.
                    val thinkingEndTime = if (thinkingEnd != null) NullableSerializers.toTimestamp(thinkingEnd) else noTimestamp
                    val metadata = responseState.metadata
                    val images = responseState.images
                    updated = AgentMessage(responseId, message, thinkingTrace, thinkingStartTime, thinkingEndTime, false, responseType, attachments, images, null, parentId, requestIndex,
                        ratio, null, 0, steps, responseInfo, metadata, 123424)
                }
                return ChatUiItem.copyOf(item, null, updated, null, null, null, 35)
            }
            25 -> {
                val map = value as Map<String, Boolean>
                val request = firstArg as PermissionsRequest?
                if (request != null) {
                    val permissions = ScreenState.toArrayList(request.permissions)
                    val size = map.size
                    // The returned keys are collected so they can be checked against the requested
                    // permissions below.
                    val keys = ArrayList<String>(size)
                    for (entry in map.entries) {
                        keys.add(entry.key)
                    }
                    // A result is reported only when every requested permission appears among the
                    // returned keys. Otherwise no callback is made at all.
                    if (keys.containsAll(permissions)) {
                        val empty = map.isEmpty()
                        // allGranted starts true and stays true for an empty map. The loop stops
                        // at the first false value and clears the flag. For example, {a=true,
                        // b=false} gives false and {a=true} gives true.
                        var allGranted = true
                        run l1@{
                            if (!empty) {
                                val iterator = map.entries.iterator()
                                do {
                                    if (!iterator.hasNext()) {
                                        return@l1
                                    }
                                } while (iterator.next().value as Boolean)
                                allGranted = false
                            }
                        }
                        val result = OnPermissionResult(allGranted, request)
                        (secondArg as (Any?) -> Any?).invoke(result)
                    }
                }
                return Unit
            }
            26 -> {
                val action = value as MediaAction
                (firstArg as (Any?) -> Any?).invoke(action)
                (secondArg as () -> Unit).invoke()
                return Unit
            }
            27 -> {
                val mode = value as AnimateMode
                val pendingAction = secondArg as PendingAction?
                val inProgress = pendingAction is InProgressVideoState
                var videoStarted = true
                if (!inProgress && pendingAction !is SuccessVideoState) {
                    val failed = pendingAction is FailedVideoState
                    videoStarted = false
                    if (!failed && pendingAction != null) {
                        // Any other PendingAction subtype throws here rather than being given a
                        // default.
                        throw NoWhenBranchMatchedException()
                    }
                }
                val animate = Animate(mode, videoStarted)
                (firstArg as (Any?) -> Any?).invoke(animate)
                return Unit
            }
            28 -> {
                val booleanValue = value as Boolean
                val handler = firstArg as SelectionHandler?
                if (handler != null) {
                    handler.onSelectionChanged(secondArg as SelectableItem, booleanValue)
                }
                return Unit
            }
            else -> {
                // This is the fallback for every selector not listed above: the text is forwarded
                // together with the captured survey element.
                val text = value as String
                (firstArg as (Any?, String) -> Any?).invoke(secondArg as ChatSurveyElement, text)
                return Unit
            }
        }
    }
}
