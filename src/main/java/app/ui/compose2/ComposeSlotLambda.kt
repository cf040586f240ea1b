/*
 * Packs four composable slot bodies into one Function3, with switchId choosing the branch: a
 * scrollable modifier for a text scroller, a panel surface, a chat error banner, or an action
 * button. In every branch p2 is the Composer, and the scope and callback fields are cast to the
 * type that branch needs. Only branch 1 reads p1, as the item scope, and no branch reads p3. Each
 * branch caches its callbacks and state in the composer's remembered-value slots and rebuilds them
 * when the inputs they capture report a change. Branch 0 returns a Modifier; the other branches
 * emit UI and return Unit.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import banners.BannerCallback
import banners.BannerItemCallback
import banners.ErrorBanner
import buttons.ActionButton
import callbacks.ScrollDeltaCallback
import chat.ChatUiItem
import chat.ErrorAction
import defaults.PanelDefaults
import delegates.StateDeltaCallback
import icons.AppIcon
import icons.AppIcons
import items.ItemScope
import panels.PanelActions
import panels.PanelSemantics
import panels.PanelState
import panels.PanelSurface
import resources.Strings
import sheets.PanelContent
import styles.ButtonStyle
import theme.AppTheme

/**
 * enabled gates scrolling in branch 0 and the retry flag in branch 2. It is passed on to the panel
 * content in branch 1 and to the button in the default branch.
 */
