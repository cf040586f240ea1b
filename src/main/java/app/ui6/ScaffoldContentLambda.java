/*
 * Composable callback that lays out a scaffold. When run with a composer, it either skips its
 * group or reads the current ScaffoldStyle from its state holder. It then passes that style, with
 * the stored modifier, to ScaffoldLayouts.scaffold. The body slot is a composable block wrapping a
 * ScaffoldBodyLambda built from the stored title and four flags, so those values travel from the
 * constructor through this callback into the body.
 */
package app.ui6;

import callbacks.Callback2;

import composables.ComposableBlocks;

import core.VoidResult;

import layouts.ScaffoldLayouts;

import runtime.StateHolder;

import runtime.UiComposer;

import runtime.UiComposerImpl;

import styling.ScaffoldStyle;

import ui.ViewModifier;

public final class ScaffoldContentLambda implements Callback2 {

    public final ViewModifier modifier;
    public final StateHolder contentState;
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final boolean focused;
    public final boolean expanded;

    public ScaffoldContentLambda(ViewModifier modifier, StateHolder state, String title, boolean $enabled, boolean $selected, boolean focused, boolean expanded) {
        this.modifier = modifier;
        this.contentState = state;
        this.title = title;
        this.enabled = $enabled;
        this.selected = $selected;
        this.focused = focused;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComposer c = (UiComposer) composer;
        UiComposerImpl impl;

        // Skip when nothing changed and the composer allows skipping
        if ((((Number) flags).intValue() & 3) == 2 && (impl = (UiComposerImpl) c).skipping()) {
            // Reached only when the low two bits of flags equal 2 (for example, flags 6 gives 6 &
            // 3 = 2) and the composer reports skipping. The UiComposerImpl cast runs only after
            // the first test passes.
            impl.skipToGroupEnd();
        } else {
            // The style is read from the holder each time the callback runs, not captured at
            // construction.
            ScaffoldStyle _contentState = (ScaffoldStyle) this.contentState.getValue();

            final boolean focused = this.focused;
            final boolean expanded = this.expanded;
            final String title = this.title;
            final boolean $enabled = this.enabled;
            final boolean $selected = this.selected;

            ScaffoldLayouts.scaffold(
                    this.modifier,
                    _contentState,
                    ComposableBlocks.create(
                            1815978514,
                            new ScaffoldBodyLambda(
                                    title,
                                    $enabled,
                                    $selected,
                                    focused,
                                    expanded
                            ),
                            c
                    ),
                    c,
                    384,
                    0
            );
        }

        return VoidResult.instance;
    }
}
