/*
 * Defines the message menu's actions as singletons of one abstract class that holds a drawable and
 * a string resource id, plus a graphics-layer block that shifts the menu sideways.
 */
package app.messageactions

import ai.x.grok.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.GraphicsLayerScope

/** One action of a message's menu: its icon and its label (the icon's description). */
abstract class MessageAction(@DrawableRes val icon: Int, @StringRes val label: Int)

/** The user's message, edited: its text back in the input. */
data object EditMessageAction : MessageAction(R.drawable.message_action_edit, R.string.conversation_edit)

/** The message's text, copied. */
data object CopyMessageAction : MessageAction(R.drawable.message_action_copy, R.string.conversation_copy)

/** The conversation, shared (its link, through the share sheet). */
data object ShareAction : MessageAction(R.drawable.message_action_share, R.string.conversation_share)

/** The last answer, asked for again. */
data object RegenerateAction : MessageAction(R.drawable.message_action_regenerate, R.string.conversation_regenerate)

/**
 * Moves the menu [offset] px outwards, past its icons' padding, to the side it is aligned to: the start with its icon
 * shown, else the end (mirrored right to left).
 */
internal class MenuOffsetLayer(private val offset: Float, private val showIcon: Boolean, private val isRtl: Boolean) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // A positive translation moves the menu right. The offset is added when showIcon equals
        // isRtl and subtracted otherwise: with offset 8 and icons shown, left-to-right gives -8,
        // moving the menu left, and right-to-left gives 8.
        scope.translationX = if (showIcon == isRtl) offset else -offset
    }
}