class ComposeSlotLambda(
    val switchId: Int,
    val scope: Any?,
    val callback: Any?,
    val enabled: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * switchId is fixed to 1, so instances built from a panel state and actions always take the
     * panel branch.
     */
    constructor(state: PanelState, actions: PanelActions, enabled: Boolean) : this(1, state, actions, enabled)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchId) {
            0 -> {
                val composer = p2 as Composer
                // The replace group brackets the remembered slots below so that they stay aligned
                // with this call site. It is closed just before the modifier is returned.
                composer.startReplaceGroup(805428266)
                val rtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                val scrollerPosition = scope as TextScrollerPosition
                // Cases for the direction flag below: vertical gives true in either layout
                // direction, horizontal in LTR gives true, and horizontal in RTL gives false.
                val orientationState = scrollerPosition.orientationState
                // Only horizontal scrolling in RTL keeps the natural direction
                val reverseDirection = orientationState.value == Orientation.Vertical || !rtl
                // The delta callback is rebuilt on first composition or when a different scroller
                // position instance arrives, so it targets the current position.
                val positionChanged = composer.changed(scrollerPosition)
                var deltaCallback = composer.rememberedValue()
                if (positionChanged || deltaCallback === Composer.Empty) {
                    deltaCallback = ScrollDeltaCallback(14, scrollerPosition)
                    composer.updateRememberedValue(deltaCallback)
                }
                // The ScrollableState receives a State that holds the latest callback, so the
                // state created once below does not need rebuilding when the callback changes.
                val deltaState = rememberUpdatedState(deltaCallback as Function1<*, *>, composer)
                var scrollableState = composer.rememberedValue()
                // This is created only on first composition. Later callback changes reach it
                // through the updated state, not through a new instance.
                if (scrollableState === Composer.Empty) {
                    val state = ScrollableState(StateDeltaCallback(deltaState, 2))
                    composer.updateRememberedValue(state)
                    scrollableState = state
                }
                scrollableState as ScrollableState
                // The non-short-circuit or calls changed for both values on every pass, which
                // keeps the composer's slots in the same order each time. The wrapper is rebuilt
                // when either value changes.
                val stateChanged = composer.changed(scrollableState) or composer.changed(scrollerPosition)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState === Composer.Empty) {
                    wrappedState = WrappedScrollableState(scrollableState, scrollerPosition)
                    composer.updateRememberedValue(wrappedState)
                }
                // Scrolling is disabled whenever the position's maximum is exactly 0.0. For
                // example, enabled true with a maximum of 0.0 gives a disabled scrollable.
                val modifier = Modifier.scrollable(
                    state = wrappedState as WrappedScrollableState,
                    orientation = orientationState.value,
                    enabled = enabled && scrollerPosition.maximumState.floatValue != 0.0f,
                    reverseDirection = reverseDirection,
                    interactionSource = callback as MutableInteractionSource?
                )
                composer.endReplaceGroup()
                modifier
            }
            1 -> {
                // The item scope from p1 is forwarded, together with the panel state, actions and
                // enabled flag, to PanelContent. rememberComposableLambda then turns PanelContent
                // into the surface's content.
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val modifier = d_2.l(Modifier, PanelDefaults.size)
                var semanticsBlock = composer.rememberedValue()
                // The semantics block takes no input from this branch, so it is built once and
                // then reused.
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = PanelSemantics(5)
                    composer.updateRememberedValue(semanticsBlock)
                }
                PanelSurface.render(
                    modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
                    PanelSurface.defaultStyle,
                    rememberComposableLambda(
                        -99063847,
                        PanelContent(scope as PanelState?, itemScope, callback as PanelActions?, enabled),
                        composer
                    ),
                    composer,
                    432
                )
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                // One banner is shown for the item's error content. If there is no error content
                // but the item has a moderated image, a fallback banner with a loaded string is
                // shown instead.
                val item = scope as ChatUiItem
                val errorContent = item.errorContent
                composer.startReplaceGroup(-2096760519)
                // let runs only when errorContent is non-null, so shown is null exactly when there
                // is no error content. The fallback check below depends on this.
                val shown = errorContent?.let {
                    var icon: AppIcon? = null
                    if (it.showIcon) {
                        icon = AppIcons.errorIcon
                    }
                    val action = it.action
                    // Retry is offered only for a RETRY action while enabled. For example, RETRY
                    // with enabled false gives false.
                    val isRetry = action == ErrorAction.RETRY && enabled
                    val modifier = d_2.d(Modifier, 1.0f)
                    // Each callback sits in its own replace group, so the three remembered slots
                    // keep fixed positions. All three wrap the same onClick function.
                    composer.startReplaceGroup(5004770)
                    val onClick = callback as Function1<*, *>?
                    val dismissChanged = composer.changed(onClick)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === Composer.Empty) {
                        // dismiss and secondary differ only in the int passed along with onClick:
                        // 0 for dismiss and 1 for secondary.
                        dismiss = BannerCallback(onClick, 0)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    // The retry callback also captures the item. changedInstance compares by
                    // identity, so a new item instance rebuilds the callback even when it equals
                    // the old one.
                    val retryChanged = composer.changed(onClick) or composer.changedInstance(item)
                    var retry = composer.rememberedValue()
                    if (retryChanged || retry === Composer.Empty) {
                        retry = BannerItemCallback(onClick, item, 1)
                        composer.updateRememberedValue(retry)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val secondaryChanged = composer.changed(onClick)
                    var secondary = composer.rememberedValue()
                    if (secondaryChanged || secondary === Composer.Empty) {
                        secondary = BannerCallback(onClick, 1)
                        composer.updateRememberedValue(secondary)
                    }
                    composer.endReplaceGroup()
                    ErrorBanner(
                        it.title, modifier, it.message, icon, isRetry, action,
                        dismiss as Function0<*>, retry as Function0<*>, secondary as Function0<*>,
                        null, null, null, composer, 48, 0, 3584
                    )
                    Unit
                }
                // The outer group closes whether or not the let body ran, so the fallback banner
                // is emitted outside it.
                composer.endReplaceGroup()
                // Fallback banner when there is no error content to show
                if (shown == null && item.moderatedImage != null) {
                    ErrorBanner(
                        Strings.load(composer, 2131820658),
                        d_2.d(Modifier, 1.0f), null, null, false,
                        null, null, null, null, null, null, null, composer, 3120, 0, 4084
                    )
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                // Any switchId other than 0, 1 or 2 lands here. scope is cast to String? and
                // callback to a no-arg function, and both are passed to ActionButton.
                val icon = AppIcons.actionIcon
                ActionButton(
                    null, null, ButtonStyle.Standard, AppTheme.colors(composer), null, icon, scope as String?, null,
                    enabled, null, callback as Function0<*>?, composer, 384, 0, 659
                )
                Unit
            }
        }
    }
}
