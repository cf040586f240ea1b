/*
 * Packs three composable bodies into one Function3 that takes a receiver, the Composer and a
 * change mask: a clickable modifier factory, a circular action icon button, and a lazy list
 * message action icon. Each constructor writes its own arguments into the shared untyped fields
 * content, enabled, extra and callback. invoke then casts them back according to kind, so each
 * field's real type depends on which constructor built the instance. Callers must pass p2 as a
 * Composer and p3 as a Number, or the casts throw.
 */
package app.chat.screen

import actions.ActionLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import effects.EffectState
import icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import messages.MessageAction
import app.messageactions.MessageActionComposables
import resources.Strings
import scroll.ListPosition
import theme.Theme
import ui.Components

// The kind chosen by the constructor selects which captured body runs
class OverscrollContentLambda:
    Function3<Any?, Any?, Any?, Any?>
{
    /**
     * Builds the lazy item variant as kind 2; invoke reaches it through the else branch, which
     * also takes any kind other than 0 or 1.
     */
    constructor(
        content: MessageAction,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean
    )
    {
        this.kind = 2
        this.content = content
        this.enabled = enabled
        this.extra = modifier
        this.callback = onClick
    }

    /**
     * Builds the clickable modifier variant as kind 0: content holds the nullable click label and
     * extra the nullable role.
     */
    constructor(
        enabled: Boolean,
        contentDescription: String?,
        role: Role?,
        onClick: () -> Unit
    )
    {
        this.kind = 0
        this.content = contentDescription
        this.enabled = enabled
        this.extra = role
        this.callback = onClick
    }

    /**
     * Builds the icon button variant as kind 1. Here callback is a CoroutineScope, not a click
     * function, and it is handed to the remembered click action along with the position.
     */
    constructor(
        content: EffectState,
        enabled: Boolean,
        extra: ListPosition,
        callback: CoroutineScope
    )
    {
        this.kind = 1
        this.content = content
        this.enabled = enabled
        this.extra = extra
        this.callback = callback
    }


    @JvmField
    val kind: Int

    @JvmField
    val content: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val extra: Any?

    @JvmField
    val callback: Any?

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any?
    {
        // Kind 0 returns the built Modifier; the other branches emit UI through the composer and
        // return Unit.
        when(kind)
        {
            0-> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()

                // Each startReplaceGroup on every path is matched by an endReplaceGroup, so the
                // composer's groups stay balanced whichever indication branch runs.
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(LocalIndication)

                // Node based indications create their own interaction source
                val interactionSource: MutableInteractionSource?
                if (indication is IndicationNodeFactory)
                {
                    // An empty group still opens and closes, so both branches occupy a group slot.
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    interactionSource = null
                }
                else
                {
                    composer.startReplaceGroup(-1604549624)
                    // The source is created only when the slot still holds Composer.Empty, on
                    // first composition, and is reused afterwards so interaction state survives
                    // recomposition.
                    val remembered = composer.rememberedValue()
                    interactionSource = (
                        if (remembered === Composer.Empty)
                            MutableInteractionSource().also { composer.updateRememberedValue(it) }
                        else
                            remembered
                    ) as MutableInteractionSource
                    composer.endReplaceGroup()
                }

                val modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClickLabel = content as String?,
                    role = extra as Role?,
                    onClick = callback as () -> Unit
                )
                composer.endReplaceGroup()
                return modifier
            }
            1-> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()

                val icon = AppIcons.action
                val tint = Theme.colors(composer).content
                val label = Strings.get(composer, 2131820977)

                // Padding is applied before the clip, so the 12dp end and 8dp bottom margins sit
                // outside the circle.
                val modifier = Modifier
                    .padding(end = 12.dp, bottom = 8.dp)
                    .clip(CircleShape)

                // The effect wraps the already clipped modifier, then a container fill at 40%
                // alpha and a 1dp outline border are drawn with the same circle shape.
                val decorated = Components.effect(modifier, content as EffectState, null, composer, 2)
                    .background(Theme.colors(composer).container.copy(alpha = 0.4f), CircleShape)
                    .border(1.dp, Theme.colors(composer).outline, CircleShape)

                // Remembers the click action until its captured values change
                composer.startReplaceGroup(-1746271574)
                val position = extra as ListPosition
                val scope = callback as CoroutineScope
                // Uses bitwise or rather than ||, so all three changed checks run and store their
                // values on every composition.
                val invalid = composer.changed(enabled) or
                    composer.changed(position) or
                    composer.changedInstance(scope)
                var onClick = composer.rememberedValue()
                // On first composition the slot is Composer.Empty, so the action is built even
                // when no input reports a change.
                if (invalid || onClick === Composer.Empty)
                {
                    onClick = ActionLambda(5, position, scope, enabled)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()

                // Clicking is added after the decorations, then the size is fixed at 48dp with
                // 12dp inner padding, which leaves 24dp for the icon.
                Components.icon(
                    icon,
                    label,
                    decorated
                        .clickable(role = Role.Button, onClick = onClick as () -> Unit)
                        .size(48.dp)
                        .padding(12.dp),
                    tint,
                    false,
                    composer,
                    0,
                    16
                )
                return Unit
            }
            else-> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()

                // When both bits of 6 are clear, asks the composer whether scope changed and sets
                // 4 if it did or 2 if it did not.
                if ((changed and 6) == 0)
                {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }

                // Skips only when bits 0x13 equal 18 and the composer allows skipping; for
                // example, a caller mask of 16 with an unchanged scope becomes 18 and is skipped,
                // while 0 becomes 2 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Only the scope bits, changed and 0xe, are forwarded with the captured
                    // fields.
                    MessageActionComposables.LazyActionIcon(
                        scope,
                        content as MessageAction,
                        callback as () -> Unit,
                        extra as Modifier,
                        enabled,
                        composer,
                        changed and 0xe,
                        0
                    )
                }
                return Unit
            }
        }
    }

}
